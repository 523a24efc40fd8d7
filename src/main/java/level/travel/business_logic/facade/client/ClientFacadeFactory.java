/*
 * Dagger factory for ClientFacade, which takes a ClientService, an IClientLocalService and a
 * ClientFeatureRepository. Each get() pulls one value from each provider in that order and hands
 * them to newInstance; the constructor and create() take the providers in the same order and only
 * store them.
 */
package level.travel.business_logic.facade.client;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.storage2.ClientFeatureRepository;

import level.travel.business_logic.service.client.IClientLocalService;
import level.travel.business_logic.service.client.ClientService;

public final class ClientFacadeFactory implements Factory<ClientFacade> {
  private final Provider<ClientService> clientServiceProvider;

  /**
   * Supplies IClientLocalService, the second ClientFacade argument, though the field is named for
   * settings.
   */
  private final Provider<IClientLocalService> clientSettingsServiceProvider;

  /**
   * Supplies ClientFeatureRepository, the third constructor argument, though the field is named
   * for accounts.
   */
  private final Provider<ClientFeatureRepository> accountServiceProvider;

  public ClientFacadeFactory(Provider<ClientService> clientServiceProvider,
      Provider<IClientLocalService> clientSettingsServiceProvider,
      Provider<ClientFeatureRepository> accountServiceProvider) {
    this.clientServiceProvider = clientServiceProvider;
    this.clientSettingsServiceProvider = clientSettingsServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public ClientFacade get() {
    // Providers are read on every call, so any failure inside a provider surfaces here rather than
    // when the factory is created.
    return newInstance(clientServiceProvider.get(), clientSettingsServiceProvider.get(), accountServiceProvider.get());
  }

  public static ClientFacadeFactory create(Provider<ClientService> clientServiceProvider,
      Provider<IClientLocalService> clientSettingsServiceProvider,
      Provider<ClientFeatureRepository> accountServiceProvider) {
    return new ClientFacadeFactory(clientServiceProvider, clientSettingsServiceProvider, accountServiceProvider);
  }

  public static ClientFacade newInstance(ClientService clientService,
      IClientLocalService clientLocalService, ClientFeatureRepository clientFeatureRepository) {
    return new ClientFacade(clientService, clientLocalService, clientFeatureRepository);
  }
}
