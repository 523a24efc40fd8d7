package level.travel.presentation.user_story.auth.view_model;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import level.travel.business_logic.use_case.common.EventLogger;
import level.travel.presentation.user_story.auth.MailAppResolver;

public final class CheckEmailViewModelFactory {
  private final Provider<MailAppResolver> authProvider;

  private final Provider<EventLogger> commonUseCaseProvider;

  public CheckEmailViewModelFactory(Provider<MailAppResolver> authProvider,
      Provider<EventLogger> commonUseCaseProvider) {
    this.authProvider = authProvider;
    this.commonUseCaseProvider = commonUseCaseProvider;
  }

  /**
   * Resolves the mail app resolver and the logger at call time. Each view model gets whatever
   * those bindings yield then.
   */
  public CheckEmailViewModel createViewModel(SavedStateHandle savedHandle) {
    return newInstance(savedHandle, authProvider.get(), commonUseCaseProvider.get());
  }

  public static CheckEmailViewModelFactory create(Provider<MailAppResolver> authProvider,
      Provider<EventLogger> commonUseCaseProvider) {
    return new CheckEmailViewModelFactory(authProvider, commonUseCaseProvider);
  }

  /**
   * Argument order follows the CheckEmailViewModel constructor exactly.
   */
  public static CheckEmailViewModel newInstance(SavedStateHandle savedHandle,
      MailAppResolver auth, EventLogger commonUseCase) {
    return new CheckEmailViewModel(savedHandle, auth, commonUseCase);
  }
}
