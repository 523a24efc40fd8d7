/*
 * Binds a layout that holds a price label and value but has no bound expressions. The views are
 * located once in the constructor. The rebind cycle only clears the dirty flag, so nothing in this
 * class writes to the two text views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class TotalPriceBinding extends TwoTextBinding  {

    private static final ViewDataBinding.IncludedLayouts NO_INCLUDE_IDS = null;
    /**
     * Both text views are found by id, at slots 1 and 2, and passed to the superclass. Slot 0 is
     * the root layout.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll runs.
     */
    private long dirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout priceLayout;

    static {
        VIEW_IDS.put(level.travel.R.id.total_price_label, 1);
        VIEW_IDS.put(level.travel.R.id.total_price_value, 2);
    }

    public TotalPriceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, NO_INCLUDE_IDS, VIEW_IDS));
    }

    private TotalPriceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.priceLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.priceLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. It keeps hasPendingBindings true until executeBindings
                // clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // the layout has no bound expressions
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
