/*
 * Exposes OnboardingTourBuyViewModelFactory through AssistedViewModelFactory, where create(handle)
 * delegates straight to createViewModel and returns the narrower view model type. The static
 * create wraps a single adapter in InstanceFactory and widens the result to Provider<Object>, and
 * every get on that Provider yields the same adapter.
 */
package level.travel.presentation.user_story.onboarding.tour_buy;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import viewmodel.assisted.AssistedViewModelFactory;

public final class OnboardingTourBuyViewModelProvider implements AssistedViewModelFactory {
  private final OnboardingTourBuyViewModelFactory factory;

  OnboardingTourBuyViewModelProvider(OnboardingTourBuyViewModelFactory factory) {
    this.factory = factory;
  }

  @Override
  public OnboardingTourBuyViewModel create(SavedStateHandle handle) {
    return factory.createViewModel(handle);
  }

  public static Provider<Object> create(OnboardingTourBuyViewModelFactory factory) {
    return InstanceFactory.create(new OnboardingTourBuyViewModelProvider(factory));
  }
}
