package level.travel.business_logic.use_case.auth;

import dagger.internal.Factory;
import di.DependencyProvider;
import level.travel.INetworkListener;
import level.travel.business_logic.facade.client.ClientFacade2;

/**
 * Builds EmailExistsUseCase from a ClientFacade2 and a network listener, with the facade first.
 */
public final class EmailExistsUseCaseFactory implements Factory<EmailExistsUseCase> {
  private final DependencyProvider<ClientFacade2> facadeProvider;

  private final DependencyProvider<INetworkListener> networkListenerProvider;

  public EmailExistsUseCaseFactory(DependencyProvider<ClientFacade2> facadeProvider,
      DependencyProvider<INetworkListener> networkListenerProvider) {
    this.facadeProvider = facadeProvider;
    this.networkListenerProvider = networkListenerProvider;
  }

  @Override
  public EmailExistsUseCase get() {
    // The facade provider is queried before the listener provider, and each call yields a new
    // instance.
    return newInstance(facadeProvider.get(), networkListenerProvider.get());
  }

  public static EmailExistsUseCaseFactory create(DependencyProvider<ClientFacade2> facadeProvider,
      DependencyProvider<INetworkListener> networkListenerProvider) {
    return new EmailExistsUseCaseFactory(facadeProvider, networkListenerProvider);
  }

  /**
   * Parameter order matches PhoneExistsUseCaseFactory and the EmailExistsUseCase constructor.
   */
  public static EmailExistsUseCase newInstance(ClientFacade2 facade, INetworkListener networkListener) {
    return new EmailExistsUseCase(facade, networkListener);
  }
}
