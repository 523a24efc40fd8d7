/*
 * Abstract binding base holding a ButtonWithLoading, a TimerTextView and an AppCompatEditText as
 * final fields. It keeps a protected DalravelPhoneVerifierViewModel field but declares no setter
 * for it, so only subclass code can fill it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.TimerTextView;
import level.travel.presentation.custom_views.ButtonWithLoading;
import level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalravelPhoneVerifierViewModel;

public abstract class PhoneVerifierBinding extends ViewDataBinding {
    public final ButtonWithLoading button;
    public final TimerTextView timer;
    public final androidx.appcompat.widget.AppCompatEditText codeInput;
    protected DalravelPhoneVerifierViewModel viewModel;
    protected PhoneVerifierBinding(Object bindingComponent, View root, int localFieldCount
        , ButtonWithLoading button
        , TimerTextView timer
        , androidx.appcompat.widget.AppCompatEditText codeInput
    ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.timer = timer;
        this.codeInput = codeInput;
    }
}
