/*
 * Builds RestorePasswordUseCase objects from an INetworkListener and a ClientFacade2. Unlike the
 * email and phone factories in this package, the listener comes first here: the constructor, the
 * fields, get() and newInstance all keep listener-then-facade order, so get() queries the listener
 * provider before the facade provider.
 */
package level.travel.business_logic.use_case.auth;

import dagger.internal.Factory;
import javax.inject.Provider;
import level.travel.INetworkListener;
import level.travel.business_logic.facade.client.ClientFacade2;

public final class RestorePasswordUseCaseFactory implements Factory<RestorePasswordUseCase> {
  private final Provider<INetworkListener> networkListenerProvider;

  private final Provider<ClientFacade2> facadeProvider;

  public RestorePasswordUseCaseFactory(Provider<INetworkListener> networkListenerProvider,
      Provider<ClientFacade2> facadeProvider) {
    this.networkListenerProvider = networkListenerProvider;
    this.facadeProvider = facadeProvider;
  }

  @Override
  public RestorePasswordUseCase get() {
    return newInstance(networkListenerProvider.get(), facadeProvider.get());
  }

  public static RestorePasswordUseCaseFactory create(
      Provider<INetworkListener> networkListenerProvider,
      Provider<ClientFacade2> facadeProvider) {
    return new RestorePasswordUseCaseFactory(networkListenerProvider, facadeProvider);
  }

  /**
   * Argument order must stay listener first, facade second, to match the RestorePasswordUseCase
   * constructor.
   */
  public static RestorePasswordUseCase newInstance(INetworkListener networkListener,
      ClientFacade2 facade) {
    return new RestorePasswordUseCase(networkListener, facade);
  }
}
