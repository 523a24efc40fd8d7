/*
 * Abstract binding base for a payment-method option. Subclasses hand in the option's views, which
 * stay in public final fields, and store a PaymentMethodsState through setViewModel.
 * PayLaterOptionBinding in this package is one such subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.checkout.models.PaymentMethodsState;

public abstract class PaymentOptionBindingBase extends ViewDataBinding {

  @NonNull
  public final TextView mTitleText;
  @NonNull
  public final LinearLayout mPaymentLayout;
  @NonNull
  public final ImageView mIconImage;
  @NonNull
  public final TextView mSubtitleText;
  /**
   * This class sets no checked state on the radio button.
   */
  @NonNull
  public final RadioButton mRadioButton;

  /**
   * Stays null until a subclass's setViewModel assigns it.
   */
  protected PaymentMethodsState mViewModel;

  protected PaymentOptionBindingBase(@Nullable Object bindingComponent,
      @NonNull View root, int localFieldCount
      , @NonNull TextView titleText
      , @NonNull LinearLayout paymentLayout
      , @NonNull ImageView iconImage
      , @NonNull TextView subtitleText
      , @NonNull RadioButton radioButton
  ) {
    super(bindingComponent, root, localFieldCount);
    this.mTitleText = titleText;
    this.mPaymentLayout = paymentLayout;
    this.mIconImage = iconImage;
    this.mSubtitleText = subtitleText;
    this.mRadioButton = radioButton;
  }

  public abstract void setViewModel(@Nullable PaymentMethodsState viewModel);
}
