/*
 * Binds a layout of two radio buttons, each with a text label, inside a constraint-layout root. It
 * only maps views into slots and hands them to the parent constructor. With no variables and no
 * observed fields, a binding pass has nothing to write and just clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.R;

public class DeliveryOptionsBinding extends RadioOptionsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // These ids go to slots 1 to 4, and slot 0 holds the root container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_button_instant, 1);
        sViewsWithIds.put(R.id.text_instant, 2);
        sViewsWithIds.put(R.id.radio_button_all, 3);
        sViewsWithIds.put(R.id.text_all, 4);
    }

    private long mDirtyFlags = -1L;

    public DeliveryOptionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DeliveryOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observed slots, which is why onFieldChange always returns
        // false. The casts follow the parent's parameter order, so slot 3 comes first.
        super(bindingComponent, root, 0
                , (android.widget.RadioButton) bindings[3]
                , (android.widget.RadioButton) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        this.container.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This bit only marks the first pass as pending, since executeBindings tests no bits.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
