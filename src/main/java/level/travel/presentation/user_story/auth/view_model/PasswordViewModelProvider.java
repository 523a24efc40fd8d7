/*
 * Adapts PasswordViewModelFactory to AssistedViewModelFactory: create(handle) delegates to the
 * factory, and the static create wraps one new adapter in InstanceFactory so the Provider<Object>
 * yields it.
 */
package level.travel.presentation.user_story.auth.view_model;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;
import viewmodel.assisted.AssistedViewModelFactory;

public final class PasswordViewModelProvider implements AssistedViewModelFactory {
  private final PasswordViewModelFactory factory;

  PasswordViewModelProvider(PasswordViewModelFactory factory) {
    this.factory = factory;
  }

  @Override
  public PasswordViewModel create(SavedStateHandle savedStateHandle) {
    return factory.createViewModel(savedStateHandle);
  }

  public static Provider<Object> create(PasswordViewModelFactory factory) {
    return InstanceFactory.create(new PasswordViewModelProvider(factory));
  }
}
