/*
 * Binds an AddressViewModel to a ConstraintLayout that includes two layouts,
 * cell_dalravel_simple_header and cell_dalravel_address_data_item. executeBindings hands the view
 * model to the address binding and its header resource id to the header binding, then runs both
 * included bindings. hasPendingBindings and invalidateAll also reach into both of them. Bit 0x4
 * marks a new view model and 0x8 a full invalidation; either one pushes both values again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.R;
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.AddressViewModel;

public class DalravelBinding4 extends DalravelBinding3 {

    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The header goes into array slot 1 and the address item into slot 2, matching the casts
        // in the constructor.
        includes.setIncludes(0, new String[]{"cell_dalravel_simple_header", "cell_dalravel_address_data_item"}, new int[]{1, 2}, new int[]{R.layout.cell_dalravel_simple_header, R.layout.cell_dalravel_address_data_item});
        sViewsWithIds = null;
    }

    private final ConstraintLayout constraintLayout;
    private long dirtyFlags = -1L;

    public DalravelBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }

    private DalravelBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots, 0 for counter and 1 for dalravel, dispatched in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (DalraVelBinding) bindings[2]
                , (CounterBinding) bindings[1]
        );
        // Both included bindings are registered as contained, so their rebinding runs from this
        // binding.
        setContainedBinding(this.dalravel);
        setContainedBinding(this.counter);

        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    /**
     * Callback for slot 1. A whole-object change (id 0) sets 0x2 and reports the change as
     * handled; any other id returns false.
     */
    private boolean onChangeAddressItem(DalraVelBinding dalraVelBinding, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeHeaderItem(CounterBinding counter, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }

            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int headerRes = 0;
        AddressViewModel dalravelViewModel1 = viewModel;

        // Mask 12 is 0x4 | 0x8. A null view model gives the header resource 0.
        if ((dirtyFlags & 12L) != 0L) {
            headerRes = dalravelViewModel1 != null ? dalravelViewModel1.getHeaderRes() : 0;
        }

        // The view model and the header id are pushed together, so the two included layouts never
        // see values from different view models.
        if ((dirtyFlags & 12L) != 0L) {
            this.dalravel.setDalravelViewModel(dalravelViewModel1);
            this.counter.setCounterValue(headerRes);
        }
        // The header binding runs first, then the address binding, each after its value was set
        // above.
        executeBindingsOn(this.counter);
        executeBindingsOn(this.dalravel);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        if (this.counter.hasPendingBindings())
            return true;

        if (this.dalravel.hasPendingBindings())
            return true;

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside mask 12, so the next pass pushes both values again.
            dirtyFlags = 0x8L;
        }

        // Both included bindings are invalidated as well, so a full rebind reaches all three
        // layouts.
        this.counter.invalidateAll();
        this.dalravel.invalidateAll();

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeaderItem((CounterBinding) object, fieldId);
            case 1:
                return onChangeAddressItem((DalraVelBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // Only id 235 is accepted; any other id returns false.
        if (235 == variableId) {
            setViewModel((AddressViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(AddressViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            dirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(235);
        super.requestRebind();
    }
}
