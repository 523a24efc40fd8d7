/*
 * Base for a payment method row binding that keeps a title, subtitle, rich-text description and
 * radio button, each set once by the constructor. How a PaymentMethodsState passed to setModel
 * reaches these views is left to subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.custom_views.RichTextView;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.PaymentMethodsState;

public abstract class CheckoutItemBinding2 extends ViewDataBinding {
  /**
   * Starts null; subclasses keep the state passed to setModel here.
   */
  protected PaymentMethodsState mModel;

  public final TextView mTitleView;

  public final TextView mSubtitleView;

  public final RichTextView mDescriptionView;

  public final RadioButton mRadioButton;

  protected CheckoutItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, RichTextView descriptionView,
      RadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTitleView = titleView;
    this.mSubtitleView = subtitleView;
    this.mDescriptionView = descriptionView;
    this.mRadioButton = radioButton;
  }

  public abstract void setModel(PaymentMethodsState model);

}
