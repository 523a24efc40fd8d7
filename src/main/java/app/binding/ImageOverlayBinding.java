/*
 * Shows an image from a URL, with an overlay view whose visibility follows a selected flag. Each
 * of the two setters sets its own dirty bit and schedules a rebind. executeBindings reloads the
 * image only when the URL bit or the initial bit is set, and updates the overlay only when the
 * flag bit or the initial bit is set. Neither value is observable, so only the setters and
 * invalidateAll trigger work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.BindingAdaptersKt;

public class ImageOverlayBinding extends ImageStateBinding  {

    private static final ViewDataBinding.IncludedLayouts NO_INCLUDE_IDS = null;
    private static final SparseIntArray NO_VIEW_IDS = null;
    private final android.widget.FrameLayout container;
    private final View overlay;

    // bit 0: imageUrl, bit 1: selected, bit 2: initial binding
    private long dirtyFlags = -1L;

    public ImageOverlayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three views are collected: the frame root (0), the image view passed to the superclass
        // (1) and the overlay (2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, NO_INCLUDE_IDS, NO_VIEW_IDS));
    }

    private ImageOverlayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mImageView.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.overlay = (View) bindings[2];
        this.overlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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
        if (231 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (246 == variableId) {
            // The value is unboxed into setSelected, so it must be a non-null Boolean.
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageUrl(java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(246);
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
        java.lang.String imageUrl = mImageUrl;
        boolean selected = mSelected;

        if ((dirtyFlags & 0x5L) != 0) {
            // Mask 0x5 covers a new URL and the initial pass. A null URL is passed through
            // unchanged.
            BindingAdaptersKt.loadImage(this.mImageView, imageUrl, false, false, false);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: setSelected(true) leaves the flags at 0x2. Since 0x2 & 0x5 is zero, the
            // image is not reloaded, while 0x2 & 0x6 is nonzero, so only the overlay's visibility
            // changes.
            this.overlay.setVisibility(BindingAdaptersKt.toVisibility(selected));
        }
    }
}
