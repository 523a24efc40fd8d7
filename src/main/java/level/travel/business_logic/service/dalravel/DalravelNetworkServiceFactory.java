/*
 * Each get() resolves the stored DalravelApi provider and passes the result to newInstance, which
 * constructs a new DalravelNetworkService; nothing is cached between calls.
 */
package level.travel.business_logic.service.dalravel;

import dagger.internal.Factory;

import javax.inject.Provider;

import api.DalravelApi;

/**
 * Builds a DalravelNetworkService from a single DalravelApi source.
 */
public final class DalravelNetworkServiceFactory implements Factory<DalravelNetworkService> {
  private final Provider<DalravelApi> clientProvider;

  public DalravelNetworkServiceFactory(Provider<DalravelApi> clientProvider) {
    this.clientProvider = clientProvider;
  }

  /**
   * Wraps the given provider without resolving it; the API is requested only when get() runs.
   */
  public static DalravelNetworkServiceFactory create(Provider<DalravelApi> clientProvider) {
    return new DalravelNetworkServiceFactory(clientProvider);
  }

  public static DalravelNetworkService newInstance(DalravelApi dalravel) {
    return new DalravelNetworkService(dalravel);
  }

  @Override
  public DalravelNetworkService get() {
    return newInstance(clientProvider.get());
  }
}
