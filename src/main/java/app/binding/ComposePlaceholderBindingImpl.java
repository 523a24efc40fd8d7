/*
 * Maps a root frame and four child views (a coordinator, a constraint layout, a frame and a space)
 * into the base class fields, and binds no data. With no variables or observed fields, setVariable
 * and onFieldChange always return false. executeBindings only clears the bit that invalidateAll
 * set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_explore: a placeholder whose coordinator receives a ComposeView from the
 * fragment (explore, search). No variables, so nothing is bound.
 */
public class ComposePlaceholderBindingImpl extends MainLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout mRoot;
    // flags: 0x1 full rebind
    private long mDirtyFlags = -1L;

    public ComposePlaceholderBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // There are five slots: the root at 0 and the four children at 1 to 4. With no id map, all
        // of them are found by binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ComposePlaceholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. The casts follow the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (CoordinatorLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , (Space) bindings[4]
            );
        this.mRoot = (FrameLayout) bindings[0];
        // Clears the binding tags on the root and each child after mapping.
        this.mRoot.setTag(null);
        this.mCoordinator.setTag(null);
        this.mConstraint.setTag(null);
        this.mFrame.setTag(null);
        this.mSpace.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit and marks the single pending pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind; clearing the bit makes hasPendingBindings return false
            // after the pass.
            mDirtyFlags = 0;
        }
    }
}
