/*
 * Abstract binding for one payment option row: three TextViews and a RadioButton, fixed at
 * construction, plus a PaymentMethodsState that a subclass receives through setCheckoutModel.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.checkout.models.PaymentMethodsState;

public abstract class CheckoutOptionBinding extends ViewDataBinding {

    public final TextView mFirstText;
    public final TextView mSecondText;
    public final TextView mThirdText;
    public final RadioButton mOptionRadio;
    protected PaymentMethodsState mCheckoutModel;

    /**
     * The three TextView arguments share a type, so their order alone decides which field gets
     * which view; a swap compiles without error.
     */
    protected CheckoutOptionBinding(final Object bindingComponent, final View view, final int localFieldCount, final TextView mFirstText, final TextView mSecondText, final TextView mThirdText, final RadioButton mOptionRadio) {
        super(bindingComponent, view, localFieldCount);
        this.mFirstText = mFirstText;
        this.mSecondText = mSecondText;
        this.mThirdText = mThirdText;
        this.mOptionRadio = mOptionRadio;
    }

    public abstract void setCheckoutModel(final PaymentMethodsState checkoutModel);
}
