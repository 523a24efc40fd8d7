/*
 * Adapts SmsConfirmationViewModelFactory to AssistedViewModelFactory: create(handle) delegates to
 * the factory, and the static create wraps one new adapter in InstanceFactory so every get() of
 * the returned Provider<Object> yields that adapter.
 */
package level.travel.presentation.user_story.auth.sms.view_model;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;
import viewmodel.assisted.AssistedViewModelFactory;

public final class SmsConfirmationViewModelProvider implements AssistedViewModelFactory {
  private final SmsConfirmationViewModelFactory factory;

  SmsConfirmationViewModelProvider(SmsConfirmationViewModelFactory factory) {
    this.factory = factory;
  }

  @Override
  public SmsConfirmationViewModel create(SavedStateHandle savedStateHandle) {
    return factory.createViewModel(savedStateHandle);
  }

  public static Provider<Object> create(SmsConfirmationViewModelFactory factory) {
    return InstanceFactory.create(new SmsConfirmationViewModelProvider(factory));
  }
}
