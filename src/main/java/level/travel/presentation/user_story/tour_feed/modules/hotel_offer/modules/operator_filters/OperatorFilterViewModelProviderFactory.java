/*
 * Exposes OperatorFilterViewModelFactory through AssistedViewModelFactory by forwarding
 * create(SavedStateHandle) to createViewModel. The static create wraps a single adapter in an
 * InstanceFactory typed as Provider<Object>, so every get() on it returns that same adapter.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_offer.modules.operator_filters;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import viewmodel.assisted.AssistedViewModelFactory;

public final class OperatorFilterViewModelProviderFactory implements AssistedViewModelFactory {
  private final OperatorFilterViewModelFactory factory;

  OperatorFilterViewModelProviderFactory(OperatorFilterViewModelFactory factory) {
    this.factory = factory;
  }

  public static javax.inject.Provider<Object> create(OperatorFilterViewModelFactory factory) {
    return InstanceFactory.create(new OperatorFilterViewModelProviderFactory(factory));
  }

  @Override
  public OperatorFilterViewModel create(SavedStateHandle savedStateHandle) {
    return factory.createViewModel(savedStateHandle);
  }
}
