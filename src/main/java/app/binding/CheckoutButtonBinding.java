/*
 * Abstract binding for a layout with one submit Button, bound from a ContinueButtonState; the
 * button is fixed at construction and the state arrives later through setCheckoutButtonModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.checkout.models.ContinueButtonState;

public abstract class CheckoutButtonBinding extends ViewDataBinding {

    public final Button mSubmitButton;
    /**
     * Protected, so only subclasses can read or assign it; nothing in this class sets it.
     */
    protected ContinueButtonState mCheckoutModel;

    protected CheckoutButtonBinding(final Object bindingComponent, final View view, final int localFieldCount, final Button mSubmitButton) {
        super(bindingComponent, view, localFieldCount);
        this.mSubmitButton = mSubmitButton;
    }

    public abstract void setCheckoutButtonModel(final ContinueButtonState checkoutModel);
}
