/*
 * Binds the pick-tourist tooltip to an observable view model registered in slot 0. Each property
 * change maps to its own dirty bit. executeBindings reads all three model values once, then
 * updates only the views whose bits are set, so a visibility change neither resets the title nor
 * reloads the list. A new model or a full rebind touches all three views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.CardItems;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.components.features.tooltip.view_model.TooltipTouristViewModel;

/**
 * Binds the pick-tourist tooltip (view_tooltip_pick_tourist): the icon, shown while the model's
 * hideVisibility is off, the title text and the list of tourists to pick from. Dirty bits: 0x1
 * model replaced or all properties changed, 0x2 visibility (111), 0x4 text (220), 0x8 full rebind.
 */
public class ViewTooltipPickTouristBinding extends TooltipTouristBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mRootLayout;
    private long mDirtyFlags = -1L;

    public ViewTooltipPickTouristBinding(DataBindingComponent bindingComponent, View root) {
        // Four view slots: 0 is the root, 1 the icon, 2 the title and 3 the tourist list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewTooltipPickTouristBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot for the view model; slots 1 to 3 are the icon, the title and the
        // list.
        super(bindingComponent, root, 1, (ImageView) bindings[1], (TextView) bindings[2], (RecyclerView) bindings[3]);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.touristList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (235 == variableId) {
            setViewModel((TooltipTouristViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(TooltipTouristViewModel viewModel) {
        // Switches the observation to the new model before storing it, so its later property
        // changes reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot; unknown property ids return false and request no
        // rebind.
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            if (fieldId == 0) {
                mDirtyFlags |= 0x1L;
            } else if (fieldId == 111) {
                mDirtyFlags |= 0x2L;
            } else if (fieldId == 220) {
                mDirtyFlags |= 0x4L;
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TooltipTouristViewModel viewModel = this.viewModel;
        String text = null;
        // Defaults for a null model: a null text clears the title, hideVisibility false shows the
        // icon, and null items skip the list.
        boolean hideVisibility = false;
        CardItems items = null;
        if (viewModel != null) {
            text = viewModel.getText();
            hideVisibility = viewModel.getHideVisibility();
            items = viewModel.getItems();
        }
        // 0xb is bits 0x8, 0x2 and 0x1. For example, property 111 alone leaves 0x2, which passes
        // this test but fails the 0xd and 0x9 tests below.
        if ((dirtyFlags & 0xbL) != 0) {
            BindingAdaptersKt.setVisibilityWithAnimation(this.iconView, !hideVisibility, false, false);
        }
        // 0xd is bits 0x8, 0x4 and 0x1.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, text);
        }
        // 0x9 is bits 0x8 and 0x1, so the list is rebuilt only on a new model or a full rebind,
        // and never for a null item list.
        if ((dirtyFlags & 0x9L) != 0 && items != null) {
            BindingAdaptersKt.setupRecyclerView(this.touristList, items, false, false, null);
        }
    }
}
