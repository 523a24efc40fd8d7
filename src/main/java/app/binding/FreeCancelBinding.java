/*
 * Shows a single label string in a text view inside a LinearLayout. setLabel stores the string in
 * the inherited mTitle field, marks bit 0 and schedules a rebind. executeBindings then writes the
 * string into labelView, the view at slot 1. The view at slot 2, found by id, is handed to the
 * superclass and is not written here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import level.travel.R;

public class FreeCancelBinding extends TitleBinding  {

    private static final ViewDataBinding.IncludedLayouts NO_INCLUDE_IDS = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.free_cancel_label, 2);
    }
    private final android.widget.LinearLayout container;
    private final TextView labelView;

    // bit 0: label, bit 1: initial binding
    private long dirtyFlags = -1L;

    public FreeCancelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three views are collected: the root container (0), the bound label (1) and the
        // free-cancel label found by id (2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, NO_INCLUDE_IDS, VIEW_IDS));
    }

    private FreeCancelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            // Variable id 31 is the only one accepted, and its value must be a String or null. Any
            // other id returns false.
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Not registered as observable, so the text changes only when this setter or invalidateAll
     * runs again.
     */
    public void setLabel(String Label) {
        this.mTitle = Label;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String label = mTitle;

        // Mask 0x3 covers a new label and the initial pass. The text is therefore written once at
        // start even if no label was set, in which case it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, label);
        }
    }
}
