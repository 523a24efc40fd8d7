/*
 * Abstract binding base for a password-change screen with inputs for the current and new password
 * plus a toolbar. A concrete subclass implements setViewModel to connect them to a
 * ClientPasswordEditScreenViewModel held in mViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.client_profile.client_password_edit.ClientPasswordEditScreenViewModel;

public abstract class ClientPasswordEditBinding extends ViewDataBinding {
  public final EditText currentPasswordInput;

  public final EditText newPasswordInput;

  public final Toolbar toolbar;

  protected ClientPasswordEditScreenViewModel mViewModel;

  /**
   * Only stores the three views. Connecting them to the view model is left entirely to the
   * subclass.
   */
  protected ClientPasswordEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText currentPasswordInput, EditText newPasswordInput, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentPasswordInput = currentPasswordInput;
    this.newPasswordInput = newPasswordInput;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(
      ClientPasswordEditScreenViewModel viewModel);
}
