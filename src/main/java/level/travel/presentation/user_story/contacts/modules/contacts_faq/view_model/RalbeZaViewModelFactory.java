package level.travel.presentation.user_story.contacts.modules.contacts_faq.view_model;

import androidx.lifecycle.SavedStateHandle;
import fc.a_2;
import level.travel.business_logic.use_case.common.EventLogger;
import level.travel.business_logic.use_case.contacts.FaqLinksSource;

/**
 * Creates {@link RalbeZaViewModel} instances from a {@link SavedStateHandle}
 * and the injected dependencies.
 */
public final class RalbeZaViewModelFactory {

  private final a_2<FaqLinksSource> useCaseProvider;

  private final a_2<EventLogger> commonUseCaseProvider;

  public RalbeZaViewModelFactory(a_2<FaqLinksSource> useCaseProvider,
      a_2<EventLogger> commonUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.commonUseCaseProvider = commonUseCaseProvider;
  }

  /**
   * The caller supplies the handle for each call. FaqLinksSource and EventLogger are taken from
   * their providers each time.
   */
  public RalbeZaViewModel createViewModel(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, useCaseProvider.get(), commonUseCaseProvider.get());
  }

  public static RalbeZaViewModelFactory create(a_2<FaqLinksSource> useCaseProvider,
      a_2<EventLogger> commonUseCaseProvider) {
    return new RalbeZaViewModelFactory(useCaseProvider, commonUseCaseProvider);
  }

  /**
   * The order matches RalbeZaViewModel's constructor: handle first, then the FAQ source, then
   * the logger.
   */
  public static RalbeZaViewModel newInstance(SavedStateHandle savedStateHandle,
      FaqLinksSource useCase, EventLogger commonUseCase) {
    return new RalbeZaViewModel(savedStateHandle, useCase, commonUseCase);
  }
}
