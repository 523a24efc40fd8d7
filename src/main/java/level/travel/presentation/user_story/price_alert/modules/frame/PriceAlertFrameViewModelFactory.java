/*
 * Creates a PriceAlertFrameViewModel from a router provider, an event logger provider and a
 * SavedStateHandle supplied by the caller. The providers are only stored at construction. get
 * resolves both of them on each call and passes the results with the handle to newInstance.
 */
package level.travel.presentation.user_story.price_alert.modules.frame;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import level.travel.business_logic.use_case.common.EventLogger;

public final class PriceAlertFrameViewModelFactory {
  private final Provider<PriceAlertRouter> presenterProvider;

  private final Provider<EventLogger> useCaseProvider;

  public PriceAlertFrameViewModelFactory(Provider<PriceAlertRouter> presenterProvider,
      Provider<EventLogger> useCaseProvider) {
    this.presenterProvider = presenterProvider;
    this.useCaseProvider = useCaseProvider;
  }

  public static PriceAlertFrameViewModelFactory create(
      Provider<PriceAlertRouter> presenterProvider,
      Provider<EventLogger> useCaseProvider) {
    return new PriceAlertFrameViewModelFactory(presenterProvider, useCaseProvider);
  }

  /**
   * The handle comes last here, after the router and the logger, matching the
   * PriceAlertFrameViewModel constructor.
   */
  public static PriceAlertFrameViewModel newInstance(PriceAlertRouter presenter,
      EventLogger useCase, SavedStateHandle savedStateHandle) {
    return new PriceAlertFrameViewModel(presenter, useCase, savedStateHandle);
  }

  /**
   * The providers are queried anew on every call, so instance sharing follows their scoping.
   */
  public PriceAlertFrameViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(presenterProvider.get(), useCaseProvider.get(), savedStateHandle);
  }
}
