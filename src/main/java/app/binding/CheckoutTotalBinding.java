/*
 * Abstract binding for a checkout total block of five TextViews. It keeps a
 * CheckoutTotalDetailsViewModel slot that subclasses fill through setTotalDetailsViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutTotalDetailsViewModel;

public abstract class CheckoutTotalBinding extends ViewDataBinding {
  public final TextView prepaymentAmountText;

  public final TextView prepaymentText;

  public final TextView priceText;

  public final TextView remainingText;

  public final TextView totalText;

  protected CheckoutTotalDetailsViewModel mTotalDetailsViewModel;

  /**
   * All five arguments share the TextView type. Only their alphabetical position keeps the price,
   * prepayment, remaining and total text from landing in each other's fields.
   */
  protected CheckoutTotalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView prepaymentAmountText, TextView prepaymentText, TextView priceText, TextView remainingText,
      TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prepaymentAmountText = prepaymentAmountText;
    this.prepaymentText = prepaymentText;
    this.priceText = priceText;
    this.remainingText = remainingText;
    this.totalText = totalText;
  }

  public abstract void setTotalDetailsViewModel(
      CheckoutTotalDetailsViewModel totalDetailsViewModel);
}
