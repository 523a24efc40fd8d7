/*
 * Binds a layout whose root is a LinearLayout and that has no variables or bound views. The only
 * state is one dirty bit, set by invalidateAll. executeBindings just clears it, so
 * hasPendingBindings is true only between a rebind request and the next binding pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EmptyLinearBinding extends EmptyBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;

    private final LinearLayout rootLayout;

    private long mDirtyFlags;

    public EmptyLinearBinding(DataBindingComponent aBindingComponent, View aRoot) {
        this(aBindingComponent, aRoot,
                ViewDataBinding.mapBindings(aBindingComponent, aRoot, 1, INCLUDES, VIEWS_WITH_IDS));
    }

    private EmptyLinearBinding(DataBindingComponent aBindingComponent, View aRoot,
                               Object[] aBindings) {
        // Local field count 0: nothing is observed, so onFieldChange always returns false.
        super(aBindingComponent, aRoot, 0);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) aBindings[0];
        this.rootLayout.setTag(null);
        setRootTag(aRoot);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No views depend on any variable, so clearing the bit is the whole binding pass.
            this.mDirtyFlags = 0;
        }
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports true for every variable id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
