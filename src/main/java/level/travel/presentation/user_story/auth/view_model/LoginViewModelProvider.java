/*
 * Adapts LoginViewModelFactory to AssistedViewModelFactory: create(handle) delegates to the
 * factory, and the static create wraps one new adapter in InstanceFactory for use as a
 * Provider<Object>.
 */
package level.travel.presentation.user_story.auth.view_model;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;
import viewmodel.assisted.AssistedViewModelFactory;

public final class LoginViewModelProvider implements AssistedViewModelFactory {
  private final LoginViewModelFactory factory;

  LoginViewModelProvider(LoginViewModelFactory factory) {
    this.factory = factory;
  }

  @Override
  public LoginViewModel create(SavedStateHandle savedStateHandle) {
    return factory.createViewModel(savedStateHandle);
  }

  public static Provider<Object> create(LoginViewModelFactory factory) {
    return InstanceFactory.create(new LoginViewModelProvider(factory));
  }
}
