/*
 * Builds a SendSmsCodeUseCase on top of the ClientFacade2 from the stored provider; get() fetches
 * the facade at call time and newInstance wraps it, so each call returns a separate use case.
 */
package level.travel.business_logic.use_case.auth;

import dagger.internal.Factory;
import javax.inject.Provider;
import level.travel.business_logic.facade.client.ClientFacade2;

public final class SendSmsCodeUseCaseFactory implements Factory<SendSmsCodeUseCase> {
  private final Provider<ClientFacade2> facadeProvider;

  public SendSmsCodeUseCaseFactory(Provider<ClientFacade2> facadeProvider) {
    this.facadeProvider = facadeProvider;
  }

  @Override
  public SendSmsCodeUseCase get() {
    return newInstance(facadeProvider.get());
  }

  public static SendSmsCodeUseCaseFactory create(Provider<ClientFacade2> facadeProvider) {
    return new SendSmsCodeUseCaseFactory(facadeProvider);
  }

  /**
   * Static path for callers that already hold a facade.
   */
  public static SendSmsCodeUseCase newInstance(ClientFacade2 facade) {
    return new SendSmsCodeUseCase(facade);
  }
}
