/*
 * Loads one url into a gallery image cell. setUrl sets bit 0x1 and invalidateAll sets 0x2. When
 * either bit is set, executeBindings passes the current url to BindingAdaptersKt.loadImage.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.BindingAdaptersKt;

/**
 * Binding of item_gallery_image (one gallery photo): the url is loaded into the image, fitted
 * to the cell, without a placeholder.
 */
public class ImageUrlBindingImpl extends ImageUrlBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout mRoot;
    // flags: 0x1 url, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public ImageUrlBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root frame, 1 is the ImageView handed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ImageUrlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mImageView.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (235 == variableId) {
            // Only id 235 is taken. The value must be a String or null, or the cast throws
            // ClassCastException.
            setUrl((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setUrl(@Nullable String url) {
        this.mUrl = url;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        // Only schedules the rebind; the image changes when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String url = mUrl;
        // There is no null check here, so a null url is still handed to loadImage, and what is
        // shown then is up to that adapter. The flags were cleared under the lock before the load,
        // so a setUrl arriving during the load marks a new pass instead of being lost.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.loadImage(this.mImageView, url, false, true, false);
        }
    }
}
