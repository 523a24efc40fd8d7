/*
 * Builds a ConfirmPhoneUseCase around a ClientFacade2 taken from the injected provider; get()
 * fetches the facade and newInstance invokes the constructor, so each call yields a separate use
 * case.
 */
package level.travel.business_logic.use_case.auth;

import dagger.internal.Factory;
import javax.inject.Provider;
import level.travel.business_logic.facade.client.ClientFacade2;

public final class ConfirmPhoneUseCaseFactory implements Factory<ConfirmPhoneUseCase> {
  private final Provider<ClientFacade2> facadeProvider;

  public ConfirmPhoneUseCaseFactory(Provider<ClientFacade2> facadeProvider) {
    this.facadeProvider = facadeProvider;
  }

  @Override
  public ConfirmPhoneUseCase get() {
    return newInstance(facadeProvider.get());
  }

  public static ConfirmPhoneUseCaseFactory create(Provider<ClientFacade2> facadeProvider) {
    return new ConfirmPhoneUseCaseFactory(facadeProvider);
  }

  /**
   * Usable without providers when a facade is already at hand.
   */
  public static ConfirmPhoneUseCase newInstance(ClientFacade2 facade) {
    return new ConfirmPhoneUseCase(facade);
  }
}
