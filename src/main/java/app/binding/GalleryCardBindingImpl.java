/*
 * Feeds a CardItems model to a RecyclerView. setModel stores the model and marks it dirty, and
 * executeBindings passes it to setupRecyclerView. The model is not observed, so the list is set up
 * again only when setModel is called again or a full rebind runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.CardItems;
import level.travel.presentation.BindingAdaptersKt;

/**
 * Binding of item_checkout_tourists (CheckoutTouristsSection): the tourists' document cards, a
 * CardItems model fed to the vertical RecyclerView.
 */
public class GalleryCardBindingImpl extends ListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mRoot;
    // flags: 0x1 model, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public GalleryCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: the root frame at 0 and the RecyclerView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private GalleryCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, and setModel calls no updateRegistration.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit; setModel uses 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 235 carries the model; any other id returns false.
        if (235 == variableId) {
            setModel((CardItems) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable CardItems model) {
        this.mModel = model;
        synchronized(this) {
            // ORing keeps a pending full rebind set alongside the model bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing is registered for observation.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CardItems model = mModel;
        // Runs when either bit is set, and only with a non-null model. A null model leaves the
        // RecyclerView as it was. For example, with dirtyFlags 0x1 and a model set,
        // setupRecyclerView gets that model once.
        if ((dirtyFlags & 0x3L) != 0 && model != null) {
            BindingAdaptersKt.setupRecyclerView(this.mRecyclerView, model, false, false, null);
        }
    }
}
