/*
 * Adapts RegistrationViewModelFactory to AssistedViewModelFactory: create(handle) delegates to the
 * factory, and the static create wraps one new adapter in InstanceFactory, so the returned
 * Provider<Object> always yields that adapter.
 */
package level.travel.presentation.user_story.auth.view_model;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;
import viewmodel.assisted.AssistedViewModelFactory;

public final class RegistrationViewModelProvider implements AssistedViewModelFactory {
  private final RegistrationViewModelFactory factory;

  RegistrationViewModelProvider(RegistrationViewModelFactory factory) {
    this.factory = factory;
  }

  @Override
  public RegistrationViewModel create(SavedStateHandle savedStateHandle) {
    return factory.createViewModel(savedStateHandle);
  }

  public static Provider<Object> create(RegistrationViewModelFactory factory) {
    return InstanceFactory.create(new RegistrationViewModelProvider(factory));
  }
}
