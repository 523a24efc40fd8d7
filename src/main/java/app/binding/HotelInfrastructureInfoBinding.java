/*
 * Binds a layout whose only view is the root info view, with no variables and no observables, so a
 * binding pass only clears the dirty state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HotelInfrastructureInfoBinding extends app.binding.EmptyBinding2 {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds = null;

    // views
    @NonNull
    private final level.travel.presentation.components.features.hotel.placeholder.HotelInfrastructureInfoEmptyView infoView;

    public HotelInfrastructureInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One entry: the root view at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIds));
    }

    private HotelInfrastructureInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Zero observable slots, matching onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
        );
        this.infoView = (level.travel.presentation.components.features.hotel.placeholder.HotelInfrastructureInfoEmptyView) bindings[0];
        this.infoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough to make hasPendingBindings true until the next executeBindings
            // clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits is all a pass does; there is nothing to write to the view.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
