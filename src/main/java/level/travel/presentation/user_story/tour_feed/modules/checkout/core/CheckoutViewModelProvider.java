/*
 * Adapts a CheckoutViewModelFactory to the AssistedViewModelFactory interface by forwarding
 * create(SavedStateHandle) to it. createProvider wraps one such adapter in a Provider<Object> that
 * returns that same adapter instance each time.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import viewmodel.assisted.AssistedViewModelFactory;

public final class CheckoutViewModelProvider implements AssistedViewModelFactory {
  private final CheckoutViewModelFactory factory;

  CheckoutViewModelProvider(CheckoutViewModelFactory factory) {
    this.factory = factory;
  }

  @Override
  public CheckoutViewModel create(SavedStateHandle owner) {
    return factory.create(owner);
  }

  public static Provider<Object> createProvider(CheckoutViewModelFactory factory) {
    // The adapter is built once here and shared through the returned provider. Each create call on
    // it still produces a new view model from the wrapped factory.
    return InstanceFactory.create(new CheckoutViewModelProvider(factory));
  }
}
