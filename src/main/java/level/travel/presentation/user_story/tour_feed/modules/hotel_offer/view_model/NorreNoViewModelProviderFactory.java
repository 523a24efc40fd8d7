/*
 * Adapts NorreNoViewModelFactory to AssistedViewModelFactory by forwarding
 * create(SavedStateHandle) to createViewModel. The static create wraps a single adapter in an
 * InstanceFactory, whose provider hands back that same adapter on every get().
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view_model;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import viewmodel.assisted.AssistedViewModelFactory;

public final class NorreNoViewModelProviderFactory implements AssistedViewModelFactory {
  private final NorreNoViewModelFactory factory;

  NorreNoViewModelProviderFactory(NorreNoViewModelFactory factory) {
    this.factory = factory;
  }

  public static javax.inject.Provider<Object> create(NorreNoViewModelFactory factory) {
    return InstanceFactory.create(new NorreNoViewModelProviderFactory(factory));
  }

  @Override
  public NorreNoViewModel create(SavedStateHandle savedStateHandle) {
    return factory.createViewModel(savedStateHandle);
  }
}
