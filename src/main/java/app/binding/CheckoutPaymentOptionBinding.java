/*
 * Abstract data binding base for a payment option card: final references to a button, divider,
 * card view and frame container, and a protected ClosableBanner model that the subclass stores in
 * setModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.checkout.models.ClosableBanner;

public abstract class CheckoutPaymentOptionBinding extends ViewDataBinding {
  public final Button button;

  public final View divider;

  public final CardView cardView;

  public final FrameLayout container;

  protected ClosableBanner model;

  /**
   * Divider comes before button here, unlike the field order, so callers must pass views in this
   * constructor order.
   */
  protected CheckoutPaymentOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, Button button, CardView cardView, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.button = button;
    this.cardView = cardView;
    this.container = container;
  }

  public abstract void setModel(ClosableBanner model);
}
