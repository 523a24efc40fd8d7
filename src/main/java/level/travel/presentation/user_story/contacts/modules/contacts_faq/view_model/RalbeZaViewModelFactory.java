/*
 * Builds RalbeZaViewModel when a caller supplies a SavedStateHandle, adding the FAQ links source
 * and the event logger from injected providers. createViewModel resolves both providers on each
 * call and hands everything to newInstance, the single place that calls the view model's
 * constructor.
 */
package level.travel.presentation.user_story.contacts.modules.contacts_faq.view_model;

import androidx.lifecycle.SavedStateHandle;
import javax.inject.Provider;
import level.travel.business_logic.use_case.common.EventLogger;
import level.travel.business_logic.use_case.contacts.FaqLinksSource;

/**
 * Creates {@link RalbeZaViewModel} instances from a {@link SavedStateHandle}
 * and the injected dependencies.
 */
public final class RalbeZaViewModelFactory {

  private final Provider<FaqLinksSource> useCaseProvider;

  private final Provider<EventLogger> logEventProvider;

  public RalbeZaViewModelFactory(Provider<FaqLinksSource> useCaseProvider,
      Provider<EventLogger> logEventProvider) {
    this.useCaseProvider = useCaseProvider;
    this.logEventProvider = logEventProvider;
  }

  public RalbeZaViewModel createViewModel(SavedStateHandle savedStateHandle) {
    // Each call yields a separate view model. The handle passes through untouched and is not kept
    // by this factory.
    return newInstance(savedStateHandle, useCaseProvider.get(), logEventProvider.get());
  }

  public static RalbeZaViewModelFactory create(Provider<FaqLinksSource> useCaseProvider,
      Provider<EventLogger> logEventProvider) {
    return new RalbeZaViewModelFactory(useCaseProvider, logEventProvider);
  }

  /**
   * The order matches RalbeZaViewModel's constructor: handle first, then the FAQ source, then
   * the logger.
   */
  public static RalbeZaViewModel newInstance(SavedStateHandle savedStateHandle,
      FaqLinksSource useCase, EventLogger logEvent) {
    return new RalbeZaViewModel(savedStateHandle, useCase, logEvent);
  }
}
