/*
 * Binds a PriceItem to a selectable row. The row shows the warning text on titleText, the name,
 * the price and a checkbox for the selected state. The warning's visibility follows the item's
 * warning flag, and the checkbox's visibility follows the negated mandatory flag. The item is not
 * observed, so only setItem (bit 0x1) or invalidateAll (bit 0x2) schedules a rebind, and each pass
 * rewrites all six view properties together.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.BindingAdaptersKt;
import app.pricing.PriceItem;

public class VisaInfoBinding extends SelectableItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    // dirty flag
    private long mDirtyFlags = -1L;

    public VisaInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VisaInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.CheckBox) bindings[4]
        );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.selectBox.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 235 is the only variable this row accepts; any other id returns false.
        if (235 == variableId) {
            setItem((PriceItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable PriceItem item) {
        // No observer is registered, so changing the PriceItem after setting it leaves the row
        // unchanged until setItem or invalidateAll runs again.
        this.item = item;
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
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a setItem during the pass
            // schedules another one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemHasWarning = false;
        java.lang.String itemPrice = null;
        boolean itemSelected = false;
        boolean itemMandatory = false;
        java.lang.CharSequence itemName = null;
        PriceItem item = null;
        java.lang.CharSequence itemWarning = null;

        // 0x3 covers both bits, so every pass that has work reads all six getters at once; a null
        // item resets every value to null or false.
        if ((dirtyFlags & 0x3L) != 0) {
            item = this.item;

            if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemSelected = item.isSelected();
                    itemName = item.getName();
                    itemMandatory = item.isMandatory();
                    itemHasWarning = item.getHasWarning();
                    itemWarning = item.getWarning();
                    itemPrice = item.getPrice();
                } else {
                    itemSelected = false;
                    itemMandatory = false;
                    itemHasWarning = false;
                    itemName = null;
                    itemWarning = null;
                    itemPrice = null;
                }
            }
        }
        boolean itemMandatoryInverse = false;

        // Computed outside the dirty check but used only inside it; for a null item it is true, so
        // the checkbox then gets the same visibility as for a non-mandatory item.
        itemMandatoryInverse = !itemMandatory;
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {
            // titleText shows the warning, not the name; its visibility comes from the separate
            // warning flag.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemWarning);
            this.titleText.setVisibility(BindingAdaptersKt.toVisibility(itemHasWarning));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, itemPrice);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectBox, itemSelected);
            this.selectBox.setVisibility(BindingAdaptersKt.toVisibility(itemMandatoryInverse));
        }
    }

}
