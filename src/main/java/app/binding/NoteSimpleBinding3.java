/*
 * Concrete binding for a layout whose root is a single NoteSimpleView. It binds no data: it
 * accepts any variable without storing it, and executeBindings only clears the pending flag.
 * invalidateAll sets that flag, so hasPendingBindings reports true until the next executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.custom_views.notes.NoteSimpleView;

public class NoteSimpleBinding3 extends NoteSimpleBinding2 {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    private NoteSimpleBinding3(DataBindingComponent component, View root, Object[] bindings) {
        // bindings[0] is both the root and the NoteSimpleView passed to the superclass.
        // localFieldCount 0 means nothing is observed.
        super(component, root, 0, (NoteSimpleView) bindings[0]);
        this.mDirtyFlags = -1L;
        this.noteView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public NoteSimpleBinding3(DataBindingComponent component, View root) {
        // One view is collected by tag, and there are no includes or id-mapped views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and keeps nothing, so callers always see the variable
        // as handled.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole bind step, because no view values depend on data here.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding as pending, and executeBindings resets it to 0.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
