/*
 * Adapts AuthViewModelModule to AssistedViewModelFactory: create(handle) delegates to the module,
 * and the static create wraps one new adapter in InstanceFactory, so the returned Provider<Object>
 * always yields that same adapter.
 */
package level.travel.presentation.user_story.auth.view_model;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;
import viewmodel.assisted.AssistedViewModelFactory;

public final class AuthViewModelModuleProvider implements AssistedViewModelFactory {
  private final AuthViewModelModule module;

  AuthViewModelModuleProvider(AuthViewModelModule module) {
    this.module = module;
  }

  @Override
  public AuthAnalyticsViewModel create(SavedStateHandle savedStateHandle) {
    return module.createViewModel(savedStateHandle);
  }

  public static Provider<Object> create(AuthViewModelModule module) {
    return InstanceFactory.create(new AuthViewModelModuleProvider(module));
  }
}
