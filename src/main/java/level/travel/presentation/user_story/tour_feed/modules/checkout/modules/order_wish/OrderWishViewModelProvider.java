/*
 * Wraps OrderWishFactory as an AssistedViewModelFactory, so an order-wish view model needs nothing
 * but a SavedStateHandle. Because the constructor is package-private, create is the public way in.
 * It places one adapter inside a Dagger InstanceFactory, and each create call on the adapter
 * forwards to the factory's get.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.order_wish;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

import viewmodel.assisted.AssistedViewModelFactory;

/**
 * Assisted view model factory that delegates to {@link OrderWishFactory}.
 */
public final class OrderWishViewModelProvider implements AssistedViewModelFactory {

    private final OrderWishFactory factory;

    OrderWishViewModelProvider(OrderWishFactory factory1) {
        this.factory = factory1;
    }

    public static Provider<Object> create(OrderWishFactory factory) {
        return InstanceFactory.create(new OrderWishViewModelProvider(factory));
    }

    @Override
    public OrderWishViewModel create(SavedStateHandle savedStateHandle) {
        return factory.get(savedStateHandle);
    }
}
