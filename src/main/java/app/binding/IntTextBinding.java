/*
 * Shows a nullable Integer in a single TextView. setValue, or setVariable with id 109, stores the
 * value, sets dirty bit 0x1 and requests a rebind; executeBindings later unboxes the value and
 * hands it to the view. invalidateAll sets bit 0x2, so the first pass runs even before any value
 * is set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IntTextBinding extends IntegerValueBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView titleView;

    private long mDirtyFlags = -1L;
    public IntTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private IntTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            );
        this.titleView = (android.widget.TextView) bindings[0];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 109 is the only variable accepted; any other id leaves the binding unchanged and
        // returns false.
        if (109 == variableId) {
            setValue((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValue(@Nullable Integer Value) {

        this.value = Value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int valueInt0 = 0;
        Integer Value = value;

        if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox maps null to 0. For example, a value of 5 stays 5 and a null becomes
                // 0.
                valueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(Value);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // An int argument selects TextView.setText(int), the overload that treats its argument
            // as a string resource id rather than as text to display.
            this.titleView.setText(valueInt0);
        }
    }
}
