/*
 * Binds a constraint layout holding a name text view and a rich text description, both found by
 * view id, with no variables or observables, so a binding pass only clears the dirty state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.R;

public class RichTextBinding2 extends app.binding.RichTextBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // viewIds maps the name view to index 1 and the description to index 2 so mapBindings can
        // find them by id; the root fills index 0.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.name, 1);
        viewIds.put(R.id.description, 2);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RichTextBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private RichTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Zero observable slots; the description from index 2 and the name from index 1 are handed
        // to the superclass in that order.
        super(bindingComponent, root, 0
                , (level.travel.presentation.custom_views.RichTextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root carries a binding marker to clear; the two child views are located by id
        // instead.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so clearing the bits is enough to make hasPendingBindings false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
