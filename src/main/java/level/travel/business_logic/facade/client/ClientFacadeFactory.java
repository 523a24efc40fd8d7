package level.travel.business_logic.facade.client;

import dagger.internal.Factory;

import fc.a_2;

import app.storage2.ClientFeatureRepository;

import level.travel.business_logic.service.client.ClientLocalService2;
import level.travel.business_logic.service.client.ClientService;

/**
 * Creates a new ClientFacade on every get(); the three dependencies are fetched at that moment in
 * constructor order.
 */
public final class ClientFacadeFactory implements Factory<ClientFacade> {
  private final a_2<ClientService> clientServiceProvider;

  /**
   * Supplies ClientLocalService2, the second ClientFacade argument, though the field is named for
   * settings.
   */
  private final a_2<ClientLocalService2> clientSettingsServiceProvider;

  /**
   * Despite its name, this supplies the ClientFeatureRepository, passed third to ClientFacade.
   */
  private final a_2<ClientFeatureRepository> accountServiceProvider;

  public ClientFacadeFactory(a_2<ClientService> clientServiceProvider,
      a_2<ClientLocalService2> clientSettingsServiceProvider,
      a_2<ClientFeatureRepository> accountServiceProvider) {
    this.clientServiceProvider = clientServiceProvider;
    this.clientSettingsServiceProvider = clientSettingsServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public ClientFacade get() {
    return newInstance(clientServiceProvider.get(), clientSettingsServiceProvider.get(), accountServiceProvider.get());
  }

  public static ClientFacadeFactory create(a_2<ClientService> clientServiceProvider,
      a_2<ClientLocalService2> clientSettingsServiceProvider,
      a_2<ClientFeatureRepository> accountServiceProvider) {
    return new ClientFacadeFactory(clientServiceProvider, clientSettingsServiceProvider, accountServiceProvider);
  }

  public static ClientFacade newInstance(ClientService clientService,
      ClientLocalService2 clientLocalService, ClientFeatureRepository clientFeatureRepository) {
    return new ClientFacade(clientService, clientLocalService, clientFeatureRepository);
  }
}
