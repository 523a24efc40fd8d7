/*
 * Abstract data-binding base for a payment-method row with a radio button and title, subtitle and
 * price texts, bound to a PaymentMethodsState through setModel.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.checkout.models.PaymentMethodsState;

public abstract class CheckoutItemBinding3 extends ViewDataBinding {

    public final RadioButton radioButton;
    public final TextView priceText;
    protected PaymentMethodsState viewModel;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * The second TextView becomes subtitleText and the third becomes priceText, so the three
     * TextView arguments must come in exactly this order.
     */
    protected CheckoutItemBinding3(Object component, View root, int localFieldCount, TextView titleText, TextView textView2, TextView textView3, RadioButton radioButton) {
        super(component, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = textView2;
        this.priceText = textView3;
        this.radioButton = radioButton;
    }

    /**
     * The model is kept in the field named viewModel, even though this setter is called setModel.
     */
    public abstract void setModel(PaymentMethodsState paymentMethodsState);
}
