/*
 * Adapts PriceAlertFrameViewModelFactory to the AssistedViewModelFactory interface. The
 * SavedStateHandle passed to create is forwarded unchanged, and the factory fills in the remaining
 * view model dependencies.
 */
package level.travel.presentation.user_story.price_alert.modules.frame;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

import viewmodel.assisted.AssistedViewModelFactory;

public final class PriceAlertFrameViewModelCreator implements AssistedViewModelFactory {
  private final PriceAlertFrameViewModelFactory factory;

  PriceAlertFrameViewModelCreator(PriceAlertFrameViewModelFactory factory) {
    this.factory = factory;
  }

  /**
   * Each call builds a new creator, and the returned provider gives back that one creator on every
   * get.
   */
  public static Provider<Object> createProvider(PriceAlertFrameViewModelFactory factory) {
    // Wraps the creator instance in a provider.
    return InstanceFactory.create(new PriceAlertFrameViewModelCreator(factory));
  }

  @Override
  public PriceAlertFrameViewModel create(SavedStateHandle savedStateHandle) {
    return factory.get(savedStateHandle);
  }
}
