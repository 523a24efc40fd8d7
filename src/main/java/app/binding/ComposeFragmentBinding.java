/*
 * Binds a layout that has no variables: a ConstraintLayout root holding a Space, a
 * CoordinatorLayout with id compose and a FrameLayout fragment placeholder. The only binding sets
 * the Space's visibility from the constant true. It runs only on a full pass, when invalidateAll
 * has set bit 0x1.
 */
package app.binding;

import android.view.View;

import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;

public class ComposeFragmentBinding extends CoordinatorBindingBase  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    // runtime
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId,  Object object, int fieldId) {
        return false;
    }

    public ComposeFragmentBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent
     bindingComponent, @androidx.annotation.NonNull View root) {
        // Four slots: 0 the constraint root, 1 the space, 2 the compose coordinator and 3 the
        // fragment placeholder; the last two are placed through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ComposeFragmentBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent
     bindingComponent, @androidx.annotation.NonNull View root, @androidx.annotation.NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.Space) bindings[1]
        );
        // Tags are cleared only on the two views that are not found by id.
        this.mConstraintLayout.setTag(null);
        this.mSpace.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // The argument is fixed, so every repeat of this pass applies the same visibility.
            this.mSpace.setVisibility(BindingAdaptersKt.toVisibility(true));
        }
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Any id returns true, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.compose, 2);
        sViewsWithIds.put(R.id.fragment_placeholder, 3);
    }
}
