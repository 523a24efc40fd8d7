/*
 * Adapts DepartureViewModelFactory to AssistedViewModelFactory so that a SavedStateHandle supplied
 * at creation time reaches the view model. The static create wraps one adapter in a
 * Provider<Object>, and that provider yields the adapter rather than a view model.
 */
package level.travel.presentation.user_story.search.modules.departure;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import viewmodel.assisted.AssistedViewModelFactory;

public final class DepartureViewModelProvider implements AssistedViewModelFactory {
  private final DepartureViewModelFactory factory;

  /**
   * The constructor is package-private, so code outside this package gets an adapter only through
   * the static create.
   */
  DepartureViewModelProvider(DepartureViewModelFactory factory) {
    this.factory = factory;
  }

  @Override
  public DepartureViewModel create(SavedStateHandle savedStateHandle) {
    return factory.get(savedStateHandle);
  }

  public static Provider<Object> create(DepartureViewModelFactory factory) {
    return InstanceFactory.create(new DepartureViewModelProvider(factory));
  }
}
