/*
 * Base for a hotel checkout summary binding that holds a title, price, icon, close button and a
 * Guideline, all assigned once in the constructor. Subclasses take a HotelCheckoutItemState
 * through setModel and decide how it fills these views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.checkout.models.HotelCheckoutItemState;

public abstract class CheckoutSummaryBinding2 extends ViewDataBinding {
  /**
   * Starts null; subclasses keep the state from setModel here.
   */
  protected HotelCheckoutItemState mModel;

  public final TextView mTitleView;

  /**
   * A Guideline only positions other views and draws nothing itself.
   */
  public final Guideline mGuideline;

  public final ImageView mIconView;

  public final TextView mPriceView;

  public final ImageButton mCloseButton;

  protected CheckoutSummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, Guideline guideline, ImageView iconView, TextView priceView,
      ImageButton closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTitleView = titleView;
    this.mGuideline = guideline;
    this.mIconView = iconView;
    this.mPriceView = priceView;
    this.mCloseButton = closeButton;
  }

  public abstract void setModel(HotelCheckoutItemState model);

}
