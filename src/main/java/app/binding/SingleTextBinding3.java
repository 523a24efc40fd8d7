/*
 * Binds a layout whose only view is a TextView root, with no variables and no observed fields, so
 * a bind does nothing but clear the pending flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleTextBinding3 extends SingleTextBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts NO_INCLUDES = null;
    @Nullable
    private static final android.util.SparseIntArray NO_VIEWS = null;
    // dirty flags
    private long dirtyFlags = -1L;

    public SingleTextBinding3(@NonNull DataBindingComponent bindingComponent,
                              @NonNull View root) {
        // One slot: the root TextView at slot 0 becomes the superclass label field; no ids are
        // looked up.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, NO_INCLUDES, NO_VIEWS));
    }

    private SingleTextBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[0]

        );
        // Clears the binding tag that mapBindings used to find the label.
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so the pass only clears the flag that invalidateAll set.
            this.dirtyFlags = 0;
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
        synchronized(this) {
            // 0x1 replaces the initial -1 and keeps hasPendingBindings true until the scheduled
            // pass clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
