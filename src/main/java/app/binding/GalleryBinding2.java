/*
 * Maps a gallery screen's views (close button, background view, vertical drag layout and pager)
 * into the base class fields and binds no data. With no variables or observed fields, each pass
 * only clears the full-rebind bit that invalidateAll set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.custom_views.MultiTouchViewPager;
import level.travel.presentation.user_story.tour_feed.modules.gallery.VerticalDragLayout;

/**
 * Binding of fragment_gallery: close button, background, the vertical drag layout and its pager.
 * No variables, so nothing is bound.
 */
public class GalleryBinding2 extends AbstractGalleryBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mRoot;
    // flags: 0x1 full rebind
    private long mDirtyFlags = -1L;

    public GalleryBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots, all found by tag: the root at 0 and the four children at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private GalleryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's order: button, background, drag layout,
        // pager.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (View) bindings[2]
            , (VerticalDragLayout) bindings[3]
            , (MultiTouchViewPager) bindings[4]
        );
        this.mRoot = (FrameLayout) bindings[0];
        // Clears the binding tags on the root and each child after mapping.
        this.mRoot.setTag(null);
        this.closeButton.setTag(null);
        this.galleryBackground.setTag(null);
        this.verticalDragLayout.setTag(null);
        this.galleryPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The full-rebind bit is the only flag.
            mDirtyFlags = 0x1L;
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
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears the bit.
            mDirtyFlags = 0;
        }
    }
}
