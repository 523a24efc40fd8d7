/*
 * Adapts CheckEmailViewModelFactory to AssistedViewModelFactory: create(handle) delegates to the
 * factory, and the static create wraps one new adapter in InstanceFactory so each get() of the
 * returned Provider<Object> yields it.
 */
package level.travel.presentation.user_story.auth.view_model;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;
import viewmodel.assisted.AssistedViewModelFactory;

public final class CheckEmailViewModelProvider implements AssistedViewModelFactory {
  private final CheckEmailViewModelFactory factory;

  CheckEmailViewModelProvider(CheckEmailViewModelFactory factory) {
    this.factory = factory;
  }

  @Override
  public CheckEmailViewModel create(SavedStateHandle savedStateHandle) {
    return factory.createViewModel(savedStateHandle);
  }

  public static Provider<Object> create(CheckEmailViewModelFactory factory) {
    return InstanceFactory.create(new CheckEmailViewModelProvider(factory));
  }
}
