/*
 * Abstract data binding base that holds final references to the views of a layout with a countdown
 * timer, an agreement checkbox, several buttons and many text fields, plus a protected view model
 * slot. The constructor assigns each reference once from the arguments a subclass passes, and the
 * subclass binds the view model into these views.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import level.travel.DalravelTimerTextView;
import level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalravelApprovedViewModel;

/**
 * Holds references to the views of the approved dalravel layout. This class declares no setter for
 * viewModel, so only a subclass can assign it.
 */
public abstract class DalravelApprovedBinding extends ViewDataBinding {
  public final Button primaryButton;

  public final CheckBox agreeCheckBox;

  /**
   * A Guideline is a ConstraintLayout positioning helper with no content to bind; the same holds
   * for startGuideline and barrier.
   */
  public final Guideline endGuideline;

  public final FrameLayout container;

  public final Barrier barrier;

  public final Button secondaryButton;

  public final Button tertiaryButton;

  public final ImageView iconView;

  public final Guideline startGuideline;

  /**
   * ViewStubProxy wraps a ViewStub whose layout is inflated only on demand, so the real view is
   * available through the proxy only after inflation; code touching it must allow for the
   * not-yet-inflated case.
   */
  public final ViewStubProxy timerStub;

  /**
   * A custom timer text view held directly, separate from the lazily inflated stub above.
   */
  public final DalravelTimerTextView timerText;

  public final TextView amountText;

  public final TextView buttonText;

  public final TextView countText;

  public final TextView dateText;

  public final TextView descriptionText;

  public final TextView detailText;

  public final TextView hintText;

  public final TextView infoText;

  public final TextView labelText;

  public final TextView linkText;

  public final TextView nameText;

  public final TextView noteText;

  public final TextView priceText;

  public final TextView statusText;

  public final TextView subtitleText;

  public final TextView totalText;

  public final TextView valueText;

  public final TextView footerText;

  public final TextView titleText;

  protected DalravelApprovedViewModel viewModel;

  public final View dividerView;

  public final View spacerView;

  /**
   * Parameters arrive in an order unlike the field order, and most are TextViews, so a swapped
   * argument compiles yet puts text into the wrong view; keep each caller's argument order in step
   * with this list.
   */
  protected DalravelApprovedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreeCheckBox, Barrier barrier, Button primaryButton, Button secondaryButton,
      Button tertiaryButton, FrameLayout container, Guideline startGuideline, Guideline endGuideline,
      ImageView iconView, ViewStubProxy timerStub, TextView titleText, TextView subtitleText,
      TextView dateText, TextView priceText, TextView descriptionText, TextView nameText,
      TextView infoText, TextView noteText, DalravelTimerTextView timerText, TextView labelText,
      TextView valueText, TextView footerText, TextView statusText, TextView countText,
      TextView totalText, TextView hintText, TextView linkText, TextView buttonText,
      TextView detailText, TextView amountText, View dividerView, View spacerView) {
    // ViewDataBinding receives the component, the root and the count of observed local fields
    // before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheckBox = agreeCheckBox;
    this.barrier = barrier;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.container = container;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.iconView = iconView;
    this.timerStub = timerStub;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.priceText = priceText;
    this.descriptionText = descriptionText;
    this.nameText = nameText;
    this.infoText = infoText;
    this.noteText = noteText;
    this.timerText = timerText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.footerText = footerText;
    this.statusText = statusText;
    this.countText = countText;
    this.totalText = totalText;
    this.hintText = hintText;
    this.linkText = linkText;
    this.buttonText = buttonText;
    this.detailText = detailText;
    this.amountText = amountText;
    this.dividerView = dividerView;
    this.spacerView = spacerView;
  }
}
