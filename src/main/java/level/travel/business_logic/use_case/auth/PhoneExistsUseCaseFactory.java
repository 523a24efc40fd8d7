/*
 * Builds PhoneExistsUseCase objects from a ClientFacade2 and an INetworkListener, each obtained
 * from its own provider when get() runs. Nothing is stored besides the two providers, so every
 * call to get() constructs a fresh use case from whatever the providers return.
 */
package level.travel.business_logic.use_case.auth;

import dagger.internal.Factory;
import javax.inject.Provider;
import level.travel.INetworkListener;
import level.travel.business_logic.facade.client.ClientFacade2;

public final class PhoneExistsUseCaseFactory implements Factory<PhoneExistsUseCase> {
  private final Provider<ClientFacade2> facadeProvider;

  private final Provider<INetworkListener> networkListenerProvider;

  public PhoneExistsUseCaseFactory(Provider<ClientFacade2> facadeProvider,
      Provider<INetworkListener> networkListenerProvider) {
    this.facadeProvider = facadeProvider;
    this.networkListenerProvider = networkListenerProvider;
  }

  @Override
  public PhoneExistsUseCase get() {
    // The facade provider is queried before the network listener provider, because Java evaluates
    // arguments left to right.
    return newInstance(facadeProvider.get(), networkListenerProvider.get());
  }

  public static PhoneExistsUseCaseFactory create(Provider<ClientFacade2> facadeProvider,
      Provider<INetworkListener> networkListenerProvider) {
    return new PhoneExistsUseCaseFactory(facadeProvider, networkListenerProvider);
  }

  public static PhoneExistsUseCase newInstance(ClientFacade2 facade, INetworkListener networkListener) {
    return new PhoneExistsUseCase(facade, networkListener);
  }
}
