/*
 * Abstract base holding the five views of a checkout payment card plus a PaymentMethodsState model
 * slot. Subclasses look the views up, pass them here and implement setCheckoutModel.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.checkout.models.PaymentMethodsState;

public abstract class CheckoutPaymentBinding extends ViewDataBinding {
  public final CardView cashCard;

  public final RadioButton cashRadio;

  public final TextView infoText;

  public final TextView officeText;

  public final TextView titleText;

  protected PaymentMethodsState mCheckoutModel;

  /**
   * Views are matched by position, not by type, so the three TextView arguments can be swapped at
   * a call site without a compile error.
   */
  protected CheckoutPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cashCard, RadioButton cashRadio, TextView infoText, TextView officeText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashCard = cashCard;
    this.cashRadio = cashRadio;
    this.infoText = infoText;
    this.officeText = officeText;
    this.titleText = titleText;
  }

  public abstract void setCheckoutModel(PaymentMethodsState checkoutModel);
}
