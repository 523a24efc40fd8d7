/*
 * Exposes HotelFactory through the AssistedViewModelFactory interface, so hotel checkout view
 * models are created from only a SavedStateHandle. The static create method returns a Dagger
 * InstanceFactory that holds one adapter. Each create call on that adapter delegates directly to
 * the factory's get.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.hotel;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

import viewmodel.assisted.AssistedViewModelFactory;

/**
 * Assisted view model factory that delegates to {@link HotelFactory}.
 */
public final class HotelViewModelProvider implements AssistedViewModelFactory {

    private final HotelFactory factory;

    HotelViewModelProvider(HotelFactory factory1) {
        this.factory = factory1;
    }

    public static Provider<Object> create(HotelFactory factory) {
        return InstanceFactory.create(new HotelViewModelProvider(factory));
    }

    @Override
    public CheckoutHotelViewModel create(SavedStateHandle savedStateHandle) {
        return factory.get(savedStateHandle);
    }
}
