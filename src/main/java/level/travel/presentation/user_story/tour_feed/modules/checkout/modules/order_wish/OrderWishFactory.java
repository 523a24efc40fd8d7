/*
 * Builds order-wish view models from a CheckoutNavigator provider and a SavedStateHandle supplied
 * on each call. get resolves the navigator when it is invoked and hands both values to
 * newInstance. newInstance then calls the view model constructor with the handle first.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.order_wish;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutNavigator;

/**
 * Creates {@link OrderWishViewModel} instances from injected providers and a saved state handle.
 */
public final class OrderWishFactory {

    private final Provider<CheckoutNavigator> checkoutSessionProvider;

    public OrderWishFactory(Provider<CheckoutNavigator> checkoutSessionProvider) {
        this.checkoutSessionProvider = checkoutSessionProvider;
    }

    public static OrderWishFactory create(Provider<CheckoutNavigator> checkoutSessionProvider) {
        return new OrderWishFactory(checkoutSessionProvider);
    }

    public static OrderWishViewModel newInstance(SavedStateHandle savedStateHandle, CheckoutNavigator checkoutSession) {
        return new OrderWishViewModel(savedStateHandle, checkoutSession);
    }

    /**
     * Reads the provider on every call, so two view models get the same navigator only if the
     * provider returns the same object each time.
     */
    public OrderWishViewModel get(SavedStateHandle savedStateHandle) {
        return newInstance(savedStateHandle, checkoutSessionProvider.get());
    }
}
