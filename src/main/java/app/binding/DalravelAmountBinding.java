/*
 * Binds one nullable Integer counter to a single TextView. setCounterValue, or setVariable with
 * the matching id, stores the value, sets dirty bit 1 and requests a rebind, while invalidateAll
 * sets bit 2. executeBindings then takes and clears the bits under the lock and writes the value
 * into counterText when either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DalravelAmountBinding extends CounterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // Bit set of pending changes; -1 marks everything dirty.
    private long dirtyFlags;

    public DalravelAmountBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings scans the root for a single view; with no includes and no id-only views,
        // slot 0 of the result is the TextView itself.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer num = this.mCounterValue;
        int value;
        long changed = flags & 3;
        if (changed != 0) {
            // safeUnbox turns a null counter into 0. The int then goes to TextView.setText(int),
            // which reads its argument as a string resource id.
            value = ViewDataBinding.safeUnbox(num);
        } else {
            value = 0;
        }
        if (changed != 0) {
            this.counterText.setText(value);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable is ever registered here, so there is never a field change to record.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 109 is the same id that setCounterValue reports through notifyPropertyChanged; any other
        // id is refused with false.
        if (109 == variableId) {
            setCounterValue((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCounterValue(Integer num) {
        this.mCounterValue = num;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    private DalravelAmountBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[0]);
        this.dirtyFlags = -1L;
        this.counterText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
