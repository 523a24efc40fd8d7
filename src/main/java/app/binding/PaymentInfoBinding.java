/*
 * Holds the views of a payment info block under a constraint root, four of them located by id, and
 * accepts a payment methods state through setVariable. The state is only stored: the setter sets
 * no dirty bit, requests no rebind, and the pass leaves every view as inflated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.R;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.PaymentMethodsState;

public class PaymentInfoBinding extends CheckoutOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each of the four views is located by its id and stored at slots 1–4 of a five-slot
        // array; slot 0 is the root.
        sViewsWithIds.put(R.id.pay_by_google, 1);
        sViewsWithIds.put(R.id.radio_button_google, 2);
        sViewsWithIds.put(R.id.payment_info_0, 3);
        sViewsWithIds.put(R.id.payment_info_1, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public PaymentInfoBinding(@NonNull DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
            sIncludes, sViewsWithIds));
    }

    private PaymentInfoBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[3],
            (TextView) bindings[4], (RadioButton) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // Although the pass binds nothing, invalidation still marks the binding as pending and
            // schedules one pass that only resets the flags.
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
        // Id 235 is the only variable accepted; any other id returns false.
        if (235 == variableId) {
            setCheckoutModel((PaymentMethodsState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound here, only the dirty flags are cleared
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void setCheckoutModel(@Nullable PaymentMethodsState CheckoutModel) {
        // Only stores the state. There is no dirty bit and no requestRebind call, so setting it
        // changes nothing on the views here.
        this.mCheckoutModel = CheckoutModel;
    }
}
