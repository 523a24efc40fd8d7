/*
 * Binds a residence cell made of two included layouts and a Group, all driven by one
 * DalravelResidenceViewModel. The included header row receives the whole view model, the included
 * address row receives the view model's header value, and the Group's visibility follows the
 * negated checked observable. The checked observable is registered as local field 1, so toggling
 * it rebinds only the Group. The included rows are refreshed only for a new view model or a full
 * invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.AddressViewModel;
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.DalravelResidenceViewModel;

/**
 * Shows a residence header row and an address row for DalravelResidenceViewModel, and toggles a
 * Group from the checked flag. Bit 0x1 is the header row, 0x2 the checked observable, 0x4 the
 * address row, 0x8 a new view model, and 0x10 invalidateAll.
 */
public class DalravelResidenceBinding extends DalravelSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final Group mboundView1;
    private long mDirtyFlags = -1L;

    static {
        // There are four slots: the root at 0 and the Group at 1, with the header include at 2 and
        // the address include at 3 inside the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"cell_dalravel_residence_header", "cell_dalravel_address_data_item"},
                new int[]{2, 3},
                new int[]{R.layout.cell_dalravel_residence_header, R.layout.cell_dalravel_address_data_item});
        sViewsWithIds = null;
    }

    public DalravelResidenceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DalravelResidenceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 3 is the number of local fields, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3
                , (DalraVelBinding) bindings[3]
                , (CheckableItemBinding) bindings[2]
        );
        setContainedBinding(dalravel);
        setContainedBinding(checkableItem);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Group) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // The included rows are invalidated as well, so they re-render everything on the next
        // pass.
        checkableItem.invalidateAll();
        dalravel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (checkableItem.hasPendingBindings()) {
            return true;
        }
        if (dalravel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (235 == variableId) {
            setViewModel((DalravelResidenceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DalravelResidenceViewModel viewModel) {
        // The view model itself is not registered; only its checked observable is, and that
        // happens during executeBindings.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeaderBinding((CheckableItemBinding) object, fieldId);
            case 1:
                return onChangeFlagObservable((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeAddressDataBinding((DalraVelBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeaderBinding(CheckableItemBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlagObservable(ObservableBoolean FlagObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddressDataBinding(DalraVelBinding AddressDataBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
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
        boolean flagObservableGet = false;
        level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.DalravelResidenceViewModel residenceViewModel = this.mViewModel;
        androidx.databinding.ObservableBoolean flagObservable = null;
        AddressViewModel headerDalravelViewModel = null;
        int residenceViewModelCheckedFlagObservableGetViewVISIBLEViewGONE = 0;

        // 0x1a is the checked bit plus a new view model and a full invalidation. The checked
        // observable is read again in each of those cases, so the registration below moves to a
        // replaced observable.
        if ((dirtyFlags & 0x1aL) != 0) {


            // The header is read only for a new view model or a full invalidation (0x18), because
            // a checked toggle cannot change it.
            if ((dirtyFlags & 0x18L) != 0) {
                if (residenceViewModel != null) {
                    // read residenceViewModel.header
                    headerDalravelViewModel = residenceViewModel.getHeader();
                }
            }
            if (residenceViewModel != null) {
                // read residenceViewModel.checked
                flagObservable = residenceViewModel.getChecked();
            }
            // A null view model registers null, which drops any previous listener, and the flag
            // stays false.
            updateRegistration(1, flagObservable);


            if (flagObservable != null) {
                // read residenceViewModel.checked.get()
                flagObservableGet = flagObservable.get();
            }
            // The Group takes toVisibility of the negated flag. Example: checked true gives
            // toVisibility(false), and checked false or a missing observable gives
            // toVisibility(true).
            residenceViewModelCheckedFlagObservableGetViewVISIBLEViewGONE = BindingAdaptersKt.toVisibility(flagObservableGet ^ true);
        }
        // The address row receives getHeader(), while the header row receives the whole residence
        // view model.
        if ((dirtyFlags & 0x18L) != 0) {

            dalravel.setDalravelViewModel(headerDalravelViewModel);
            checkableItem.setViewModel(residenceViewModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView1.setVisibility(residenceViewModelCheckedFlagObservableGetViewVISIBLEViewGONE);
        }
        // The included rows run their own pending bindings after their models are set in this
        // pass.
        ViewDataBinding.executeBindingsOn(checkableItem);
        ViewDataBinding.executeBindingsOn(dalravel);
    }
}
