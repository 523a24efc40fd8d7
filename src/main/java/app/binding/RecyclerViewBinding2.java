/*
 * Binds a CardItems list and an optional item decoration to a layout that is a single
 * RecyclerView. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings then swaps the decoration, configures the list on the first pass and installs
 * the list items. It keeps the decoration it last applied so the next swap can replace it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import level.travel.presentation.BindingAdaptersKt;

public class RecyclerViewBinding2 extends ListDecorationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // decoration applied on the previous binding pass, so it can be replaced
    private RecyclerView.ItemDecoration oldDecoration;
    private final RecyclerView recyclerView;
    /**
     * Bit 0x1 marks a new model, 0x2 a new decoration and 0x4 a full invalidation. The
     * constructor's invalidateAll replaces the initial all-ones value with 0x4.
     */
    private long dirtyFlags = -1;

    public RecyclerViewBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private RecyclerViewBinding2(DataBindingComponent bindingComponent,
                                 @NonNull View root,
                                 Object[] bindings) {
        // The 0 reserves no observable slots, so neither variable is watched for internal changes;
        // only the setters trigger rebinds.
        super(bindingComponent, root, 0
        );
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Id 2 routes to the model and id 50 to the decoration. Any other id returns false, and a
        // value of the wrong type fails its cast.
        if (2 == variableId) {
            setModel((app.ui.list.CardItems) variable);
        } else if (50 == variableId) {
            setDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable app.ui.list.CardItems Model) {

        this.mModel = Model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration Decoration) {

        this.mDecoration = Decoration;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.ui.list.CardItems model = mModel;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration decoration = mDecoration;
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Receives both the decoration from the previous pass and the new one. Example: with
            // d1 installed, setDecoration(d2) sets 0x2, so this call gets d1 and d2, the list
            // setup below is skipped because 0x5 is clear, and oldDecoration becomes d2.
            BindingAdaptersKt.setItemDecoration(this.recyclerView, this.oldDecoration, decoration);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on full invalidation, so normally once after construction.
            this.recyclerView.setPreserveFocusAfterLayout(false);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Also runs on the first pass, so the list is set up even when no model has been set
            // yet, in which case it receives null.
            BindingAdaptersKt.setupRecyclerView(this.recyclerView, model, false, false, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Updated only after the swap above, so that call still sees the previous decoration.
            this.oldDecoration = decoration;
        }
    }
}
