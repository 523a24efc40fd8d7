/*
 * Maps a layout whose root is one text view and binds nothing to it. With no variables, each pass
 * only clears the full-rebind bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_hotel_details_short_info: the hotel's short info text. No variables, so nothing is bound.
 */
public class FadeTextBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView mRoot;
    // flags: 0x1 full rebind
    private long mDirtyFlags = -1L;

    public FadeTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has one slot, which holds the root text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FadeTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no field is observed.
        super(bindingComponent, root, 0);
        this.mRoot = (TextView) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is the only flag: one full pass.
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
        // Every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the bit with nothing to bind.
            mDirtyFlags = 0;
        }
    }
}
