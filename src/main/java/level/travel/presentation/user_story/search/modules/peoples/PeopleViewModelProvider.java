/*
 * Adapts PeopleViewModelFactory to AssistedViewModelFactory so a SavedStateHandle supplied at
 * creation time reaches PeopleViewModel. The static create wraps one adapter in a
 * Provider<Object>, and that provider yields the adapter itself rather than a view model.
 */
package level.travel.presentation.user_story.search.modules.peoples;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import viewmodel.assisted.AssistedViewModelFactory;

public final class PeopleViewModelProvider implements AssistedViewModelFactory {
  private final PeopleViewModelFactory factory;

  PeopleViewModelProvider(PeopleViewModelFactory factory) {
    this.factory = factory;
  }

  @Override
  public PeopleViewModel create(SavedStateHandle savedStateHandle) {
    return factory.get(savedStateHandle);
  }

  public static Provider<Object> create(PeopleViewModelFactory factory) {
    return InstanceFactory.create(new PeopleViewModelProvider(factory));
  }
}
