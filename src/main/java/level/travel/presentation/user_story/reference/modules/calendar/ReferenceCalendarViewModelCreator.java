/*
 * Adapts ReferenceCalendarViewModelFactory to the AssistedViewModelFactory interface. create
 * forwards the SavedStateHandle to the factory, which resolves the router and both use cases
 * itself.
 */
package level.travel.presentation.user_story.reference.modules.calendar;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

import viewmodel.assisted.AssistedViewModelFactory;

public final class ReferenceCalendarViewModelCreator implements AssistedViewModelFactory {
  private final ReferenceCalendarViewModelFactory factory;

  ReferenceCalendarViewModelCreator(ReferenceCalendarViewModelFactory factory) {
    this.factory = factory;
  }

  /**
   * Each call builds a new creator, and the returned provider hands back that same creator on
   * every get.
   */
  public static Provider<Object> createProvider(ReferenceCalendarViewModelFactory factory) {
    // Wraps the creator instance in a provider.
    return InstanceFactory.create(new ReferenceCalendarViewModelCreator(factory));
  }

  @Override
  public ReferenceCalendarViewModel create(SavedStateHandle savedStateHandle) {
    return factory.get(savedStateHandle);
  }
}
