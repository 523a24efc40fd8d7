/*
 * Lets PaymentAuthViewModelFactory serve as an AssistedViewModelFactory, where create forwards the
 * handle to createViewModel. The static create wraps one such adapter in an InstanceFactory, which
 * returns it as a Provider<Object> on every get.
 */
package level.travel.presentation.user_story.payment.modules.auth;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import viewmodel.assisted.AssistedViewModelFactory;

public final class PaymentAuthViewModelProvider implements AssistedViewModelFactory {
  private final PaymentAuthViewModelFactory factory;

  PaymentAuthViewModelProvider(PaymentAuthViewModelFactory factory) {
    this.factory = factory;
  }

  @Override
  public PaymentAuthViewModel create(SavedStateHandle handle) {
    return factory.createViewModel(handle);
  }

  public static Provider<Object> create(PaymentAuthViewModelFactory factory) {
    return InstanceFactory.create(new PaymentAuthViewModelProvider(factory));
  }
}
