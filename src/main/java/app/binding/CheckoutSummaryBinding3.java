/*
 * Holds the views of a checkout summary layout and a RoomViewModel variable. The subclass
 * constructor passes in the views, and subclasses set the variable through the abstract
 * setCheckoutSummary.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.checkout.models.RoomViewModel;

public abstract class CheckoutSummaryBinding3 extends ViewDataBinding {
  public final Guideline guideline;

  public final Button button;

  public final TextView titleText;

  public final ImageView icon;

  public final TextView subtitleText;

  /**
   * Starts null, and no code here assigns it, so whatever renders it must allow for a missing
   * summary.
   */
  protected RoomViewModel summary;

  /**
   * The five views arrive in a fixed order, and each is copied into its public final field once
   * ViewDataBinding is set up.
   */
  protected CheckoutSummaryBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, Button button, TextView titleText, ImageView icon,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.button = button;
    this.titleText = titleText;
    this.icon = icon;
    this.subtitleText = subtitleText;
  }

  public abstract void setCheckoutSummary(RoomViewModel summary);
}
