/*
 * Binds a frame whose child is a fragment container view found by id rather than by tag. There are
 * no variables, so each pass binds nothing and only clears the dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import level.travel.R;

/**
 * compose_compact_search: a frame holding the compact search fragment's container. No variables.
 */
public class FragmentContainerBindingImpl extends CompactSearchBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The container has no binding tag, so its id maps it to slot 1.
        sViewsWithIds.put(R.id.compact_search_container, 1);
    }
    private final FrameLayout mRoot;
    private long mDirtyFlags = -1L;

    public FragmentContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are two slots: the root at 0 and the container at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0; the container view is handed to the base class.
        super(bindingComponent, root, 0, (FragmentContainerView) bindings[1]);
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the single full-rebind bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the bit; there is nothing to bind.
            mDirtyFlags = 0;
        }
    }
}
