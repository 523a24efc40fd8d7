/*
 * Adapts DepartureCityListViewModelFactory to the AssistedViewModelFactory interface. create
 * passes the SavedStateHandle on unchanged, and the factory supplies the router, the departures
 * use case and the logger.
 */
package level.travel.presentation.user_story.reference.modules.departure_city;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

import viewmodel.assisted.AssistedViewModelFactory;

public final class DepartureCityListViewModelCreator implements AssistedViewModelFactory {
  private final DepartureCityListViewModelFactory factory;

  DepartureCityListViewModelCreator(DepartureCityListViewModelFactory factory) {
    this.factory = factory;
  }

  /**
   * Each call builds a new creator, and the returned provider returns that same creator on every
   * get.
   */
  public static Provider<Object> createProvider(DepartureCityListViewModelFactory factory) {
    // Wraps the creator instance in a provider.
    return InstanceFactory.create(new DepartureCityListViewModelCreator(factory));
  }

  @Override
  public DepartureCityListViewModel create(SavedStateHandle savedStateHandle) {
    return factory.get(savedStateHandle);
  }
}
