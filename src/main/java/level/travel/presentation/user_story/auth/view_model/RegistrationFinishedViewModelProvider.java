/*
 * Adapts RegistrationFinishedViewModelFactory to AssistedViewModelFactory: create(handle)
 * delegates to the factory, and the static create wraps one new adapter in InstanceFactory so
 * every get() of the returned Provider<Object> yields that adapter.
 */
package level.travel.presentation.user_story.auth.view_model;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;
import viewmodel.assisted.AssistedViewModelFactory;

public final class RegistrationFinishedViewModelProvider implements AssistedViewModelFactory {
  private final RegistrationFinishedViewModelFactory factory;

  RegistrationFinishedViewModelProvider(RegistrationFinishedViewModelFactory factory) {
    this.factory = factory;
  }

  @Override
  public RegistrationFinishedViewModel create(SavedStateHandle savedStateHandle) {
    return factory.createViewModel(savedStateHandle);
  }

  public static Provider<Object> create(RegistrationFinishedViewModelFactory factory) {
    return InstanceFactory.create(new RegistrationFinishedViewModelProvider(factory));
  }
}
