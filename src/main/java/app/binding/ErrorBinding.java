/*
 * Binds a static error card layout: it locates the card root, the title, the message and the retry
 * button and hands them to the superclass, but evaluates no expressions. Its dirty state only
 * records whether the initial pass has run; after that the binding reports no pending work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.R;

public class ErrorBinding extends CardButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag. Each number is the view's slot
        // in the array returned by mapBindings, and slot 0 is the root card.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_title, 1);
        sViewsWithIds.put(R.id.error_message, 2);
        sViewsWithIds.put(R.id.retry, 3);
    }

    private long dirtyFlags = -1;

    public ErrorBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ErrorBinding(DataBindingComponent bindingComponent,
                         @NonNull View root,
                         Object[] bindings) {
        // The superclass takes the message (slot 2) before the title (slot 1), then the card (slot
        // 0) and the retry button (slot 3).
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1],
                (androidx.cardview.widget.CardView) bindings[0],
                (android.widget.Button) bindings[3]);
        // Only the card carried a binding tag; the other views were located through sViewsWithIds.
        this.card.setTag(null);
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
    public boolean setVariable(int variableId, @NonNull Object variable) {
        // Reports every variable as set even though nothing is stored or cast, so no id is ever
        // rejected.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, the pass only clears the flags, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
