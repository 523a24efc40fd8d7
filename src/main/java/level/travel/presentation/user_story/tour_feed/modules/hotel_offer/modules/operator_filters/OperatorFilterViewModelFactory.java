/*
 * Creates OperatorFilterViewModel from an injected hotel.offers Router and a SavedStateHandle
 * supplied by the caller. createViewModel resolves the Router afresh on each call and passes both
 * values to newInstance.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_offer.modules.operator_filters;

import androidx.lifecycle.SavedStateHandle;

import hotel.offers.routing.Router;

public final class OperatorFilterViewModelFactory {
  private final javax.inject.Provider<Router> operatorsProvider;

  public OperatorFilterViewModelFactory(javax.inject.Provider<Router> operatorsProvider) {
    this.operatorsProvider = operatorsProvider;
  }

  public static OperatorFilterViewModelFactory create(javax.inject.Provider<Router> operatorsProvider) {
    return new OperatorFilterViewModelFactory(operatorsProvider);
  }

  /**
   * Both createViewModel and any caller that already holds a Router build the view model here.
   */
  public static OperatorFilterViewModel newInstance(Router operators,
      SavedStateHandle savedStateHandle) {
    return new OperatorFilterViewModel(operators, savedStateHandle);
  }

  public OperatorFilterViewModel createViewModel(SavedStateHandle savedStateHandle) {
    return newInstance(operatorsProvider.get(), savedStateHandle);
  }
}
