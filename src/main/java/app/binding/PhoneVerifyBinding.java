/*
 * Binds a phone-code verification layout: a label, a code input, a timer text and a loading
 * button. All of them are driven by one verifier view model and the code field it exposes. The
 * view model sits in slot 1, and the current code field is registered in slot 0 during each pass,
 * so property changes on either become dirty bits. executeBindings re-reads only the flagged
 * values and writes them into the views. Typed text flows back to the code field through the
 * inverse listener, and taps reach handleClick, which calls the view model.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.IndexedClickListener;
import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.components.view_model.FieldViewModel;
import level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalravelPhoneVerifierViewModel;

public class PhoneVerifyBinding extends PhoneVerifierBinding implements IndexedClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // writes the entered code back into the field view model
    private InverseBindingListener mPhoneViewModelEBoolSetAndroidTextAttrString = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Does nothing while the view model or its code field is null.
            String codeText = TextViewBindingAdapter.getTextString(PhoneVerifyBinding.this.codeInput);
            DalravelPhoneVerifierViewModel viewModel = PhoneVerifyBinding.this.viewModel;
            if (viewModel != null) {
                FieldViewModel fieldViewModel = viewModel.getCodeField();
                if (fieldViewModel != null) {
                    fieldViewModel.setValue(codeText);
                }
            }
        }
    };
    /**
     * Starts with all bits set until invalidateAll sets 0x80. Bits: 0x1 code field, 0x2 view
     * model, 0x4/0x8/0x10 field properties 158/156/234, 0x20/0x40 view model properties 68/159,
     * 0x80 full pass.
     */
    private long mDirtyFlags = -1L;

    private final android.widget.LinearLayout mRootLayout;
    private final android.widget.TextView mActionLabel;
    private final View.OnClickListener mOnCancelClickListener;
    private final View.OnClickListener mOnSendClickListener;

    public PhoneVerifyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PhoneVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for the current code field and 1 for the view model.
        super(bindingComponent, root, 2
                , (level.travel.presentation.custom_views.ButtonWithLoading) bindings[4]
                , (level.travel.TimerTextView) bindings[3]
                , (AppCompatEditText) bindings[2]
        );
        this.button.setTag(null);
        this.timer.setTag(null);
        this.codeInput.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mActionLabel = (android.widget.TextView) bindings[1];
        this.mActionLabel.setTag(null);
        setRootTag(root);
        // listeners
        mOnCancelClickListener = new IndexedClickListener(this, 2);
        mOnSendClickListener = new IndexedClickListener(this, 1);
        invalidateAll();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // 0x80 is part of every mask that executeBindings tests, so the next pass rebinds all
        // values and attaches the listeners.
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFieldViewModel((FieldViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((DalravelPhoneVerifierViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 sets 0x1, re-reading everything from the field. Id 158 (0x4) reaches the label text, id
     * 156 (0x8) the label text color, and id 234 (0x10) the input text and the button's enabled
     * state.
     */
    private boolean onChangeFieldViewModel(FieldViewModel FieldViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 156) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 234) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 0 (0x2) reaches every value. Id 68 (0x20) refreshes only the timer, and id 159 (0x40)
     * refreshes only the button's loading state.
     */
    private boolean onChangeViewModel(DalravelPhoneVerifierViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 159) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (235 == variableId) {
            setViewModel((DalravelPhoneVerifierViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void handleClick(int callbackId, View view) {
        if (callbackId != 1) {
            if (callbackId == 2) {
                DalravelPhoneVerifierViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.checkCode();
                }
            }
        } else {
            DalravelPhoneVerifierViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.resendCode();
            }
        }
    }

    public void setViewModel(DalravelPhoneVerifierViewModel ViewModel) {
        // Only slot 1 is registered here, because the code field is read from the view model, and
        // registered in slot 0, only inside executeBindings.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DalravelPhoneVerifierViewModel viewModel = this.viewModel;
        FieldViewModel fieldViewModel = null;
        String value2FieldViewModel = null;
        int initialErrorLocalFieldViewModel = 0;
        boolean sendingCodeViewModel = false;
        int displayHintResFieldViewModel = 0;
        int textColorViewModel = 0;
        boolean isReadyViewModel = false;
        long timerCountDownViewModel = 0L;

        // 0xff covers every bit, so the inner masks decide what is re-read. Example: id 156 alone
        // sets 0x8, which passes only 0x9f and 0x8b, so just the field and its text color are read
        // and only setTextAppearance runs.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sendingCode
                    sendingCodeViewModel = viewModel.getLoading();
                }
            }
            if ((dirtyFlags & 0x9fL) != 0) {
                if (viewModel != null) {
                    // read viewModel.field
                    fieldViewModel = viewModel.getCodeField();
                }
                // Runs even when the view model is null, which releases slot 0 or moves it to the
                // new field, so a replaced field stops reaching onFieldChange.
                updateRegistration(0, fieldViewModel);
                if ((dirtyFlags & 0x93L) != 0) {
                    if (fieldViewModel != null) {
                        // read viewModel.field.value2
                        value2FieldViewModel = fieldViewModel.getValue();
                    }
                    // the code is complete once it has four characters
                    isReadyViewModel = (value2FieldViewModel != null ? value2FieldViewModel.length() : 0) == 4;
                }
                if ((dirtyFlags & 0x83L) != 0) {
                    // read safeUnbox(viewModel.field.initialErrorLocal)
                    initialErrorLocalFieldViewModel = ViewDataBinding.safeUnbox(fieldViewModel != null ? fieldViewModel.getInitialErrorLocal() : null);
                }
                if ((dirtyFlags & 0x87L) != 0) {
                    // read safeUnbox(viewModel.field.displayHintRes)
                    displayHintResFieldViewModel = ViewDataBinding.safeUnbox(fieldViewModel != null ? fieldViewModel.getDisplayHintRes() : null);
                }
                if ((dirtyFlags & 0x8bL) != 0) {
                    if (fieldViewModel != null) {
                        // read viewModel.field.textColor
                        textColorViewModel = fieldViewModel.getTextColor();
                    }
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.timerCountDown
                    timerCountDownViewModel = viewModel.getDurationInSeconds();
                }
            }
        }
        if ((dirtyFlags & 0x93L) != 0) {
            this.button.setEnabled(isReadyViewModel);
            TextViewBindingAdapter.setText(this.codeInput, value2FieldViewModel);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The button gets the id-2 listener, so a tap calls checkCode. The timer gets the id-1
            // listener, so a tap calls resendCode. These are set on the full pass only.
            this.button.setOnClickListener(mOnCancelClickListener);
            this.timer.setOnClickListener(mOnSendClickListener);
            // Registers the inverse listener once, so edits in the input are written back to the
            // current code field.
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, mPhoneViewModelEBoolSetAndroidTextAttrString);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.button.setLoading(sendingCodeViewModel);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            level.travel.TimerTextView timerView = this.timer;
            // Looked up from the timer's own resources on each timer refresh and passed with the
            // countdown seconds.
            String contextGetStringRStringPhoneVerifyTimerFormatTimerTextViewD = timerView.getResources().getString(R.string.phone_verify_timer_format);
            BindingAdaptersKt.setTimer(timerView, contextGetStringRStringPhoneVerifyTimerFormatTimerTextViewD, R.plurals.phone_verify_send_again_timer, R.string.phone_verify_send_again, timerCountDownViewModel, true);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            this.codeInput.setHint(initialErrorLocalFieldViewModel);
        }
        if ((dirtyFlags & 0x87L) != 0) {
            this.mActionLabel.setText(displayHintResFieldViewModel);
        }
        if ((dirtyFlags & 0x8bL) != 0) {
            BindingAdaptersKt.setTextAppearance(this.mActionLabel, textColorViewModel);
        }
    }

}
