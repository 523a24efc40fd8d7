/*
 * Wraps a NoteSimpleView root in a binding that has no variables and nothing to apply.
 * invalidateAll sets bit 0x1 and requests a rebind; the pass then just zeroes the mask. The only
 * visible effect of a rebind is that hasPendingBindings turns false.
 */
package app.binding;

import android.view.View;

public class NoteSimpleBinding extends NoteBindingBase  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // runtime
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId,  Object object, int fieldId) {
        return false;
    }

    public NoteSimpleBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent
     bindingComponent, @androidx.annotation.NonNull View root) {
        // A single slot: the root view is the note view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private NoteSimpleBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent
     bindingComponent, @androidx.annotation.NonNull View root, @androidx.annotation.NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (level.travel.presentation.custom_views.notes.NoteSimpleView) bindings[0]
        );
        this.mNoteView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The mask is zeroed without being examined because no binding expression depends on it.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 exists only to mark that a pass is due.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns true for every id and ignores the value passed in.
        boolean variableSet = true;
            return variableSet;
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
