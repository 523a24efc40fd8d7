/*
 * Supplies SavePasswordUseCase objects built around a PasswordSaver: get() takes the saver from
 * the provider and newInstance calls the constructor, giving a new use case per call.
 */
package level.travel.business_logic.use_case.auth;

import dagger.internal.Factory;
import javax.inject.Provider;
import level.travel.business_logic.service.google_auth.PasswordSaver;

public final class SavePasswordUseCaseFactory implements Factory<SavePasswordUseCase> {
  /**
   * Despite its name, this provider yields the PasswordSaver.
   */
  private final Provider<PasswordSaver> googleAuthProvider;

  public SavePasswordUseCaseFactory(Provider<PasswordSaver> googleAuthProvider) {
    this.googleAuthProvider = googleAuthProvider;
  }

  @Override
  public SavePasswordUseCase get() {
    return newInstance(googleAuthProvider.get());
  }

  public static SavePasswordUseCaseFactory create(Provider<PasswordSaver> googleAuthProvider) {
    return new SavePasswordUseCaseFactory(googleAuthProvider);
  }

  public static SavePasswordUseCase newInstance(PasswordSaver googleAuth) {
    return new SavePasswordUseCase(googleAuth);
  }
}
