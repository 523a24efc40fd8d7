/*
 * Declares the views and the model slot for the pay-later checkout option. The subclass below
 * looks up the views, hands them to this constructor, and implements setCheckoutModel so the
 * payment state fills the three texts and the included layout.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.checkout.models.PaymentMethodsState;

/**
 * Base for the dalravel checkout layout binding. It holds the views that the layout marks for
 * binding, and the generated subclass fills them in its constructor.
 */
public abstract class AbstractDalravelCheckoutBinding extends ViewDataBinding {
  /**
   * This is an included layout's own binding, not a view. The subclass links it as a contained
   * binding and feeds it the cash payment marker.
   */
  @NonNull
  public final TourCheckoutBinding includedDalravel;

  @NonNull
  public final TextView dalravelAmountText;

  @NonNull
  public final TextView dalravelDepositText;

  @NonNull
  public final TextView dalravelTotalText;

  @NonNull
  public final RadioButton dalravelRadioButton;

  /**
   * Written by setCheckoutModel before a rebind is requested. executeBindings reads it once per
   * pass.
   */
  @Bindable
  protected PaymentMethodsState mCheckoutModel;

  protected AbstractDalravelCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TourCheckoutBinding includedDalravel, TextView dalravelAmountText, TextView dalravelDepositText,
      TextView dalravelTotalText, RadioButton dalravelRadioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedDalravel = includedDalravel;
    this.dalravelAmountText = dalravelAmountText;
    this.dalravelDepositText = dalravelDepositText;
    this.dalravelTotalText = dalravelTotalText;
    this.dalravelRadioButton = dalravelRadioButton;
  }

  public abstract void setCheckoutModel(@Nullable PaymentMethodsState checkoutModel);
}
