/*
 * Shows a PriceItem as two texts inside a constraint layout: the title in titleView and the
 * formatted amount in subtitleView. setModel stores the item and sets bit 0x1, and executeBindings
 * then reads both getters in one pass and writes them through TextViewBindingAdapter. The item is
 * not observed, so changes inside it appear only after setModel or invalidateAll is called.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.checkout.models.PriceItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TitleSubtitleItemBinding extends CheckoutSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    /**
     * Root layout from bindings[0]. It is tagged but not bound to data.
     */
    @NonNull
    private final ConstraintLayout container;

    /**
     * 0x1 marks a new model and 0x2 a full rebind. Both bits refresh both texts.
     */
    private long dirtyFlags = -1L;

    public TitleSubtitleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: the container at index 0, titleView at 1 and subtitleView at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    private TitleSubtitleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // No observable slots are reserved, because the PriceItem is not watched.
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[2]);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int index, Object view, int field) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (235 == variableId) {
            setModel((PriceItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable PriceItem model) {
        // The item is stored without registration, so only another setModel call picks up its
        // changes.
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelFormattedAmount = null;
        java.lang.String modelTitle = null;
        PriceItem model = this.model;

        if ((dirtyFlags & 0x3L) != 0) {


            // Both values are read together, so either bit refreshes both the title and the
            // amount. A null model leaves both null.
            if (((dirtyFlags & 0x3L) != 0)) {
                if (model != null) {
                    // read model.getFormattedAmount()
                    modelFormattedAmount = model.getFormattedAmount();
                    // read model.getTitle()
                    modelTitle = model.getTitle();
                }
            }


        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, modelTitle);
            // subtitleView shows getFormattedAmount rather than a separate subtitle field from the
            // model.
            TextViewBindingAdapter.setText(this.subtitleView, modelFormattedAmount);
        }
    }
}
