/*
 * Holds the prepayment views and the PaymentMethodsState slot used by prepayment bindings.
 * Subclasses supply the views in constructor order and implement setPrepaymentModel.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.checkout.models.PaymentMethodsState;

public abstract class CheckoutPrepaymentBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Group prepaymentGroup;
    @NonNull
    public final TextView prepaymentInfoText;
    @NonNull
    public final TextView prepaymentTitle;
    @NonNull
    public final TextView prepaymentAmount;
    @NonNull
    public final RadioButton prepaymentRadio;

    /**
     * CheckoutPrepaymentBinding writes this in setPrepaymentModel and reads it in executeBindings;
     * it stays null until the first call.
     */
    @Bindable
    protected PaymentMethodsState mPrepaymentModel;

    /**
     * The parameter order (title, info text, group, amount, radio) differs from the field order,
     * so callers must pass views in parameter order, as CheckoutPrepaymentBinding does.
     */
    protected CheckoutPrepaymentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView prepaymentTitle, TextView prepaymentInfoText, Group prepaymentGroup, TextView prepaymentAmount, RadioButton prepaymentRadio) {
        super(_bindingComponent, _root, _localFieldCount);
        this.prepaymentInfoText = prepaymentInfoText;
        this.prepaymentGroup = prepaymentGroup;
        this.prepaymentAmount = prepaymentAmount;
        this.prepaymentRadio = prepaymentRadio;
        this.prepaymentTitle = prepaymentTitle;
    }
    public abstract void setPrepaymentModel(@Nullable PaymentMethodsState prepaymentModel);
}
