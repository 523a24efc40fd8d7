/*
 * Shows or hides one TextView according to a nullable Boolean. setValue stores the value, sets
 * dirty bit 0x1 and requests a rebind. executeBindings later copies the dirty mask and sets it to
 * zero under the lock; if bit 0x1 or the full-pass bit 0x2 is set, it unboxes the value and
 * applies it through setVisibilityOrHide. The constructor calls invalidateAll, so the view gets
 * one pass even before any value arrives.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.BindingAdaptersKt;

public class BooleanTextBinding extends BooleanBindingBase  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // runtime
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId,  Object object, int fieldId) {
        return false;
    }

    public BooleanTextBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent
     bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private BooleanTextBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent
     bindingComponent, @androidx.annotation.NonNull View root, @androidx.annotation.NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
        );
        this.closed.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the mask in one locked step means a setValue that lands during the
        // pass sets a fresh bit and requests another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.Boolean value = mValue;
        boolean valueUnboxed = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null Boolean into false, so with no value the view receives false
            // for its visibility flag.
            valueUnboxed = ViewDataBinding.safeUnbox(value);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.setVisibilityOrHide(this.closed, valueUnboxed, false);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 43 is accepted; any other id returns false and changes nothing.
        if (43 != variableId) {
            variableSet = false;
        } else {
        setValue((java.lang.Boolean) variable);
        }
        return variableSet;
    }

    @Override
    public void setValue(@androidx.annotation.Nullable java.lang.Boolean Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): Value
        flag 1 (0x2L): null
    flag mapping end*/
}
