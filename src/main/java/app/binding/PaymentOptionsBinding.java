/*
 * Maps a payment options layout with two option texts, an info text and a radio button, all found
 * by id into slots 1 to 4 with the root in slot 0. executeBindings writes to no view and only
 * clears the dirty flags. The PaymentMethodsState is only stored in viewModel.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import level.travel.R;

public class PaymentOptionsBinding extends CheckoutItemBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Only invalidateAll sets a bit here, the value 2; setting the model sets none.
     */
    private long mDirtyFlags = -1;

    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.pay_by_card, 1);
        sViewsWithIds.put(R.id.pay_on_site, 2);
        sViewsWithIds.put(R.id.radio_button_payment, 3);
        sViewsWithIds.put(R.id.payment_info, 4);
    }

    public PaymentOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PaymentOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (RadioButton) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 235 is accepted, and it goes to setModel.
        if (235 == variableId) {
            setModel((level.travel.presentation.user_story.tour_feed.modules.checkout.models.PaymentMethodsState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModel(level.travel.presentation.user_story.tour_feed.modules.checkout.models.PaymentMethodsState Model) {
        this.viewModel = Model;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
