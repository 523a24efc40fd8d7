/*
 * Creates NorreNoViewModel from a SavedStateHandle supplied by the caller and nothing else. With
 * no injected dependencies the factory holds no fields, and createViewModel just forwards to
 * newInstance.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view_model;

import androidx.lifecycle.SavedStateHandle;

public final class NorreNoViewModelFactory {
  public NorreNoViewModelFactory() {
  }

  public static NorreNoViewModelFactory create() {
    return new NorreNoViewModelFactory();
  }

  public static NorreNoViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new NorreNoViewModel(savedStateHandle);
  }

  public NorreNoViewModel createViewModel(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle);
  }
}
