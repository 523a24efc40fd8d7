/*
 * Binds a hotel facilities item view that is also the layout root. The binding has no variables
 * and no observed fields, so its only state is the dirty flag, which marks a pending pass until
 * executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.hotel.facilities.HotelFacilitiesItemView;

public class HotelFacilitiesBinding extends HotelFacilitiesItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    
    private static final SparseIntArray viewsWithIds;
    
    static  {
        includes = null;
        viewsWithIds = null;
    }

    public HotelFacilitiesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the facilities view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private HotelFacilitiesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed on is the number of observed local fields, which is why onFieldChange never
        // has a change to report.
        super(bindingComponent, root, 0
            , (HotelFacilitiesItemView) bindings[0]
            );
        this.facilitiesView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Nothing is pushed to the view. Clearing the flags only makes hasPendingBindings return
        // false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
