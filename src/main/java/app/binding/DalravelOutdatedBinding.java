/*
 * Concrete binding that shows one title line built from a string resource, with the text of a
 * PriceTextViewModel as the format argument. The model is stored but not observed, because
 * localFieldCount is 0 and onFieldChange ignores everything. The title therefore changes only when
 * setModel is called again or invalidateAll runs. Bit 1 marks a new model and bit 2 marks
 * invalidateAll; either one triggers the single text write.
 */
package app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.R;
import level.travel.presentation.user_story.client_profile.order_feed.view.view_model.PriceTextViewModel;

public class DalravelOutdatedBinding extends LandaTroBinding6 {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout container;
    private long mDirtyFlags;
    private final TextView titleText;

    private DalravelOutdatedBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Passing 0 observable fields means no listener is ever attached to the model.
        super(component, root, 0);
        this.mDirtyFlags = -1L;
        // bindings[0] is the root LinearLayout and bindings[1] is the title TextView.
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public DalravelOutdatedBinding(DataBindingComponent component, View root) {
        // Two views are collected by tag, and there are no includes or id-mapped views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean valid = true;
        // Only variable id 235 is accepted; other ids return false.
        if (235 == variableId) {
            setModel((PriceTextViewModel) variable);
        } else {
            valid = false;
        }
        return valid;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PriceTextViewModel priceTextViewModel = this.mViewModel;
        String title = null;
        // Both meaningful bits fold into one mask: 1 for a new model and 2 for invalidateAll.
        long bindable = dirty & 3L;
        if (bindable != 0L) {
            // A null model still produces a title, with null passed as the format argument.
            String priceStr = priceTextViewModel != null ? priceTextViewModel.getText() : null;
            // The resources come from the title view itself, so the string resolves against that
            // view's context.
            Resources res = this.titleText.getResources();
            title = res.getString(R.string.dalravel_pkg_outdated_title, priceStr);
        }
        if (bindable != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies inside the mask of 3, so the next executeBindings rebuilds the title even
            // if no model has been set.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so there is never a field change to react to.
        return false;
    }

    /**
     * Unlike an observed binding, this setter does not register the model, so later property
     * changes on the same instance do not refresh the title.
     */
    public void setModel(PriceTextViewModel Model) {
        this.mViewModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
