/*
 * Abstract data binding base for the checkout payment agreement layout. It holds final references
 * to the layout's views, which the constructor fills once, and a protected model slot that a
 * concrete subclass sets through setModel and reads when it binds.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.custom_views.RichTextView;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutPaymentAgreementViewModel;

public abstract class CheckoutPaymentAgreementBinding3 extends ViewDataBinding {
  public final Button actionButton;

  public final TextView amountText;

  public final CheckBox agreeCheckBox;

  public final LinearLayout buttonLayout;

  public final TextView dateText;

  public final LinearLayout detailsLayout;

  public final ConstraintLayout container;

  /**
   * Protected and non-final so the subclass's setModel can store the current model; it stays null
   * until setModel runs.
   */
  protected CheckoutPaymentAgreementViewModel model;

  public final ProgressBar loadingBar;

  public final ProgressBar progressBar;

  public final TextView titleText;

  public final TextView priceText;

  public final TextView noteText;

  public final TextView payButtonText;

  public final TextView subtitleText;

  public final View spacer;

  public final RichTextView termsText;

  /**
   * Parameter order differs from field order, and several parameters share a type (two
   * ProgressBars, many TextViews), so a caller passing views in the wrong position still compiles
   * but wires the wrong view to a field.
   */
  protected CheckoutPaymentAgreementBinding3(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, CheckBox agreeCheckBox,
      RichTextView termsText, TextView titleText, ProgressBar progressBar, TextView priceText,
      TextView subtitleText, LinearLayout detailsLayout, TextView payButtonText,
      ProgressBar loadingBar, LinearLayout buttonLayout, Button actionButton, TextView amountText,
      TextView dateText, TextView noteText, View spacer) {
    // Must come first in a Java constructor; ViewDataBinding receives the binding component, the
    // root view and the count of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.agreeCheckBox = agreeCheckBox;
    this.termsText = termsText;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.detailsLayout = detailsLayout;
    this.payButtonText = payButtonText;
    this.loadingBar = loadingBar;
    this.buttonLayout = buttonLayout;
    this.actionButton = actionButton;
    this.amountText = amountText;
    this.dateText = dateText;
    this.noteText = noteText;
    this.spacer = spacer;
  }

  public abstract void setModel(CheckoutPaymentAgreementViewModel model);
}
