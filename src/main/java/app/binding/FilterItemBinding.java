/*
 * Renders one star filter entry from a StarsFilterItem: a checkbox for selection, a rating bar and
 * title for rated entries, a subtitle for unrated ones, and a dimmed container for disabled ones.
 * The model is not observed: setModel skips updateRegistration and onFieldChange always returns
 * false, so a change inside the item shows only after setModel or invalidateAll runs again. Bit
 * 0x1 marks a new model and 0x2 a full rebind; either one refreshes every view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.StarsFilterItem;

public class FilterItemBinding extends FilterRatingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mConstraintLayout;
    private final FrameLayout mFrameLayout;
    private long mDirtyFlags = -1L;

    public FilterItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // Six slots: the root FrameLayout at 0, the ConstraintLayout at 1, TextViews at 2 and 4,
        // the RatingBar at 3 and the CheckBox at 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FilterItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Zero local field slots, matching a model that is never observed.
        super(bindingComponent, root, 0, (CheckBox) bindings[5], (RatingBar) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
        this.checkBox.setTag(null);
        this.ratingBar.setTag(null);
        this.titleView.setTag(null);
        (this.mFrameLayout = (FrameLayout) bindings[0]).setTag(null);
        (this.mConstraintLayout = (ConstraintLayout) bindings[1]).setTag(null);
        this.subtitleView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, the full rebind bit, which the 0x3 mask covers.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean b = true;
        if (235 != variableId) {
            b = false;
        } else {
            this.setModel((StarsFilterItem) variable);
        }
        return b;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is registered, so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final StarsFilterItem model = this.model;
        boolean checked = false;
        boolean subtitleVisible = false;
        String title = null;
        // Nonzero when the model was replaced or a full rebind is pending.
        final long modelDirty = dirtyFlags & 0x3L;
        float alpha = 0.0f;
        boolean enabled;
        if (modelDirty != 0L) {
            boolean disabled;
            if (model != null) {
                checked = model.isSelected();
                subtitleVisible = model.getUnrated();
                title = model.getTitle();
                disabled = model.isDisabled();
            } else {
                // A null model gives an unchecked, rated layout with a null title, enabled and
                // fully opaque.
                disabled = false;
            }
            enabled = !disabled;
            if (modelDirty != 0L) {
                if (enabled) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // disabled items are drawn half transparent
            if (enabled) {
                alpha = 1.0f;
            } else {
                alpha = 0.5f;
            }
        } else {
            // Reached only when nothing is dirty, in which case no view is touched.
            enabled = false;
        }
        // All views are set together; there is no finer split because no single property is
        // tracked.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
            this.checkBox.setEnabled(enabled);
            // Example: an unrated item hides the rating bar and the title and shows the subtitle;
            // a rated one does the opposite.
            this.ratingBar.setVisibility(BindingAdaptersKt.toVisibility(!subtitleVisible));
            TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility(BindingAdaptersKt.toVisibility(!subtitleVisible));
            // The subtitle's enabled state follows selection, not the item's disabled flag.
            this.subtitleView.setEnabled(checked);
            this.subtitleView.setVisibility(BindingAdaptersKt.toVisibility(subtitleVisible));
            // setAlpha needs API 11, so older builds skip the dimming.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.mConstraintLayout.setAlpha(alpha);
            }
        }
    }

    @Override
    public void setModel(final StarsFilterItem model) {
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(235);
        super.requestRebind();
    }
}
