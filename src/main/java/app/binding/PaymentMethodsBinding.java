/*
 * Abstract binding for a payment methods screen: a RecyclerView listing the methods and a continue
 * Button, fixed at construction, plus a PaymentMethodsScreenViewModel that a subclass receives
 * through setPaymentMethodsModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import level.travel.presentation.user_story.payment.modules.payment_methods.view_model.PaymentMethodsScreenViewModel;

public abstract class PaymentMethodsBinding extends ViewDataBinding {

    public final Button mContinueButton;
    public final RecyclerView mMethodsList;
    protected PaymentMethodsScreenViewModel mPaymentMethodsModel;

    /**
     * The two views have different types, so swapping them fails to compile.
     */
    protected PaymentMethodsBinding(final Object bindingComponent, final View view, final int localFieldCount, final Button mContinueButton, final RecyclerView mMethodsList) {
        super(bindingComponent, view, localFieldCount);
        this.mContinueButton = mContinueButton;
        this.mMethodsList = mMethodsList;
    }

    public abstract void setPaymentMethodsModel(final PaymentMethodsScreenViewModel paymentMethodsModel);
}
