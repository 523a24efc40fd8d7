/*
 * Adapts MainViewModelFactory to AssistedViewModelFactory so a SavedStateHandle given at creation
 * time reaches MainViewModel. The static create wraps one adapter in a Provider<Object>, and that
 * provider returns the adapter itself.
 */
package level.travel.presentation.user_story.search.modules.main;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import viewmodel.assisted.AssistedViewModelFactory;

public final class MainViewModelProvider implements AssistedViewModelFactory {
  private final MainViewModelFactory factory;

  MainViewModelProvider(MainViewModelFactory factory) {
    this.factory = factory;
  }

  @Override
  public MainViewModel create(SavedStateHandle savedStateHandle) {
    // Each call builds a new MainViewModel through factory.get; nothing is reused between calls.
    return factory.get(savedStateHandle);
  }

  public static Provider<Object> create(MainViewModelFactory factory) {
    return InstanceFactory.create(new MainViewModelProvider(factory));
  }
}
