/*
 * Adapts AdultsAndKidsViewModelFactory to the AssistedViewModelFactory interface. create forwards
 * the SavedStateHandle to the factory, which adds the router and the event logger before building
 * the view model.
 */
package level.travel.presentation.user_story.reference.modules.adults_and_kids;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

import viewmodel.assisted.AssistedViewModelFactory;

public final class AdultsAndKidsViewModelCreator implements AssistedViewModelFactory {
  private final AdultsAndKidsViewModelFactory factory;

  AdultsAndKidsViewModelCreator(AdultsAndKidsViewModelFactory factory) {
    this.factory = factory;
  }

  /**
   * Each call builds a new creator, and the returned provider yields that same creator on every
   * get.
   */
  public static Provider<Object> createProvider(AdultsAndKidsViewModelFactory factory) {
    // Wraps the creator instance in a provider.
    return InstanceFactory.create(new AdultsAndKidsViewModelCreator(factory));
  }

  @Override
  public AdultsAndKidsViewModel create(SavedStateHandle savedStateHandle) {
    return factory.get(savedStateHandle);
  }
}
