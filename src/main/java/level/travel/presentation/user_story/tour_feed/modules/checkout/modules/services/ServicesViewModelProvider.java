/*
 * Bridges ServicesFactory to the AssistedViewModelFactory interface, so services view models are
 * created from just a SavedStateHandle. create, the only public way to build an adapter, wraps one
 * adapter in a Dagger InstanceFactory. Each create call on the adapter forwards the handle to the
 * factory's get.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.services;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

import viewmodel.assisted.AssistedViewModelFactory;

/**
 * Assisted view model factory that delegates to {@link ServicesFactory}.
 */
public final class ServicesViewModelProvider implements AssistedViewModelFactory {

    private final ServicesFactory factory;

    ServicesViewModelProvider(ServicesFactory factory1) {
        this.factory = factory1;
    }

    public static Provider<Object> create(ServicesFactory factory) {
        return InstanceFactory.create(new ServicesViewModelProvider(factory));
    }

    @Override
    public CheckoutServicesViewModel create(SavedStateHandle savedStateHandle) {
        return factory.get(savedStateHandle);
    }
}
