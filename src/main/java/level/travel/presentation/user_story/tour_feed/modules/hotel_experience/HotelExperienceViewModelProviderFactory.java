/*
 * Adapts HotelExperienceViewModelFactory to the AssistedViewModelFactory interface:
 * create(SavedStateHandle) just forwards to createViewModel. The static create wraps a single
 * adapter in a Dagger InstanceFactory, so that provider returns the same adapter every time.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_experience;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import viewmodel.assisted.AssistedViewModelFactory;

public final class HotelExperienceViewModelProviderFactory implements AssistedViewModelFactory {
  private final HotelExperienceViewModelFactory factory;

  HotelExperienceViewModelProviderFactory(HotelExperienceViewModelFactory factory) {
    this.factory = factory;
  }

  public static javax.inject.Provider<Object> create(HotelExperienceViewModelFactory factory) {
    return InstanceFactory.create(new HotelExperienceViewModelProviderFactory(factory));
  }

  @Override
  public HotelExperienceViewModel create(SavedStateHandle savedStateHandle) {
    return factory.createViewModel(savedStateHandle);
  }
}
