/*
 * Binds an employment form view model into six included child bindings inside a constraint root.
 * The setter marks 0x800 and invalidateAll marks 0x1000. executeBindings then reads the company,
 * phone, position, period and employment type fields from the model. It registers each one in its
 * own local slot, so that field's change notifications set one dirty bit, and pushes it into a
 * child binding. The header resource is read only after the setter or a full invalidation. The
 * children are contained bindings, so pending state, invalidation and execution all cascade from
 * this parent to them.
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
import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.DalravelFieldViewModel;
import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.DalravelMaskedFieldViewModel;
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.EmploymentViewModel;

public class DalravelFormBinding2 extends DalravelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven binding slots are used: index 0 is the root, and six layouts are included into it
        // at indexes 1–6 in the order listed. No views are found by id alone.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"cell_dalravel_simple_header", "dalravel_dropdown_field",
                "dalravel_text_field", "dalravel_dropdown_field", "dalravel_text_field",
                "dalravel_text_field_masked"}, new int[] {1, 2, 3, 4, 5, 6},
            new int[] {R.layout.cell_dalravel_simple_header, R.layout.dalravel_dropdown_field,
                R.layout.dalravel_text_field, R.layout.dalravel_dropdown_field,
                R.layout.dalravel_text_field, R.layout.dalravel_text_field_masked});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * All bits start set, so the binding reports pending work until the constructor's
     * invalidateAll narrows the value to 0x1000.
     */
    private long mDirtyFlags = -1L;

    public DalravelFormBinding2(@NonNull DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
            sIncludes, sViewsWithIds));
    }

    private DalravelFormBinding2(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Eleven local slots are reserved for observed objects. In this code, slots 1, 2, 7, 9 and
        // 10 are the ones registered in executeBindings.
        super(bindingComponent, root, 11, (DalraVelEditTextBinding) bindings[3],
            (CounterBinding) bindings[1], (DalravelUtilBinding) bindings[4],
            (MaskedFieldBinding) bindings[6], (DalraVelEditTextBinding) bindings[5],
            (DalravelUtilBinding) bindings[2]);
        // Marking each included binding as contained ties it to this binding. A child's rebind
        // request is then routed through the parent, and the child is executed from this binding's
        // executeBindings.
        setContainedBinding(mFormField);
        setContainedBinding(mSummaryView);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(mAmountView);
        setContainedBinding(mMaskedField);
        setContainedBinding(mSecondFormField);
        setContainedBinding(mSecondAmountView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending state includes every child. This returns true if any of the six still has
        // unexecuted changes, even when this binding's own flags are zero.
        if (mSummaryView.hasPendingBindings()) {
            return true;
        }
        if (mSecondAmountView.hasPendingBindings()) {
            return true;
        }
        if (mFormField.hasPendingBindings()) {
            return true;
        }
        if (mAmountView.hasPendingBindings()) {
            return true;
        }
        if (mSecondFormField.hasPendingBindings()) {
            return true;
        }
        if (mMaskedField.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1000 is contained in every field mask (0x1802, 0x1804, 0x1800, 0x1880, 0x1a00,
            // 0x1c00), so a full invalidation rereads all six values. The children are invalidated
            // too before this binding schedules its own pass.
            mDirtyFlags = 0x1000L;
        }
        mSummaryView.invalidateAll();
        mSecondAmountView.invalidateAll();
        mFormField.invalidateAll();
        mAmountView.invalidateAll();
        mSecondFormField.invalidateAll();
        mMaskedField.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the indexes passed to updateRegistration. Each handler below sets one
        // bit for its slot, from 0x1 for slot 0 up to 0x400 for slot 10, and reacts only to
        // fieldId 0.
        switch (localFieldId) {
            case 0:
                return onChangeDalravelHeaderState((DalraVelEditTextBinding) object, fieldId);
            case 1:
                return onChangeDalravelFieldOne((DalravelFieldViewModel) object, fieldId);
            case 2:
                return onChangeMaskedFieldViewModel((DalravelMaskedFieldViewModel) object, fieldId);
            case 3:
                return onChangeDalravelTextField((MaskedFieldBinding) object, fieldId);
            case 4:
                return onChangeDalravelTextFieldMasked((CounterBinding) object, fieldId);
            case 5:
                return onChangeDalravelDropdownA((DalravelUtilBinding) object, fieldId);
            case 6:
                return onChangeDalravelDropdownB((DalravelUtilBinding) object, fieldId);
            case 7:
                return onChangeDalravelFieldThree((DalravelFieldViewModel) object, fieldId);
            case 8:
                return onChangeDalravelHeader((DalraVelEditTextBinding) object, fieldId);
            case 9:
                return onChangeDalravelFieldTwo((DalravelFieldViewModel) object, fieldId);
            case 10:
                return onChangeDalravelFieldFour((DalravelFieldViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDalravelHeaderState(DalraVelEditTextBinding DalravelHeaderState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds the company field. A whole-object change on it sets 0x2, which matches only the
     * company mask 0x1802, so only that value is reread and passed to its child.
     */
    private boolean onChangeDalravelFieldOne(DalravelFieldViewModel DalravelFieldOne, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMaskedFieldViewModel(
        DalravelMaskedFieldViewModel MaskedFieldViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDalravelTextField(MaskedFieldBinding DalravelTextField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDalravelTextFieldMasked(CounterBinding DalravelTextFieldMasked,
        int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDalravelDropdownA(DalravelUtilBinding DalravelDropdownA, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDalravelDropdownB(DalravelUtilBinding DalravelDropdownB, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDalravelFieldThree(
        DalravelFieldViewModel DalravelFieldThree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDalravelHeader(DalraVelEditTextBinding DalravelHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDalravelFieldTwo(DalravelFieldViewModel DalravelFieldTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDalravelFieldFour(DalravelFieldViewModel DalravelFieldFour, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 235 is accepted; any other id returns false.
        if (235 == variableId) {
            setDalravelViewModel((EmploymentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen under the lock, so notifications arriving during the pass
            // mark a new pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EmploymentViewModel dalravelViewModel = mDalravelViewModel;
        DalravelFieldViewModel dalravelViewModelCompanyField = null;
        DalravelMaskedFieldViewModel dalravelViewModelPhoneField = null;
        int dalravelViewModelHeaderRes = 0;
        DalravelFieldViewModel dalravelViewModelPositionField = null;
        DalravelFieldViewModel dalravelViewModelPeriodField = null;
        DalravelFieldViewModel dalravelViewModelEmploymentTypeField = null;

        // 0x1e86 is the union of all field masks. If none of those bits is set, no getter is
        // called and no registration changes.
        if ((dirtyFlags & 0x1e86L) != 0) {
            // The company mask is its own slot bit 0x2 plus the setter bit 0x800 and the
            // invalidate bit 0x1000. For example, after setDalravelViewModel the flags hold 0x800,
            // every mask matches, and all fields are reread and re-registered.
            if ((dirtyFlags & 0x1802L) != 0) {
                if (dalravelViewModel != null) {
                    dalravelViewModelCompanyField = dalravelViewModel.getCompanyField();
                }
                // Registration runs even when the value is null and replaces whatever field object
                // slot 1 observed before. A stale field from a previous model can then no longer
                // mark this binding dirty.
                updateRegistration(1, dalravelViewModelCompanyField);
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                if (dalravelViewModel != null) {
                    dalravelViewModelPhoneField = dalravelViewModel.getPhoneField();
                }
                updateRegistration(2, dalravelViewModelPhoneField);
            }
            // No slot is registered for the header resource. A change to it inside the same model
            // is only picked up after the setter or invalidateAll runs again, and with a null
            // model it stays 0.
            if ((dirtyFlags & 0x1800L) != 0) {
                if (dalravelViewModel != null) {
                    dalravelViewModelHeaderRes = dalravelViewModel.getHeaderRes();
                }
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                if (dalravelViewModel != null) {
                    dalravelViewModelPositionField = dalravelViewModel.getPositionField();
                }
                updateRegistration(7, dalravelViewModelPositionField);
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                if (dalravelViewModel != null) {
                    dalravelViewModelPeriodField = dalravelViewModel.getPeriodField();
                }
                updateRegistration(9, dalravelViewModelPeriodField);
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                if (dalravelViewModel != null) {
                    dalravelViewModelEmploymentTypeField = dalravelViewModel.getEmploymentTypeField();
                }
                updateRegistration(10, dalravelViewModelEmploymentTypeField);
            }
        }
        // Each child receives a value only when its mask matched, using the same mask as the read
        // above. A child whose mask did not match keeps its current model.
        if ((dirtyFlags & 0x1802L) != 0) {
            this.mFormField.setModel(dalravelViewModelCompanyField);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            this.mSummaryView.setCounterValue(dalravelViewModelHeaderRes);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            this.mAmountView.setDalravelUtil(dalravelViewModelPeriodField);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            this.mMaskedField.setMaskedFieldModel(dalravelViewModelPhoneField);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            this.mSecondFormField.setModel(dalravelViewModelPositionField);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            this.mSecondAmountView.setDalravelUtil(dalravelViewModelEmploymentTypeField);
        }
        // Executing the children here applies the values just pushed within this same pass, rather
        // than waiting for each child's own scheduled rebind.
        ViewDataBinding.executeBindingsOn(mSummaryView);
        ViewDataBinding.executeBindingsOn(mSecondAmountView);
        ViewDataBinding.executeBindingsOn(mFormField);
        ViewDataBinding.executeBindingsOn(mAmountView);
        ViewDataBinding.executeBindingsOn(mSecondFormField);
        ViewDataBinding.executeBindingsOn(mMaskedField);
    }

    @Override
    public void setDalravelViewModel(
        @Nullable EmploymentViewModel DalravelViewModel) {
        // The model object itself is not registered in any slot; only the field objects read from
        // it are observed. Replacing the model is therefore signalled solely by bit 0x800.
        this.mDalravelViewModel = DalravelViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }
}
