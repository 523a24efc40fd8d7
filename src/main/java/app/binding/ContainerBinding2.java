/*
 * Binds a layout that has no data variables: a root ConstraintLayout holding a CoordinatorLayout
 * (id compose) and a FrameLayout (id fragment_placeholder), both found by id. The class tracks a
 * single dirty bit set by invalidateAll. executeBindings only clears it, since there are no values
 * to apply.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.R;

public class ContainerBinding2 extends CoordinatorBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.compose, 1);
        sViewsWithIds.put(R.id.fragment_placeholder, 2);
    }

    private long dirtyFlags = -1L;

    public ContainerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }

    private ContainerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots. Array slot 0 is the root ConstraintLayout, and slots 1 and 2 come
        // from sViewsWithIds.
        super(bindingComponent, root, 0
                , (CoordinatorLayout) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (FrameLayout) bindings[2]
        );

        // this.root is the superclass's ConstraintLayout field (array slot 0), not the root
        // parameter passed to setRootTag.
        this.root.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing to apply, so clearing the flag is all a pass does; hasPendingBindings then
        // reports false.
        synchronized (this) {
            dirtyFlags = 0L;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // Reports true for every id and stores nothing; executeBindings reads no variable.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
