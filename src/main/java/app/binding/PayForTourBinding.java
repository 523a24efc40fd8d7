/*
 * Binds an order item view model to a pay-for-tour block made of a button, the root content layout
 * and three text views. The setter sets dirty bit 0x1 and invalidateAll sets 0x2. Either bit makes
 * executeBindings read the remaining text, paid text, final price text and the canPay flag. It
 * then builds two formatted strings from the remaining text and writes all the values to the views
 * in one step. No local slots are observed, so the screen changes only through the setter or a
 * full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.user_story.client_profile.order_feed.view_model.OrderItemViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PayForTourBinding extends LandaTroBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The two label views are found by id in slots 5 and 6 and are only handed to the
        // superclass; nothing here binds them.
        sViewsWithIds.put(R.id.pay_for_tour_total_label, 5);
        sViewsWithIds.put(R.id.pay_for_tour_paid_label, 6);
    }

    private long mDirtyFlags = -1L;

    public PayForTourBinding(@NonNull DataBindingComponent bindingComponent,
        @NonNull View root) {
        // Seven slots are used. Index 0 is the constraint root, which is also passed on as the
        // content layout, and indexes 1–4 are the views whose tags are cleared below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
            sIncludes, sViewsWithIds));
    }

    private PayForTourBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[4], (ConstraintLayout) bindings[0],
            (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[1],
            (TextView) bindings[2], (TextView) bindings[5]);
        this.mActionButton.setTag(null);
        this.mContentLayout.setTag(null);
        this.mTitleText.setTag(null);
        this.mDateText.setTag(null);
        this.mAmountText.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (235 == variableId) {
            setLandaTroViewModel((OrderItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderItemViewModel orderViewModelPayForTourLandaTroViewModel = mOrderViewModel;
        boolean orderViewModelPayForTourLandaTroViewModelCanPay = false;
        String orderViewModelPayForTourLandaTroViewModelRemainingText = null;
        String orderViewModelPayForTourLandaTroViewModelPaidText = null;
        String dateTextAndroidStringLandaTroPayRemainingTextOrderViewModelPayForTourLandaTroViewModelRemainingText = null;
        String actionButtonAndroidStringLandaTroPayActionOrderViewModelPayForTourLandaTroViewModelRemainingText = null;
        String orderViewModelPayForTourLandaTroViewModelFinalPriceText = null;
        int orderViewModelPayForTourLandaTroViewModelCanPayViewVISIBLEViewGONE = 0;

        // Mask 0x3 covers both the setter and the invalidate bits, so either case recomputes every
        // value; no value is read on its own.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the texts stay null and canPay stays false. Those defaults are
            // still formatted and applied to the views.
            if (orderViewModelPayForTourLandaTroViewModel != null) {
                orderViewModelPayForTourLandaTroViewModelRemainingText = orderViewModelPayForTourLandaTroViewModel.getRemainingText();
                orderViewModelPayForTourLandaTroViewModelCanPay = orderViewModelPayForTourLandaTroViewModel.getCanPay();
                orderViewModelPayForTourLandaTroViewModelPaidText = orderViewModelPayForTourLandaTroViewModel.getPaidText();
                orderViewModelPayForTourLandaTroViewModelFinalPriceText = orderViewModelPayForTourLandaTroViewModel.getFinalPriceText();
            }
            // The same remaining text goes into two string resources, one for the date text and
            // one for the button label, so both show the same remaining amount.
            dateTextAndroidStringLandaTroPayRemainingTextOrderViewModelPayForTourLandaTroViewModelRemainingText = mDateText.getResources().getString(R.string.order_feed_pay_remaining_text, orderViewModelPayForTourLandaTroViewModelRemainingText);
            actionButtonAndroidStringLandaTroPayActionOrderViewModelPayForTourLandaTroViewModelRemainingText = mActionButton.getResources().getString(R.string.order_feed_pay_action, orderViewModelPayForTourLandaTroViewModelRemainingText);
            // The visibility of the whole content layout follows canPay through toVisibility.
            orderViewModelPayForTourLandaTroViewModelCanPayViewVISIBLEViewGONE = BindingAdaptersKt.toVisibility(orderViewModelPayForTourLandaTroViewModelCanPay);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mActionButton, actionButtonAndroidStringLandaTroPayActionOrderViewModelPayForTourLandaTroViewModelRemainingText);
            this.mContentLayout.setVisibility(orderViewModelPayForTourLandaTroViewModelCanPayViewVISIBLEViewGONE);
            // The title view receives the paid text, and the amount view receives the final price
            // text.
            TextViewBindingAdapter.setText(this.mTitleText, orderViewModelPayForTourLandaTroViewModelPaidText);
            TextViewBindingAdapter.setText(this.mDateText, dateTextAndroidStringLandaTroPayRemainingTextOrderViewModelPayForTourLandaTroViewModelRemainingText);
            TextViewBindingAdapter.setText(this.mAmountText, orderViewModelPayForTourLandaTroViewModelFinalPriceText);
        }
    }

    public void setLandaTroViewModel(
        @Nullable OrderItemViewModel OrderViewModel) {
        // The value is stored in mOrderViewModel, which executeBindings reads. The model is not
        // registered, so later changes inside it are not observed.
        this.mOrderViewModel = OrderViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }
}
