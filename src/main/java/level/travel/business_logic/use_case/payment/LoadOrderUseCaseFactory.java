/*
 * Builds LoadOrderUseCase objects for Dagger. get() pulls a ClientFacade from the stored provider,
 * and newInstance passes it to the use case constructor.
 */
package level.travel.business_logic.use_case.payment;

import dagger.internal.Factory;

import level.travel.business_logic.facade.client.ClientFacade;

public final class LoadOrderUseCaseFactory implements Factory<LoadOrderUseCase> {
  private final javax.inject.Provider<ClientFacade> clientFacadeProvider;

  public LoadOrderUseCaseFactory(javax.inject.Provider<ClientFacade> clientFacadeProvider) {
    this.clientFacadeProvider = clientFacadeProvider;
  }

  public static LoadOrderUseCaseFactory create(javax.inject.Provider<ClientFacade> clientFacadeProvider) {
    return new LoadOrderUseCaseFactory(clientFacadeProvider);
  }

  public static LoadOrderUseCase newInstance(ClientFacade clientFacade) {
    return new LoadOrderUseCase(clientFacade);
  }

  @Override
  public LoadOrderUseCase get() {
    // The provider is queried on each call rather than in the constructor, so the ClientFacade is
    // resolved only when a use case is requested.
    return newInstance(clientFacadeProvider.get());
  }
}
