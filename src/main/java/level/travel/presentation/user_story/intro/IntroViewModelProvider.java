/*
 * Adapts IntroViewModelFactory to the AssistedViewModelFactory interface, so an IntroViewModel can
 * be built from a SavedStateHandle alone. The static create wraps one adapter in an
 * InstanceFactory, so the returned Provider hands back that same adapter object on every get.
 */
package level.travel.presentation.user_story.intro;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import viewmodel.assisted.AssistedViewModelFactory;

public final class IntroViewModelProvider implements AssistedViewModelFactory {
  private final IntroViewModelFactory factory;

  IntroViewModelProvider(IntroViewModelFactory factory) {
    this.factory = factory;
  }

  @Override
  public IntroViewModel create(SavedStateHandle handle) {
    return factory.createViewModel(handle);
  }

  public static Provider<Object> create(IntroViewModelFactory factory) {
    return InstanceFactory.create(new IntroViewModelProvider(factory));
  }
}
