/*
 * Declares the client contact block of order details: a container, a section label, three value
 * texts and three label texts, plus a model slot. The subclass below sets the model through
 * setOrderDetailsModel and copies its name, email and phone strings into text views during
 * executeBindings.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.client_profile.order_details.view_model.ClientContactInfo;

public abstract class AbstractOrderDetailsClientBinding extends ViewDataBinding {
  @NonNull
  public final TextView clientInfoLabel;

  @NonNull
  public final ConstraintLayout clientInfoLayout;

  @NonNull
  public final TextView clientNameText;

  @NonNull
  public final TextView clientEmailText;

  @NonNull
  public final TextView clientPhoneText;

  @NonNull
  public final TextView clientNameLabelText;

  @NonNull
  public final TextView clientEmailLabelText;

  @NonNull
  public final TextView clientPhoneLabelText;

  /**
   * Assigned only through setOrderDetailsModel. The subclass does not observe it, so edits inside
   * the object appear only after the setter is called again.
   */
  @Bindable
  protected ClientContactInfo mOrderDetailsModel;

  /**
   * The eight views arrive in the order the subclass passes them. Which field each one fills
   * depends on the argument's position, not on its slot in the subclass's bindings array.
   */
  protected AbstractOrderDetailsClientBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView clientInfoLabel, ConstraintLayout clientInfoLayout,
      TextView clientNameText, TextView clientEmailText, TextView clientPhoneText,
      TextView clientNameLabelText, TextView clientEmailLabelText, TextView clientPhoneLabelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clientInfoLabel = clientInfoLabel;
    this.clientInfoLayout = clientInfoLayout;
    this.clientNameText = clientNameText;
    this.clientEmailText = clientEmailText;
    this.clientPhoneText = clientPhoneText;
    this.clientNameLabelText = clientNameLabelText;
    this.clientEmailLabelText = clientEmailLabelText;
    this.clientPhoneLabelText = clientPhoneLabelText;
  }

  public abstract void setOrderDetailsModel(@Nullable ClientContactInfo orderDetailsModel);
}
