package level.travel.business_logic.service.dalravel;

import dagger.internal.Factory;

import fc.a_2;

import api.DalravelApi;

/**
 * Builds a DalravelNetworkService from a single DalravelApi source.
 */
public final class DalravelNetworkServiceFactory implements Factory<DalravelNetworkService> {
  private final a_2<DalravelApi> clientProvider;

  public DalravelNetworkServiceFactory(a_2<DalravelApi> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static DalravelNetworkServiceFactory create(a_2<DalravelApi> clientProvider) {
    return new DalravelNetworkServiceFactory(clientProvider);
  }

  public static DalravelNetworkService newInstance(DalravelApi dalravel) {
    return new DalravelNetworkService(dalravel);
  }

  @Override
  public DalravelNetworkService get() {
    // The source is read on every call, so each get() returns a new service.
    return newInstance(clientProvider.get());
  }
}
