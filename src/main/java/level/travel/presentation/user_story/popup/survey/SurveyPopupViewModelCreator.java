/*
 * Adapts SurveyPopupViewModelFactory to the AssistedViewModelFactory interface. A SavedStateHandle
 * given at creation time is passed straight to the factory, which supplies the other constructor
 * arguments itself.
 */
package level.travel.presentation.user_story.popup.survey;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

import viewmodel.assisted.AssistedViewModelFactory;

public final class SurveyPopupViewModelCreator implements AssistedViewModelFactory {
  private final SurveyPopupViewModelFactory factory;

  SurveyPopupViewModelCreator(SurveyPopupViewModelFactory factory) {
    this.factory = factory;
  }

  /**
   * Each call builds a new creator, and the returned provider hands back that same creator on
   * every get.
   */
  public static Provider<Object> createProvider(SurveyPopupViewModelFactory factory) {
    // Wraps the creator instance in a provider.
    return InstanceFactory.create(new SurveyPopupViewModelCreator(factory));
  }

  @Override
  public SurveyPopupViewModel create(SavedStateHandle savedStateHandle) {
    return factory.get(savedStateHandle);
  }
}
