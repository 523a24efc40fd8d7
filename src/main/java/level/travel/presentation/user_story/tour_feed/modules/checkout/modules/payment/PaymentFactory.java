/*
 * Creates payment checkout view models from the caller's SavedStateHandle alone. The class has no
 * fields, so every instance behaves the same, and get only forwards the handle to newInstance.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.payment;

import androidx.lifecycle.SavedStateHandle;

/**
 * Creates {@link CheckoutPaymentViewModel} instances from a saved state handle.
 */
public final class PaymentFactory {

    public PaymentFactory() {
    }

    public static PaymentFactory create() {
        return new PaymentFactory();
    }

    public static CheckoutPaymentViewModel newInstance(SavedStateHandle savedStateHandle) {
        return new CheckoutPaymentViewModel(savedStateHandle);
    }

    public CheckoutPaymentViewModel get(SavedStateHandle savedStateHandle) {
        return newInstance(savedStateHandle);
    }
}
