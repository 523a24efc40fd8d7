/*
 * Holds a single root TextView for a layout that binds no variables. No observer or variable is
 * involved, so executeBindings only clears the pending flag, and the text view keeps whatever the
 * layout itself set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleTextBinding extends BaseEmptyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    /**
     * Root view from bindings[0]. It is kept so that its tag can be cleared after mapping.
     */
    @NonNull
    private final TextView textView;

    private long dirtyFlags = -1L;

    public SingleTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIdMap));
    }

    private SingleTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int index, Object view, int field) {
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
        // Every id is reported as set, although nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all this pass does, which makes hasPendingBindings return false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
