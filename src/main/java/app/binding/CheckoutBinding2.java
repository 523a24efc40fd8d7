/*
 * Abstract binding base for a checkout layout that embeds nine included child bindings, covering
 * radio, items, payment, options, form, prepayment and the dalravel block, and is driven by a
 * payment-methods state. The constructor only stores the child bindings handed to it.
 * setCheckoutModel is left to a subclass, and getCheckoutModel returns whatever that subclass last
 * put in mCheckoutModel.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.checkout.models.PaymentMethodsState;

public abstract class CheckoutBinding2 extends ViewDataBinding {
  public final CheckoutRadioBinding checkoutRadio;

  public final CheckoutItemBinding3 checkoutItem;

  public final CheckoutPaymentBinding checkoutPayment;

  public final CheckoutOptionBinding checkoutOption;

  public final PaymentOptionBindingBase paymentOption;

  public final CheckoutItemBinding2 checkoutItem2;

  public final CheckoutFormBinding checkoutForm;

  public final AbstractDalravelCheckoutBinding dalravelCheckout;

  public final CheckoutPrepaymentBaseBinding prepayment;

  protected PaymentMethodsState mCheckoutModel;

  /**
   * Passes the component, root and observed-field count to ViewDataBinding, then keeps each
   * included binding as a public final field. Callers can then reach nested views without looking
   * them up again.
   */
  protected CheckoutBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CheckoutRadioBinding checkoutRadio, CheckoutItemBinding3 checkoutItem,
      CheckoutPaymentBinding checkoutPayment, CheckoutOptionBinding checkoutOption,
      PaymentOptionBindingBase paymentOption, CheckoutItemBinding2 checkoutItem2,
      CheckoutFormBinding checkoutForm, AbstractDalravelCheckoutBinding dalravelCheckout,
      CheckoutPrepaymentBaseBinding prepayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkoutRadio = checkoutRadio;
    this.checkoutItem = checkoutItem;
    this.checkoutPayment = checkoutPayment;
    this.checkoutOption = checkoutOption;
    this.paymentOption = paymentOption;
    this.checkoutItem2 = checkoutItem2;
    this.checkoutForm = checkoutForm;
    this.dalravelCheckout = dalravelCheckout;
    this.prepayment = prepayment;
  }

  public abstract void setCheckoutModel(PaymentMethodsState checkoutModel);

  /**
   * This base never writes mCheckoutModel, so the getter returns null until a subclass has
   * assigned it.
   */
  public PaymentMethodsState getCheckoutModel() {
    return mCheckoutModel;
  }
}
