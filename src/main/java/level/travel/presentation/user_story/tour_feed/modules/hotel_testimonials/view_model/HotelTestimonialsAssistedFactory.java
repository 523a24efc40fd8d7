/*
 * Adapts HotelTestimonialsViewModelFactory to the AssistedViewModelFactory interface: the
 * SavedStateHandle given at call time is forwarded to the wrapped factory, which fills in the
 * other dependencies.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_testimonials.view_model;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import viewmodel.assisted.AssistedViewModelFactory;

public final class HotelTestimonialsAssistedFactory implements AssistedViewModelFactory {
  private final HotelTestimonialsViewModelFactory factory;

  HotelTestimonialsAssistedFactory(HotelTestimonialsViewModelFactory factory) {
    this.factory = factory;
  }

  public static Provider<Object> create(
      HotelTestimonialsViewModelFactory factory) {
    // The raw cast widens InstanceFactory's typed result to Provider<Object>; that provider hands
    // back this one wrapper on every get.
    return (Provider) InstanceFactory.create(new HotelTestimonialsAssistedFactory(factory));
  }

  @Override
  public HotelTestimonialsViewModel create(SavedStateHandle savedStateHandle) {
    return factory.create(savedStateHandle);
  }
}
