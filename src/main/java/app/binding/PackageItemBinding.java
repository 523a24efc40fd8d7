/*
 * Gives the experience card item typed access to its button, title, image and subtitle, with no
 * bound expressions. No variable is accepted, nothing is observed, and a binding pass only clears
 * the one full-pass bit. The views are filled from outside through the base class fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_hotel_details_experience (HotelExperienceItem): image, name, description and the
 * expand button. No variables; the item fills the views.
 */
public class PackageItemBinding extends AbstractButtonCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mRoot;
    // flags: 0x1 full rebind
    private long mDirtyFlags = -1L;

    public PackageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root LinearLayout, followed by the button, title text, image and
        // subtitle text in the order the base class constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PackageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.actionButton.setTag(null);
        this.buttonCardTitleText.setTag(null);
        this.buttonCardImage.setTag(null);
        this.buttonCardSubtitleText.setTag(null);
        setRootTag(root);
        // The tags are cleared and the root tag set before invalidateAll schedules the only pass,
        // with bit 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between construction or invalidateAll and the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is rejected, so no layout variable can be set on this item.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound; the lock only makes the reset visible to hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
}
