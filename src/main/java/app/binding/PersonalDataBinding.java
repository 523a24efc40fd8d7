/*
 * Holds a personal data form's views as public final fields for a subclass that binds a
 * PersonalDataViewModel. These include several nested input bindings, a loading button, an edit
 * text, titles, a counter binding and two timer views. The constructor forwards component, root
 * and fieldId to ViewDataBinding, whose third argument counts the observed local fields, and then
 * stores each argument in the field of the same name.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import level.travel.TimerTextView;
import level.travel.presentation.custom_views.ButtonWithLoading;
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.PersonalDataViewModel;

public abstract class PersonalDataBinding extends ViewDataBinding {

    public final MaskedFieldBinding cardNumberInput;
    public final DalraVelEditTextBinding firstNameInput;
    public final ButtonWithLoading submitButton;
    public final LinearLayout formLayout;
    public final EditText inputText;
    public final CounterBinding errorView;
    public final TextView titleText;
    public final DalraVelEditTextBinding lastNameInput;
    public final DalraVelEditTextBinding phoneInput;
    public final MaskedFieldBinding expiryInput;
    public final DalraVelEditTextBinding emailInput;
    public final TextView hintText;
    public final TimerTextView firstTimer;
    public final TimerTextView secondTimer;

    /**
     * Parameters are matched by position. Four DalraVelEditTextBinding, two MaskedFieldBinding and
     * two TimerTextView arguments share types, so swapping any pair compiles and wires the wrong
     * field.
     */
    protected PersonalDataBinding(
            Object component, View root, int fieldId,
            MaskedFieldBinding cardNumberInput,
            DalraVelEditTextBinding firstNameInput,
            ButtonWithLoading submitButton,
            LinearLayout formLayout, EditText inputText,
            CounterBinding errorView, TextView titleText,
            DalraVelEditTextBinding lastNameInput,
            DalraVelEditTextBinding phoneInput,
            MaskedFieldBinding expiryInput,
            DalraVelEditTextBinding emailInput,
            TextView hintText, TimerTextView firstTimer,
            TimerTextView secondTimer
    ) {
        super(component, root, fieldId);

        // Each argument goes into its same-named field, so the only ordering risk lies at the call
        // site.
        this.cardNumberInput = cardNumberInput;
        this.firstNameInput = firstNameInput;
        this.submitButton = submitButton;
        this.formLayout = formLayout;

        this.inputText = inputText;
        this.errorView = errorView;
        this.titleText = titleText;
        this.lastNameInput = lastNameInput;
        this.phoneInput = phoneInput;
        this.expiryInput = expiryInput;

        this.emailInput = emailInput;
        this.hintText = hintText;
        this.firstTimer = firstTimer;
        this.secondTimer = secondTimer;
    }

    /**
     * Abstract. personalDataViewModel below is declared for the subclass, and nothing in this
     * class assigns or reads it.
     */
    public abstract void setViewModel(PersonalDataViewModel viewModel);

    protected PersonalDataViewModel personalDataViewModel;
}
