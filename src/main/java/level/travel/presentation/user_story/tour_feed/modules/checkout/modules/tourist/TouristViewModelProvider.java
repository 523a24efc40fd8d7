/*
 * Fits TouristFactory to the AssistedViewModelFactory interface, so a tourist view model is
 * produced from only a SavedStateHandle. The constructor is package-private, so outside code uses
 * create. create wraps one adapter in a Dagger InstanceFactory, and every create call on the
 * adapter passes the handle to the factory's get.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.tourist;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

import viewmodel.assisted.AssistedViewModelFactory;

/**
 * Assisted view model factory that delegates to {@link TouristFactory}.
 */
public final class TouristViewModelProvider implements AssistedViewModelFactory {

    private final TouristFactory factory;

    TouristViewModelProvider(TouristFactory factory1) {
        this.factory = factory1;
    }

    public static Provider<Object> create(TouristFactory factory) {
        return InstanceFactory.create(new TouristViewModelProvider(factory));
    }

    @Override
    public TouristViewModel create(SavedStateHandle savedStateHandle) {
        return factory.get(savedStateHandle);
    }
}
