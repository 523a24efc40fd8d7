/*
 * Adapts FlightFiltersFactory to the AssistedViewModelFactory interface, so a flight filter view
 * model can be built from a SavedStateHandle alone. The constructor is package-private, so outside
 * code goes through the static create method. create wraps one adapter in a Dagger
 * InstanceFactory, and every get on the returned Provider yields that same adapter.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.flight_filters;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

import viewmodel.assisted.AssistedViewModelFactory;

/**
 * Assisted view model factory that delegates to {@link FlightFiltersFactory}.
 */
public final class FlightFiltersViewModelCreator implements AssistedViewModelFactory {

    private final FlightFiltersFactory factory;

    FlightFiltersViewModelCreator(FlightFiltersFactory factory1) {
        this.factory = factory1;
    }

    public static Provider<Object> create(FlightFiltersFactory factory) {
        return InstanceFactory.create(new FlightFiltersViewModelCreator(factory));
    }

    @Override
    public FlightFiltersViewModel create(SavedStateHandle savedStateHandle) {
        return factory.get(savedStateHandle);
    }
}
