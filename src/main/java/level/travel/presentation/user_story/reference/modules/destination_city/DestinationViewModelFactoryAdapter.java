/*
 * Adapts DestinationViewModelFactory to the AssistedViewModelFactory interface, so a caller
 * holding only a SavedStateHandle can obtain a DestinationViewModel. createProvider wraps one
 * adapter in an InstanceFactory, so every get() on that Provider returns the same adapter, while
 * each create call still builds a new view model.
 */
package level.travel.presentation.user_story.reference.modules.destination_city;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import viewmodel.assisted.AssistedViewModelFactory;

public final class DestinationViewModelFactoryAdapter implements AssistedViewModelFactory {

    private final DestinationViewModelFactory factory;

    DestinationViewModelFactoryAdapter(DestinationViewModelFactory factory) {
        this.factory = factory;
    }

    public static Provider<Object> createProvider(DestinationViewModelFactory factory) {
        return InstanceFactory.create(new DestinationViewModelFactoryAdapter(factory));
    }

    @Override
    public DestinationViewModel create(SavedStateHandle savedState) {
        return factory.createViewModel(savedState);
    }

}
