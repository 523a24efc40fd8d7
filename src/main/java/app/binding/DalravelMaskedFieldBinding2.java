/*
 * Wraps one included masked text field layout and feeds it the phone field model taken from a
 * PhoneFieldViewModel. setViewModel stores the view model and requests a rebind. executeBindings
 * then reads getPhoneField, registers that object as local field 1 so its changes trigger rebinds,
 * passes it to the included binding and runs the included binding's own pending work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.R;
import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.DalravelMaskedFieldViewModel;
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.PhoneFieldViewModel;

public class DalravelMaskedFieldBinding2 extends DalravelBinding5 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bit meanings: 0x1 is the included binding, 0x2 is the phone field object, 0x4 is a new view
     * model and 0x8 is a full invalidation.
     */
    private long mDirtyFlags = -1L;

    static {
        // The root at slot 0 includes dalravel_text_field_masked at slot 1. No other view needs an
        // id, so sViewsWithIds is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
                new String[]{"dalravel_text_field_masked"},
                new int[]{1},
                new int[]{R.layout.dalravel_text_field_masked});
        sViewsWithIds = null;
    }

    public DalravelMaskedFieldBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DalravelMaskedFieldBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 2 is the number of local observable fields: id 0 for the included binding and id 1
        // for the phone field.
        super(bindingComponent, root, 2
                , (MaskedFieldBinding) bindings[1]
        );
        setContainedBinding(maskedField);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        maskedField.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (maskedField.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (235 == variableId) {
            setViewModel((PhoneFieldViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PhoneFieldViewModel viewModel) {
        // There is no updateRegistration here; only the object returned by getPhoneField is
        // observed.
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
                return onChangeTextFieldBinding((MaskedFieldBinding) object, fieldId);
            case 1:
                return onChangeMaskedFieldViewModel((DalravelMaskedFieldViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTextFieldBinding(MaskedFieldBinding TextFieldBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMaskedFieldViewModel(DalravelMaskedFieldViewModel MaskedFieldViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DalravelMaskedFieldViewModel maskedFieldViewModel = null;
        PhoneFieldViewModel phoneViewModel = this.mViewModel;

        // 0xe covers the phone field bit, a new view model and a full invalidation. Example:
        // setViewModel sets 0x4, and 0x4 & 0xe is nonzero, so the field is read and registered
        // again, which drops the listener on any previous field. A null view model registers null
        // and passes null down.
        if ((dirtyFlags & 0xeL) != 0) {
            if (phoneViewModel != null) {
                maskedFieldViewModel = phoneViewModel.getPhoneField();
            }
            updateRegistration(1, maskedFieldViewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            maskedField.setMaskedFieldModel(maskedFieldViewModel);
        }
        // Runs after the model is set, so the included field renders it in this same pass.
        ViewDataBinding.executeBindingsOn(maskedField);
    }
}
