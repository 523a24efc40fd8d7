/*
 * Binds a layout whose only mapped view is an AdFoxNativeBannerView and which has no variables or
 * observed fields, so a rebind only clears the dirty bit. The public constructor maps the root
 * into a one-slot array. The private constructor hands slot 0 to the parent as adView, and
 * invalidateAll then schedules the first pass, which writes nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.core.ads.AdFoxNativeBannerView;

public class AdFoxBannerBinding extends AdFoxNativeBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public AdFoxBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a one-element array; with no includes and no id table,
        // slot 0 is the only view it can fill.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AdFoxBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AdFoxNativeBannerView) bindings[0]
            );
        // Clears the tag that mapBindings used to locate this view.
        this.adView.setTag(null);
        setRootTag(root);
        // Sets bit 0 so that hasPendingBindings reports true until the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this class uses, so assigning it has the same effect as
                // OR-ing it in.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, because no field here holds a variable.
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
        synchronized(this) {
            // There is nothing to write to views, so clearing the flags is all a pass does.
            mDirtyFlags = 0;
        }
    }
    // bit 0: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
