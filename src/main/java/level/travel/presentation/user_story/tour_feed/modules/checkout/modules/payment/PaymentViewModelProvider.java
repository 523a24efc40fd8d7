/*
 * Presents PaymentFactory through the AssistedViewModelFactory interface, so a payment view model
 * is built from a SavedStateHandle. create is public while the constructor is package-private.
 * create puts a single adapter into a Dagger InstanceFactory, and each create on that adapter
 * calls the factory's get with the same handle.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.payment;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

import viewmodel.assisted.AssistedViewModelFactory;

/**
 * Assisted view model factory that delegates to {@link PaymentFactory}.
 */
public final class PaymentViewModelProvider implements AssistedViewModelFactory {

    private final PaymentFactory factory;

    PaymentViewModelProvider(PaymentFactory factory1) {
        this.factory = factory1;
    }

    public static Provider<Object> create(PaymentFactory factory) {
        return InstanceFactory.create(new PaymentViewModelProvider(factory));
    }

    @Override
    public CheckoutPaymentViewModel create(SavedStateHandle savedStateHandle) {
        return factory.get(savedStateHandle);
    }
}
