/*
 * Binds a payment methods screen view model to a RecyclerView inside a linear root. The setter
 * sets dirty bit 0x1 and invalidateAll sets 0x2. The adapter is read and applied on either bit,
 * while a focus setting on the list is applied only on full invalidation. No object is observed,
 * so the list changes only through these two calls.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.user_story.payment.modules.payment_methods.view_model.PaymentMethodsScreenViewModel;
import app.ui.list.CardItems;

public class PaymentMethodsBinding2 extends PaymentMethodsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The back button is found by id in slot 2 of the three-slot array; slot 0 is the root and
        // slot 1 the list.
        sViewsWithIds.put(R.id.btn_back_to_order, 2);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public PaymentMethodsBinding2(@NonNull DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
            sIncludes, sViewsWithIds));
    }

    private PaymentMethodsBinding2(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[2], (RecyclerView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mMethodsList.setTag(null);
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
            // 0x2 is the only bit that reaches the focus setting below. The constructor's call to
            // this method makes that setting apply on the first pass.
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
            setPaymentMethodsModel((PaymentMethodsScreenViewModel) variable);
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
        PaymentMethodsScreenViewModel paymentMethodsModel = mPaymentMethodsModel;
        CardItems paymentMethodsModelAdapter = null;

        // With a null model the adapter stays null and is still passed to setupRecyclerView.
        if ((dirtyFlags & 0x3L) != 0) {
            if (paymentMethodsModel != null) {
                // read paymentMethodsModel.adapter
                paymentMethodsModelAdapter = paymentMethodsModel.getAdapter();
            }
        }
        // Stops the list from trying to keep focus on the focused item across layout passes. It
        // runs before setupRecyclerView and is skipped when only the model changed (flags 0x1).
        if ((dirtyFlags & 0x2L) != 0) {
            this.mMethodsList.setPreserveFocusAfterLayout(false);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.setupRecyclerView(this.mMethodsList, paymentMethodsModelAdapter, false, false, null);
        }
    }

    @Override
    public void setPaymentMethodsModel(
        @Nullable PaymentMethodsScreenViewModel PaymentMethodsModel) {
        // The model is not registered in a slot, so the adapter is reread only when this setter or
        // invalidateAll runs.
        this.mPaymentMethodsModel = PaymentMethodsModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }
}
