/*
 * Binds a PriceItemViewModel's title, formatted amount and color resource into two summary text
 * views held by the parent class. setOrderSummaryModel stores the model and sets dirty bit 1, and
 * invalidateAll sets bit 2. executeBindings takes and clears the bits under the lock, and when
 * either bit is set it writes both texts and the text appearance. The model is not registered for
 * change events, so later edits inside it appear only after it is set again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.user_story.client_profile.order_details.view_model.PriceItemViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class OrderDetailsBinding extends AbstractOrderDetailsSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout rootLayout;
    // values
    private long mDirtyFlags = -1L;

    public OrderDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the ConstraintLayout root, and 1 and 2 go to the parent as the two
        // summary texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OrderDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        summaryFirstText.setTag(null);
        summarySecondText.setTag(null);

        setRootTag(root);
        // Replaces the starting -1 with 2, so the first pass writes the views even before a model
        // is set.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean valid = true;

        switch (variableId) {
            // Only id 235 is accepted; it is also the id reported by notifyPropertyChanged in the
            // setter. Other ids return false.
            case 235:
                setOrderSummaryModel((PriceItemViewModel) variable);
                break;
            default:
                valid = false;
        }

        return valid;
    }

    @Override
    public void setOrderSummaryModel(PriceItemViewModel viewModel) {
        this.mOrderSummaryModel = viewModel;

        synchronized (this) {
            mDirtyFlags |= 1;
        }

        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // super received 0 observed fields and nothing calls updateRegistration, so no field event
        // reaches this method.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String title = null;
        String price = null;
        // colorId stays 0 when no model is set, and that 0 is passed to setTextAppearance along
        // with the null texts.
        int colorId = 0;

        PriceItemViewModel model = mOrderSummaryModel;

        if ((dirtyFlags & 3) != 0) {
            if (model != null) {
                price = model.getFormattedAmount();
                colorId = model.getColorRes();
                title = model.getTitle();
            }
        }

        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(summaryFirstText, title);
            TextViewBindingAdapter.setText(summarySecondText, price);
            BindingAdaptersKt.setTextAppearance(summarySecondText, colorId);
        }
    }
}
