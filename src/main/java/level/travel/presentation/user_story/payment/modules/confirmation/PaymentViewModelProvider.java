/*
 * Adapts PaymentViewModelFactory to AssistedViewModelFactory, so a PaymentViewModel can be
 * requested with just a SavedStateHandle. The static create wraps one adapter in InstanceFactory,
 * whose Provider<Object> returns that same adapter on every get.
 */
package level.travel.presentation.user_story.payment.modules.confirmation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import viewmodel.assisted.AssistedViewModelFactory;

public final class PaymentViewModelProvider implements AssistedViewModelFactory {
  private final PaymentViewModelFactory factory;

  PaymentViewModelProvider(PaymentViewModelFactory factory) {
    this.factory = factory;
  }

  @Override
  public PaymentViewModel create(SavedStateHandle handle) {
    return factory.createViewModel(handle);
  }

  public static Provider<Object> create(PaymentViewModelFactory factory) {
    return InstanceFactory.create(new PaymentViewModelProvider(factory));
  }
}
