/*
 * Wraps PaymentAuthResultViewModelFactory as an AssistedViewModelFactory, whose create passes the
 * handle straight to createViewModel.
 */
package level.travel.presentation.user_story.payment.modules.auth;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import viewmodel.assisted.AssistedViewModelFactory;

public final class PaymentAuthResultViewModelProvider implements AssistedViewModelFactory {
  private final PaymentAuthResultViewModelFactory factory;

  PaymentAuthResultViewModelProvider(PaymentAuthResultViewModelFactory factory) {
    this.factory = factory;
  }

  @Override
  public PaymentAuthResultViewModel create(SavedStateHandle handle) {
    return factory.createViewModel(handle);
  }

  /**
   * InstanceFactory makes the returned Provider give back the single adapter built here on each
   * get, so every view model obtained through it comes from the same factory object.
   */
  public static Provider<Object> create(PaymentAuthResultViewModelFactory factory) {
    return InstanceFactory.create(new PaymentAuthResultViewModelProvider(factory));
  }
}
