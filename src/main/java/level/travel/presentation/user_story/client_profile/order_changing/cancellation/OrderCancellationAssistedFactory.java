/*
 * Adapts OrderCancellationViewModelFactory to AssistedViewModelFactory; create passes the caller's
 * SavedStateHandle to createViewModel and returns the OrderCancellationViewModel it builds.
 */
package level.travel.presentation.user_story.client_profile.order_changing.cancellation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import viewmodel.assisted.AssistedViewModelFactory;

public final class OrderCancellationAssistedFactory implements AssistedViewModelFactory {
  private final OrderCancellationViewModelFactory factory;

  OrderCancellationAssistedFactory(OrderCancellationViewModelFactory factory) {
    this.factory = factory;
  }

  public static Provider<Object> createProvider(OrderCancellationViewModelFactory factory) {
    // The Provider from InstanceFactory returns this single adapter on each get, while each create
    // call still builds a new view model.
    return InstanceFactory.create(new OrderCancellationAssistedFactory(factory));
  }

  @Override
  public OrderCancellationViewModel create(SavedStateHandle handle) {
    return factory.createViewModel(handle);
  }
}
