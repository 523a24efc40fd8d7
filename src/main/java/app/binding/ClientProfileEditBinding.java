/*
 * Abstract data-binding base for the client profile edit screen. It exposes the toolbar, the
 * avatar images, EditText fields with their labels for surname, name, phone and email, a birthday
 * label, and save and logout texts. A subclass passes every view in through the constructor and
 * binds a ClientProfileEditScreenViewModel through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.client_profile.client_profile_edit.ClientProfileEditScreenViewModel;

public abstract class ClientProfileEditBinding extends ViewDataBinding {

    /**
     * Subclasses store the model here; this class only declares the slot.
     */
    protected ClientProfileEditScreenViewModel viewModel;
    public final ImageView avatarEditView;
    public final ImageView avatarView;
    public final EditText emailField;
    public final TextView emailLabel;
    public final TextView logoutText;
    public final EditText nameField;
    public final TextView nameLabel;
    public final EditText phoneField;
    public final TextView phoneLabel;
    public final TextView saveText;
    public final TextView birthdayLabel;
    public final EditText surnameField;
    public final TextView surnameLabel;
    public final Toolbar toolbar;
    public final TextView titleText;

    /**
     * Many arguments share the type TextView or EditText, and labels are interleaved with fields
     * in a different order from the field declarations. A subclass must pass the views in exactly
     * this sequence, because swapped views of the same type compile but attach to the wrong
     * fields.
     */
    protected ClientProfileEditBinding(Object component, View root, int localFieldCount, TextView titleText, EditText surnameField, TextView surnameLabel, TextView nameLabel, ImageView avatarView, EditText nameField,
            TextView phoneLabel, TextView emailLabel, EditText phoneField, TextView birthdayLabel, EditText emailField, TextView saveText, TextView logoutText, Toolbar toolbar, ImageView avatarEditView) {
        super(component, root, localFieldCount);
        this.titleText = titleText;
        this.surnameField = surnameField;
        this.surnameLabel = surnameLabel;
        this.nameLabel = nameLabel;
        this.avatarView = avatarView;
        this.nameField = nameField;
        this.phoneLabel = phoneLabel;
        this.emailLabel = emailLabel;
        this.phoneField = phoneField;
        this.birthdayLabel = birthdayLabel;
        this.emailField = emailField;
        this.saveText = saveText;
        this.logoutText = logoutText;
        this.toolbar = toolbar;
        this.avatarEditView = avatarEditView;
    }

    /**
     * Implementations are expected to store the model in viewModel and schedule a rebind.
     */
    public abstract void setViewModel(ClientProfileEditScreenViewModel clientProfileEditScreenViewModel);
}
