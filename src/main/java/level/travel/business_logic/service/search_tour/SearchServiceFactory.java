/*
 * Builds SearchService from a ReferencesApi, a ClientApi and a SessionController, each held as a
 * provider. get() resolves all three in that order and passes them to newInstance, which
 * constructs a new service per call.
 */
package level.travel.business_logic.service.search_tour;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.presentation.SessionController;

import api.ClientApi;
import api.ReferencesApi;

public final class SearchServiceFactory implements Factory<SearchService> {
  /**
   * Supplies the ReferencesApi passed as tourOnlineClient.
   */
  private final Provider<ReferencesApi> clientProvider;

  /**
   * Supplies the ClientApi passed as searchController.
   */
  private final Provider<ClientApi> searchProvider;

  /**
   * Supplies the SessionController passed as statisticsService.
   */
  private final Provider<SessionController> presenterProvider;

  public SearchServiceFactory(Provider<ReferencesApi> clientProvider,
      Provider<ClientApi> searchProvider, Provider<SessionController> presenterProvider) {
    this.clientProvider = clientProvider;
    this.searchProvider = searchProvider;
    this.presenterProvider = presenterProvider;
  }

  public static SearchServiceFactory create(Provider<ReferencesApi> clientProvider,
      Provider<ClientApi> searchProvider, Provider<SessionController> presenterProvider) {
    return new SearchServiceFactory(clientProvider, searchProvider, presenterProvider);
  }

  /**
   * Forwards its arguments unchanged to the constructor, with no checks of its own.
   */
  public static SearchService newInstance(ReferencesApi tourOnlineClient, ClientApi searchController,
      SessionController statisticsService) {
    return new SearchService(tourOnlineClient, searchController, statisticsService);
  }

  @Override
  public SearchService get() {
    return newInstance(clientProvider.get(), searchProvider.get(), presenterProvider.get());
  }
}
