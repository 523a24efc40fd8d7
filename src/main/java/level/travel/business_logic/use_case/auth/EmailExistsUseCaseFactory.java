/*
 * Builds EmailExistsUseCase objects from a ClientFacade2 and an INetworkListener, each read from
 * its own provider whenever get() runs. get() queries the facade provider first and the listener
 * provider second, since arguments are evaluated left to right, then newInstance passes both to
 * the constructor in that order.
 */
package level.travel.business_logic.use_case.auth;

import dagger.internal.Factory;
import javax.inject.Provider;
import level.travel.INetworkListener;
import level.travel.business_logic.facade.client.ClientFacade2;

public final class EmailExistsUseCaseFactory implements Factory<EmailExistsUseCase> {
  private final Provider<ClientFacade2> facadeProvider;

  private final Provider<INetworkListener> networkListenerProvider;

  public EmailExistsUseCaseFactory(Provider<ClientFacade2> facadeProvider,
      Provider<INetworkListener> networkListenerProvider) {
    this.facadeProvider = facadeProvider;
    this.networkListenerProvider = networkListenerProvider;
  }

  @Override
  public EmailExistsUseCase get() {
    return newInstance(facadeProvider.get(), networkListenerProvider.get());
  }

  public static EmailExistsUseCaseFactory create(Provider<ClientFacade2> facadeProvider,
      Provider<INetworkListener> networkListenerProvider) {
    return new EmailExistsUseCaseFactory(facadeProvider, networkListenerProvider);
  }

  /**
   * Argument order must match the EmailExistsUseCase constructor: facade first, listener second.
   */
  public static EmailExistsUseCase newInstance(ClientFacade2 facade, INetworkListener networkListener) {
    return new EmailExistsUseCase(facade, networkListener);
  }
}
