/*
 * Adapts DestinationViewModelFactory to AssistedViewModelFactory so that a SavedStateHandle
 * supplied at creation time reaches the view model. The static create wraps one adapter in a
 * Provider<Object>, and that provider yields the adapter itself rather than a view model.
 */
package level.travel.presentation.user_story.search.modules.destination;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import viewmodel.assisted.AssistedViewModelFactory;

public final class DestinationViewModelProvider implements AssistedViewModelFactory {
  private final DestinationViewModelFactory factory;

  DestinationViewModelProvider(DestinationViewModelFactory factory) {
    this.factory = factory;
  }

  @Override
  public DestinationViewModel create(SavedStateHandle savedStateHandle) {
    // No caching happens here, so each create call yields a new DestinationViewModel.
    return factory.get(savedStateHandle);
  }

  public static Provider<Object> create(DestinationViewModelFactory factory) {
    return InstanceFactory.create(new DestinationViewModelProvider(factory));
  }
}
