/*
 * Binds the client profile edit layout to a ClientProfileEditScreenViewModel. Name, phone and
 * surname values flow both ways: the view model's values are pushed into the edit fields, and the
 * text watchers write typed text back through the InverseBindingListener fields. setViewModel and
 * the observed sub-objects mark bits in mDirtyFlags. executeBindings then takes those bits under
 * the lock, re-reads only the values whose mask matches, and re-registers each observable it reads
 * so later changes arrive through onFieldChange. Clicks are routed by index: IndexedClickListener
 * calls handleClick and IndexedThunk calls create, and both look up the current view model's
 * listener at the moment of the click.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.IndexedClickListener;
import app.listeners.IndexedThunk;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.components.features.profile.edit.ClientProfileEditAlertView;
import level.travel.presentation.components.view_model.FieldViewModel;
import level.travel.presentation.user_story.client_profile.client_profile_edit.ClientProfileEditScreenViewModel;

/**
 * Acts as its own click handler and thunk factory, so each callback object holds only an index and
 * this binding decides what the index means.
 */
public class ClientProfileEditBindingImpl extends ClientProfileEditBinding implements IndexedClickListener.ClickHandler, IndexedThunk.IndexedFactory {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are found by id (only the password link takes a click). The value is their slot
     * in the 18-entry array that mapBindings builds.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.email_no_edit, 15);
        sViewsWithIds.put(R.id.phone_description, 16);
        sViewsWithIds.put(R.id.password_edit, 17);
    }
    // views
    private final ConstraintLayout mRoot;
    /**
     * Not exposed by the superclass; only executeBindings uses it, to set the error, the saving
     * flag and the retry and dismiss callbacks.
     */
    private final ClientProfileEditAlertView errorView;
    /**
     * Taken from id slot 17 rather than from a layout tag, so the constructor does not reset its
     * tag.
     */
    private final TextView passwordEditText;

    // Writes the edited name text back to the view model.
    private InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // If the view model or its name field is null, the typed text is dropped and only the
            // view keeps it.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameField);
            ClientProfileEditScreenViewModel viewModel = ClientProfileEditBindingImpl.this.viewModel;
            if (viewModel != null) {
                FieldViewModel viewModelName = viewModel.getName();
                if (viewModelName != null) {
                    viewModelName.setValue(callbackArg_0);
                }
            }
        }
    };
    // Writes the edited phone text back to the view model.
    private InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The same null rules apply here: with no view model or no phone field, the edit stays
            // in the view only.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneField);
            ClientProfileEditScreenViewModel viewModel = ClientProfileEditBindingImpl.this.viewModel;
            if (viewModel != null) {
                FieldViewModel viewModelPhone = viewModel.getPhoneField();
                if (viewModelPhone != null) {
                    viewModelPhone.setValue(callbackArg_0);
                }
            }
        }
    };
    // Writes the edited surname text back to the view model.
    private InverseBindingListener surnameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailField);
            ClientProfileEditScreenViewModel viewModel = ClientProfileEditBindingImpl.this.viewModel;
            if (viewModel != null) {
                FieldViewModel viewModelSurname = viewModel.getSurnameField();
                if (viewModelSurname != null) {
                    viewModelSurname.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Starts with all bits set; the constructor then calls invalidateAll, which replaces the value
     * with 0x20000 before the first pass.
     */
    private long mDirtyFlags = -1L;

    // callbacks
    private final View.OnClickListener mChooseAvatarCallback;
    private final Function0<Unit> mSaveCallback;
    private final View.OnClickListener mLogoutCallback;
    private final View.OnClickListener mNavigationCallback;
    private final View.OnClickListener mPasswordEditCallback;

    public ClientProfileEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 slots: 0 to 14 come from tagged views in the layout, and 15 to 17 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ClientProfileEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local field ids, which matches the registration ids 0 to 6 used
        // by updateRegistration and onFieldChange; the casts give the superclass its views in the
        // order its constructor expects.
        super(bindingComponent, root, 7
            , (TextView) bindings[13]
            , (EditText) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[15]
            , (ImageView) bindings[3]
            , (EditText) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[16]
            , (EditText) bindings[12]
            , (TextView) bindings[11]
            , (EditText) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (Toolbar) bindings[1]
            , (ImageView) bindings[2]
            );
        // Views found by their layout tag get the tag reset to null once mapped; the id-found
        // views in slots 15 to 17 keep theirs.
        this.titleText.setTag(null);
        this.surnameField.setTag(null);
        this.surnameLabel.setTag(null);
        this.avatarView.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.errorView = (ClientProfileEditAlertView) bindings[14];
        this.errorView.setTag(null);
        this.passwordEditText = (TextView) bindings[17];
        this.nameField.setTag(null);
        this.phoneLabel.setTag(null);
        this.phoneField.setTag(null);
        this.birthdayLabel.setTag(null);
        this.emailField.setTag(null);
        this.saveText.setTag(null);
        this.logoutText.setTag(null);
        this.toolbar.setTag(null);
        this.avatarEditView.setTag(null);
        setRootTag(root);
        // listeners
        mChooseAvatarCallback = new IndexedClickListener(this, 3);
        // Save goes through a thunk because setClickEnabled takes a Function0, and index 2 reaches
        // create. The click indices 3, 4, 1 and 5 must match the cases in handleClick.
        mSaveCallback = new IndexedThunk(this, 2);
        mLogoutCallback = new IndexedClickListener(this, 4);
        mNavigationCallback = new IndexedClickListener(this, 1);
        mPasswordEditCallback = new IndexedClickListener(this, 5);
        // Invalidating last means the first executeBindings runs with every field already
        // assigned, including the callbacks created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x20000, so a full invalidation re-reads
                // every value, and it is also the only bit that reattaches the listeners and text
                // watchers.
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, which includes bits set by an observable after the last
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 235 is the only one this binding accepts; any other id returns false and the
        // value is ignored.
        if (235 == variableId) {
            setViewModel((ClientProfileEditScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ClientProfileEditScreenViewModel viewModel) {
        // Registers the view model itself as local field 6, so its property changes reach
        // onChangeViewModel; passing a new model moves the registration off the old one.
        updateRegistration(6, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x40 appears in every value mask in executeBindings, so a new view model
            // refreshes all bound values but leaves the listeners as they are.
            mDirtyFlags |= 0x40L;
        }
        // Observers of this binding are told that variable 235 changed, and then a rebind is
        // scheduled to apply the new model.
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration; a true result makes the library
        // request a rebind, and unknown ids return false, so nothing happens.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSurname((FieldViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelPhone((FieldViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelErrorObservable((ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelIsSaving((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIsSaveEnabled((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelName((FieldViewModel) object, fieldId);
            case 6 :
                return onChangeViewModel((ClientProfileEditScreenViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSurname(FieldViewModel ViewModelSurname, int fieldId) {
        // Field id 0 means the whole object changed and sets the base bit 0x1. The ids 158, 156
        // and 234 set bits that each feed one mask only; for example, 234 sets 0x200, which
        // matches 0x20241, so only the surname value is re-read and re-set.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 156) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 234) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(FieldViewModel ViewModelPhone, int fieldId) {
        // The phone field follows the same scheme as the surname: 0x2 for a whole change, and
        // 0x400, 0x800 and 0x1000 for ids 158, 156 and 234, which refresh the hint, the text color
        // and the value respectively.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 156) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 234) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorObservable(ObservableField<Throwable> ViewModelErrorObservable, int fieldId) {
        // Only a whole-object change (field id 0) is tracked here, so the error is re-read as a
        // unit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSaving(ObservableBoolean ViewModelIsSaving, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSaveEnabled(ObservableBoolean ViewModelIsSaveEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(FieldViewModel ViewModelName, int fieldId) {
        // The name field uses 0x20 for a whole change and 0x2000, 0x4000 and 0x8000 for ids 158,
        // 156 and 234.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 156) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 234) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ClientProfileEditScreenViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 232) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change arriving mid-pass sets
        // fresh bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ClientProfileEditScreenViewModel viewModel = this.viewModel;
        int viewModelSurnameTextColor;
        String viewModelSurnameValue;
        int viewModelSurnameDisplayHintRes;
        int viewModelPhoneDisplayHintRes;
        Throwable viewModelErrorGet;
        boolean viewModelIsSavingGet;
        boolean viewModelIsSaveEnabledGet;
        int viewModelNameDisplayHintRes;
        int viewModelNameTextColor;
        String viewModelNameValue;
        String viewModelEmail;
        Function0<Unit> viewModelOnClickRetry;
        Function0<Unit> viewModelOnClickDismissError;
        int viewModelPhoneTextColor;
        String viewModelPhoneValue;
        String viewModelAvatar;

        // 0x3ffff spans all 18 bits; if none are set, every local keeps its default, and only the
        // mask checks below decide what is applied.
        if ((dirtyFlags & 0x3ffffL) != 0) {

                // 0x203c1 combines full invalidation, the view model, a whole surname change and
                // the three surname sub-bits, so any of them re-reads the surname field.
                if ((dirtyFlags & 0x203c1L) != 0) {
                        FieldViewModel viewModelSurname;
                        if (viewModel != null) {
                            // read viewModel.surname
                            viewModelSurname = viewModel.getSurnameField();
                        } else {
                            viewModelSurname = null;
                        }
                        // Re-registering on each pass keeps the observed object current when the
                        // view model hands back a different field object; a null value drops the
                        // old registration.
                        updateRegistration(0, viewModelSurname);
                        if ((dirtyFlags & 0x20141L) != 0 && viewModelSurname != null) {
                            viewModelSurnameTextColor = viewModelSurname.getTextColor();
                        } else {
                            viewModelSurnameTextColor = 0;
                        }
                        viewModelSurnameValue = (dirtyFlags & 0x20241L) != 0 && viewModelSurname != null ? viewModelSurname.getValue() : null;
                        // safeUnbox turns a null Integer into 0, so a missing field or hint
                        // resource yields 0 instead of an unboxing exception.
                        viewModelSurnameDisplayHintRes = (dirtyFlags & 0x200c1L) != 0 ? ViewDataBinding.safeUnbox(viewModelSurname != null ? viewModelSurname.getDisplayHintRes() : null) : 0;
                } else {
                        viewModelSurnameValue = null;
                        viewModelSurnameDisplayHintRes = 0;
                        viewModelSurnameTextColor = 0;
                }
                // The email and the error callbacks are read with plain getters, not observed, so
                // they refresh only when the view model is set or everything is invalidated.
                if ((dirtyFlags & 0x20040L) != 0 && viewModel != null) {
                        viewModelEmail = viewModel.getEmail();
                        viewModelOnClickRetry = viewModel.getOnClickRetry();
                        viewModelOnClickDismissError = viewModel.getOnClickDismissError();
                } else {
                        viewModelEmail = null;
                        viewModelOnClickRetry = null;
                        viewModelOnClickDismissError = null;
                }
                if ((dirtyFlags & 0x21c42L) != 0) {
                        FieldViewModel viewModelPhone;
                        if (viewModel != null) {
                            // read viewModel.phone
                            viewModelPhone = viewModel.getPhoneField();
                        } else {
                            viewModelPhone = null;
                        }
                        updateRegistration(1, viewModelPhone);
                        if ((dirtyFlags & 0x20842L) != 0 && viewModelPhone != null) {
                            viewModelPhoneTextColor = viewModelPhone.getTextColor();
                        } else {
                            viewModelPhoneTextColor = 0;
                        }
                        if ((dirtyFlags & 0x21042L) != 0 && viewModelPhone != null) {
                            viewModelPhoneValue = viewModelPhone.getValue();
                        } else {
                            viewModelPhoneValue = null;
                        }
                        viewModelPhoneDisplayHintRes = (dirtyFlags & 0x20442L) != 0 ? ViewDataBinding.safeUnbox(viewModelPhone != null ? viewModelPhone.getDisplayHintRes() : null) : 0;
                } else {
                        viewModelPhoneValue = null;
                        viewModelPhoneDisplayHintRes = 0;
                        viewModelPhoneTextColor = 0;
                }
                // Besides the usual two bits, the avatar also reloads on 0x10000, the view model's
                // own property 232.
                if ((dirtyFlags & 0x30040L) != 0 && viewModel != null) {
                        viewModelAvatar = viewModel.getUserAvatar();
                } else {
                        viewModelAvatar = null;
                }
                if ((dirtyFlags & 0x20044L) != 0) {
                        ObservableField<Throwable> viewModelErrorObservable;
                        if (viewModel != null) {
                            viewModelErrorObservable = viewModel.getErrorObservable();
                        } else {
                            viewModelErrorObservable = null;
                        }
                        updateRegistration(2, viewModelErrorObservable);
                        if (viewModelErrorObservable != null) {
                            viewModelErrorGet = viewModelErrorObservable.get();
                        } else {
                            viewModelErrorGet = null;
                        }
                } else {
                        viewModelErrorGet = null;
                }
                if ((dirtyFlags & 0x20048L) != 0) {
                        ObservableBoolean viewModelIsSaving;
                        if (viewModel != null) {
                            viewModelIsSaving = viewModel.isSaveEnabled();
                        } else {
                            viewModelIsSaving = null;
                        }
                        updateRegistration(3, viewModelIsSaving);
                        if (viewModelIsSaving != null) {
                            viewModelIsSavingGet = viewModelIsSaving.get();
                        } else {
                            viewModelIsSavingGet = false;
                        }
                } else {
                        viewModelIsSavingGet = false;
                }
                if ((dirtyFlags & 0x20050L) != 0) {
                        ObservableBoolean viewModelIsSaveEnabled;
                        if (viewModel != null) {
                            viewModelIsSaveEnabled = viewModel.getHasChanges();
                        } else {
                            viewModelIsSaveEnabled = null;
                        }
                        updateRegistration(4, viewModelIsSaveEnabled);
                        if (viewModelIsSaveEnabled != null) {
                            viewModelIsSaveEnabledGet = viewModelIsSaveEnabled.get();
                        } else {
                            viewModelIsSaveEnabledGet = false;
                        }
                } else {
                        viewModelIsSaveEnabledGet = false;
                }
                if ((dirtyFlags & 0x2e060L) != 0) {
                        FieldViewModel viewModelName;
                        if (viewModel != null) {
                            // read viewModel.name
                            viewModelName = viewModel.getName();
                        } else {
                            viewModelName = null;
                        }
                        updateRegistration(5, viewModelName);
                        // Each name value has its own mask; for example, 0x22060 is full
                        // invalidation, the view model, a whole name change or id 158, and only
                        // those re-read the hint resource.
                        viewModelNameDisplayHintRes = (dirtyFlags & 0x22060L) != 0 ? ViewDataBinding.safeUnbox(viewModelName != null ? viewModelName.getDisplayHintRes() : null) : 0;
                        viewModelNameTextColor = (dirtyFlags & 0x24060L) != 0 && viewModelName != null ? viewModelName.getTextColor() : 0;
                        viewModelNameValue = (dirtyFlags & 0x28060L) != 0 && viewModelName != null ? viewModelName.getValue() : null;
                } else {
                        viewModelNameValue = null;
                        viewModelNameDisplayHintRes = 0;
                        viewModelNameTextColor = 0;
                }
        } else {
                viewModelNameValue = null;
                viewModelSurnameValue = null;
                viewModelErrorGet = null;
                viewModelEmail = null;
                viewModelOnClickRetry = null;
                viewModelOnClickDismissError = null;
                viewModelPhoneValue = null;
                viewModelAvatar = null;
                viewModelSurnameDisplayHintRes = 0;
                viewModelSurnameTextColor = 0;
                viewModelIsSavingGet = false;
                viewModelPhoneDisplayHintRes = 0;
                viewModelIsSaveEnabledGet = false;
                viewModelNameDisplayHintRes = 0;
                viewModelNameTextColor = 0;
                viewModelPhoneTextColor = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x20000L) != 0) {
            this.titleText.setOnClickListener(mLogoutCallback);
            // The three null arguments leave the before, on and after callbacks unset; only the
            // inverse listener runs after the text changes.
            TextViewBindingAdapter.setTextWatcher(this.nameField, null, null, null, nameListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneField, null, null, null, phoneListener);
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, surnameListener);
            this.logoutText.setOnClickListener(mChooseAvatarCallback);
            this.toolbar.setNavigationOnClickListener(mNavigationCallback);
            this.passwordEditText.setOnClickListener(mPasswordEditCallback);
        }
        if ((dirtyFlags & 0x20040L) != 0) {
            TextViewBindingAdapter.setText(this.surnameField, viewModelEmail);
            this.errorView.setOnClickDismissError(viewModelOnClickDismissError);
            this.errorView.setOnClickRetry(viewModelOnClickRetry);
        }
        if ((dirtyFlags & 0x20141L) != 0) {
            BindingAdaptersKt.setTextAppearance(this.surnameLabel, viewModelSurnameTextColor);
            BindingAdaptersKt.setTextAppearance(this.saveText, viewModelSurnameTextColor);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            BindingAdaptersKt.loadImage(this.avatarView, viewModelAvatar, false, false, true);
        }
        if ((dirtyFlags & 0x20044L) != 0) {
            this.errorView.setError(viewModelErrorGet);
        }
        if ((dirtyFlags & 0x20048L) != 0) {
            this.errorView.setSaving(viewModelIsSavingGet);
        }
        if ((dirtyFlags & 0x28060L) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the text already
            // matches, so writing back a value the watcher just produced does not restart the edit
            // loop.
            TextViewBindingAdapter.setText(this.nameField, viewModelNameValue);
        }
        if ((dirtyFlags & 0x22060L) != 0) {
            this.phoneLabel.setText(viewModelNameDisplayHintRes);
        }
        if ((dirtyFlags & 0x24060L) != 0) {
            BindingAdaptersKt.setTextAppearance(this.phoneLabel, viewModelNameTextColor);
        }
        if ((dirtyFlags & 0x21042L) != 0) {
            TextViewBindingAdapter.setText(this.phoneField, viewModelPhoneValue);
        }
        if ((dirtyFlags & 0x20442L) != 0) {
            this.birthdayLabel.setText(viewModelPhoneDisplayHintRes);
        }
        if ((dirtyFlags & 0x20842L) != 0) {
            BindingAdaptersKt.setTextAppearance(this.birthdayLabel, viewModelPhoneTextColor);
        }
        if ((dirtyFlags & 0x20241L) != 0) {
            TextViewBindingAdapter.setText(this.emailField, viewModelSurnameValue);
        }
        if ((dirtyFlags & 0x200c1L) != 0) {
            this.saveText.setText(viewModelSurnameDisplayHintRes);
        }
        if ((dirtyFlags & 0x20050L) != 0) {
            ImageView saveButtonView = this.avatarEditView;
            // Both colors are resolved again on each pass that hits this mask; the enabled flag
            // comes from the view model's hasChanges observable, read above.
            BindingAdaptersKt.setClickEnabled(saveButtonView, mSaveCallback, viewModelIsSaveEnabledGet, getColorFromResource(saveButtonView, R.color.color_black), getColorFromResource(this.avatarEditView, R.color.color_gray_light));
        }
    }

    @Override
    public final void handleClick(int viewClickId, View view) {
        // The index comes from the IndexedClickListener that received the click; an index with no
        // case does nothing, as does a null view model or listener at click time.
        switch(viewClickId) {
            case 3: {
                ClientProfileEditScreenViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    Function0<Unit> viewModelChooseAvatarClickListener = viewModel.getChooseAvatarClickListener();
                    if (viewModelChooseAvatarClickListener != null) {
                        viewModelChooseAvatarClickListener.invoke();
                    }
                }
                break;
            }
            case 4: {
                ClientProfileEditScreenViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    Function0<Unit> viewModelOnClickLogout = viewModel.getOnClickLogout();
                    if (viewModelOnClickLogout != null) {
                        viewModelOnClickLogout.invoke();
                    }
                }
                break;
            }
            case 1: {
                ClientProfileEditScreenViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    Function0<Unit> viewModelNavigationClickListener = viewModel.getNavigationClickListener();
                    if (viewModelNavigationClickListener != null) {
                        viewModelNavigationClickListener.invoke();
                    }
                }
                break;
            }
            case 5: {
                // The presenter opens the password editor through this listener.
                ClientProfileEditScreenViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    Function0<Unit> viewModelPasswordEditClickListener = viewModel.getDeleteAvatarClickListener();
                    if (viewModelPasswordEditClickListener != null) {
                        viewModelPasswordEditClickListener.invoke();
                    }
                }
                break;
            }
        }
    }

    @Override
    public final Unit create(int index) {
        // The index is not checked, because the only IndexedThunk this binding creates uses index
        // 2; null is returned as the Unit result.
        ClientProfileEditScreenViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            Function0<Unit> viewModelOnClickSave = viewModel.getSaveClickListener();
            if (viewModelOnClickSave != null) {
                viewModelOnClickSave.invoke();
            }
        }
        return null;
    }
}
