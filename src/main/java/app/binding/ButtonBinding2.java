/*
 * Binds a layout whose only mapped view is a Button, and it has no variables. The button goes to
 * SingleButtonBinding, and the dirty flag records only whether an executeBindings pass has run
 * since the last invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public class ButtonBinding2 extends SingleButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public ButtonBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings looks for 1 view, with no includes and no lookups by id, so slot 0 is the
        // button itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ButtonBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[0]
        );
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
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
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * No value is bound to the button, so this pass only clears the flag that hasPendingBindings
     * reads.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Declared after the methods but still all ones when the object is built; the constructor's
     * invalidateAll then narrows it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
