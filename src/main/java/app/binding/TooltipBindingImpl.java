/*
 * Shows a PriceLineItem's title and formatted amount in two text views under a ConstraintLayout
 * root. setModel or setVariable stores the item, marks a dirty bit and schedules a rebind, and
 * executeBindings then copies both strings to the views. No fields are observed, so later changes
 * inside the item appear only after the model is set again or invalidateAll runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.tooltip.view_model.PriceLineItem;

public class TooltipBindingImpl extends TooltipBinding5 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view needs an id-only slot, so the three slots hold just the root, titleText and
     * messageText, at 0, 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout mboundView0;

    /**
     * Bit 0x1 means a new model and 0x2 a full invalidation. All bits start set until the
     * constructor's invalidateAll replaces them with 2.
     */
    private long mDirtyFlags = -1L;

    public TooltipBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TooltipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0            , (TextView) bindings[1], (TextView) bindings[2]);

        this.mboundView0 = (ConstraintLayout) bindings[0];

        this.mboundView0.setTag(null);

        this.titleText.setTag(null);

        this.messageText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 235 is accepted; other ids return false.
        if (235 == variableId) {
            setModel((PriceLineItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(PriceLineItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PriceLineItem viewModel = this.viewModel;
        String viewModelWarningMessage = null;
        String viewModelMessage;

        // Both strings come from the model only when it is non-null; otherwise both views get
        // null. For example, a full pass before any model is set clears both texts.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            viewModelMessage = viewModel.getFormattedAmount();
            viewModelWarningMessage = viewModel.getTitle();
        } else {
            viewModelMessage = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelWarningMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelMessage);
        }
    }

}
