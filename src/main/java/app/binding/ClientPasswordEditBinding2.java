/*
 * Binds the password change screen, where three text inputs and two buttons are driven by a
 * ClientPasswordEditScreenViewModel. Text flows both ways: executeBindings writes the view model's
 * strings into the inputs, and three InverseBindingListener watchers copy user edits back through
 * the view model's setters. Two ObservableBoolean values from the view model are registered as
 * local fields 0 and 1 and set the save button's enabled and loading state. Clicks on both buttons
 * come back through IndexedClickListener into handleClick, which calls the view model's navigation
 * or save listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.IndexedClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import level.travel.R;
import level.travel.presentation.custom_views.ButtonWithLoading;
import level.travel.presentation.user_story.client_profile.client_password_edit.ClientPasswordEditScreenViewModel;

public class ClientPasswordEditBinding2 extends ClientPasswordEditBinding implements IndexedClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mcallback2;
    @NonNull
    private final EditText mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mcallback1;
    @NonNull
    private final ButtonWithLoading mboundView5;
    /**
     * Bit meanings: 0x1 is saveEnabled and 0x2 is progressVisible. 0x4 is the view model as a
     * whole, 0x8 is passwordConfirmation (field 48), 0x10 is password (field 182) and 0x20 is
     * currentPassword (field 183). 0x40 is a full invalidation.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar is found by id, at slot 6. The other slots are located by binding tags,
        // which the constructor then clears with setTag(null).
        sViewsWithIds.put(R.id.toolbar, 6);
    }

    public ClientPasswordEditBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ClientPasswordEditBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 3 is the number of local observable fields: the two booleans and the view model.
        super(bindingComponent, root, 3
                , (EditText) bindings[3]
                , (EditText) bindings[4]
                , (Toolbar) bindings[6]
        );
        this.newPasswordInput.setTag(null);
        this.currentPasswordInput.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (ButtonWithLoading) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Indexes 1 and 2 are the sourceId values that handleClick switches on. The listeners are
        // created once here and attached during the first executeBindings.
        this.mcallback2 = new IndexedClickListener(this, 2);
        this.mcallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x40 is set, and every mask contains it. The next pass therefore reads all
            // values and also attaches the watchers and click listeners.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (235 == variableId) {
            setViewModel((ClientPasswordEditScreenViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ClientPasswordEditScreenViewModel viewModel) {
        // Local field 2 tracks the view model. Registering a new one replaces the old listener,
        // and onChangeViewModelField maps its property ids to bits.
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOldPasswordVisible((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeNewPasswordVisible((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelField((ClientPasswordEditScreenViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOldPasswordVisible(ObservableBoolean OldPasswordVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNewPasswordVisible(ObservableBoolean NewPasswordVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelField(ClientPasswordEditScreenViewModel ViewModel, int fieldId)
    {
        // Field id 0 means the whole object changed. It sets 0x4, which every value mask contains,
        // so all fields are read again.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 182) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 183) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset under the lock. A change made while views are updated sets
        // a new bit for the next pass rather than being cleared here.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean oldPasswordVisible = false;
        boolean newPasswordVisible = false;
        androidx.databinding.ObservableBoolean saveEnabled = null;
        androidx.databinding.ObservableBoolean progressVisible = null;
        java.lang.String currentPasswordViewModel = null;
        java.lang.String passwordConfirmationViewModel = null;
        java.lang.String passwordViewModel = null;
        level.travel.presentation.user_story.client_profile.client_password_edit.ClientPasswordEditScreenViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    currentPasswordViewModel = viewModel.getCurrentPassword();
                }
            }
            if ((dirtyFlags & 0x4cL) != 0) {
                if (viewModel != null) {
                    passwordConfirmationViewModel = viewModel.getPasswordConfirmation();
                }
            }
            // The registration is redone every time this branch runs. If the view model now
            // returns a different ObservableBoolean, the old one stops triggering rebinds. A null
            // view model or a null observable leaves the flag false.
            if ((dirtyFlags & 0x45L) != 0) {
                if (viewModel != null) {
                    saveEnabled = viewModel.getSaveEnabled();
                }
                updateRegistration(0, saveEnabled);


                if (saveEnabled != null) {
                    // oldPasswordVisible carries saveEnabled's value to mboundView5.setEnabled.
                    oldPasswordVisible = saveEnabled.get();
                }
            }
            if ((dirtyFlags & 0x46L) != 0) {
                if (viewModel != null) {
                    progressVisible = viewModel.getProgressVisible();
                }
                updateRegistration(1, progressVisible);


                if (progressVisible != null) {
                    // newPasswordVisible carries progressVisible's value to
                    // mboundView5.setLoading.
                    newPasswordVisible = progressVisible.get();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                if (viewModel != null) {
                    passwordViewModel = viewModel.getPassword();
                }
            }
        }
        // TextViewBindingAdapter.setText does not set text that is unchanged. Text a watcher has
        // just written back to the view model therefore does not start another change round trip.
        if ((dirtyFlags & 0x54L) != 0) {

            TextViewBindingAdapter.setText(this.newPasswordInput, passwordViewModel);
        }
        // Watchers and click listeners are attached only on a full invalidation, which the
        // constructor triggers, so a new view model does not attach them again. Each watcher reads
        // mViewModel when it fires, so it always follows the current view model.
        if ((dirtyFlags & 0x40L) != 0) {

            // Only the inverse listener is supplied; the three null arguments leave the before, on
            // and after text callbacks empty.
            TextViewBindingAdapter.setTextWatcher(this.newPasswordInput, null, null, null, oldPasswordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.currentPasswordInput, null, null, null, newPasswordWatcher);
            this.mboundView1.setOnClickListener(mcallback1);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, confirmPasswordWatcher);
            this.mboundView5.setOnClickListener(mcallback2);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.currentPasswordInput, currentPasswordViewModel);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, passwordConfirmationViewModel);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // With no view model both locals stay false, so the save button is disabled and not
            // loading.
            this.mboundView5.setEnabled(oldPasswordVisible);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            this.mboundView5.setLoading(newPasswordVisible);
        }
    }
    /**
     * Field initializers run before the constructor body, so these watchers exist when the first
     * pass attaches them. This one copies newPasswordInput's text into viewModel.setPassword; with
     * no view model the edit is dropped.
     */
    private InverseBindingListener oldPasswordWatcher
            = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            java.lang.String passwordViewModel = TextViewBindingAdapter.getTextString(newPasswordInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            level.travel.presentation.user_story.client_profile.client_password_edit.ClientPasswordEditScreenViewModel viewModel = ClientPasswordEditBinding2.this.mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPassword(((java.lang.String) (passwordViewModel)));
            }
        }
    };
    /**
     * Copies currentPasswordInput's text into setCurrentPassword, and does nothing when there is
     * no view model.
     */
    private InverseBindingListener newPasswordWatcher
            = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.currentPassword
            java.lang.String passwordConfirmationViewModel = TextViewBindingAdapter.getTextString(currentPasswordInput);
            // viewModel
            level.travel.presentation.user_story.client_profile.client_password_edit.ClientPasswordEditScreenViewModel viewModel = ClientPasswordEditBinding2.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setCurrentPassword(((java.lang.String) (passwordConfirmationViewModel)));
            }
        }
    };
    /**
     * Copies mboundView2's text into setPasswordConfirmation, and does nothing when there is no
     * view model.
     */
    private InverseBindingListener confirmPasswordWatcher
            = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordConfirmation
            java.lang.String currentPasswordViewModel = TextViewBindingAdapter.getTextString(mboundView2);
            // viewModel
            level.travel.presentation.user_story.client_profile.client_password_edit.ClientPasswordEditScreenViewModel viewModel = ClientPasswordEditBinding2.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPasswordConfirmation(((java.lang.String) (currentPasswordViewModel)));
            }
        }
    };
    /**
     * sourceId is the index given to IndexedClickListener: 1 comes from mboundView1 and 2 comes
     * from mboundView5.
     */
    @Override
    public final void handleClick(int sourceId , android.view.View view) {
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // navigationClickListener
                Function0<Unit> viewModelNavigationClickListener = null;
                // viewModel
                level.travel.presentation.user_story.client_profile.client_password_edit.ClientPasswordEditScreenViewModel viewModel = this.mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The listener is read at click time, so a listener replaced on the view model
                    // takes effect without a rebind. A null view model or a null listener makes
                    // the click a no-op.
                    viewModelNavigationClickListener = viewModel.getNavigationClickListener();


                    if (viewModelNavigationClickListener != null) {
                        viewModelNavigationClickListener.invoke();
                    }
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // saveClickListener
                Function0<Unit> viewModelSaveClickListener = null;
                // viewModel
                level.travel.presentation.user_story.client_profile.client_password_edit.ClientPasswordEditScreenViewModel viewModel = this.mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Same lookup as case 1, but for the save button, reading the save listener at
                    // click time.
                    viewModelSaveClickListener = viewModel.getSaveClickListener();


                    if (viewModelSaveClickListener != null) {
                        viewModelSaveClickListener.invoke();
                    }
                }
                break;
            }
        }
    }
}
