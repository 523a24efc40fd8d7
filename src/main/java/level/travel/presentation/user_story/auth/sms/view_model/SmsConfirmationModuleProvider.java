/*
 * Adapts SmsConfirmationModule to AssistedViewModelFactory: create(handle) hands the
 * SavedStateHandle to the module. The static create wraps one new adapter in Dagger's
 * InstanceFactory, so the Provider<Object> it returns gives back that same adapter on every get().
 */
package level.travel.presentation.user_story.auth.sms.view_model;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;
import viewmodel.assisted.AssistedViewModelFactory;

public final class SmsConfirmationModuleProvider implements AssistedViewModelFactory {
  private final SmsConfirmationModule module;

  SmsConfirmationModuleProvider(SmsConfirmationModule module) {
    this.module = module;
  }

  @Override
  public SmsConfirmationResultViewModel create(SavedStateHandle savedStateHandle) {
    return module.createViewModel(savedStateHandle);
  }

  public static Provider<Object> create(SmsConfirmationModule module) {
    return InstanceFactory.create(new SmsConfirmationModuleProvider(module));
  }
}
