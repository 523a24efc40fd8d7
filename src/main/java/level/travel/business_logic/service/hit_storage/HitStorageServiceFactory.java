/*
 * Assembles a HitStorageService from nine collaborators, each reached through its own Provider
 * held in a final field. get() resolves all nine and hands them in constructor order to
 * newInstance. The factory keeps no built service, so every get() yields a new one, and whether
 * collaborators are shared depends only on how the providers scope them.
 */
package level.travel.business_logic.service.hit_storage;

import dagger.internal.Factory;

import javax.inject.Provider;

import factory.AffiliateMarkerService;

import level.travel.INetworkListener;
import level.travel.JsonConverter;
import level.travel.business_logic.service.RemoteConfigService;
import level.travel.business_logic.service.client.IClientLocalService;
import level.travel.presentation.SessionController;

public final class HitStorageServiceFactory implements Factory<HitStorageService> {
  private final Provider<HitLocalService> hitStorageProvider;

  private final Provider<IClientLocalService> clientProvider;

  private final Provider<HitNetworkService> dataProvider;

  /**
   * Supplies the AffiliateMarkerService that newInstance receives as advertisingIdResolver.
   */
  private final Provider<AffiliateMarkerService> imageProvider;

  /**
   * Supplies the HitExecutor that newInstance receives as its cache parameter, fifth in the
   * argument list.
   */
  private final Provider<HitExecutor> destinationProvider;

  private final Provider<JsonConverter> userProvider;

  /**
   * Supplies the SessionController passed on as the logger argument.
   */
  private final Provider<SessionController> presenterProvider;

  /**
   * Supplies the INetworkListener passed on as splitDestinationExecutor.
   */
  private final Provider<INetworkListener> listenerProvider;

  private final Provider<RemoteConfigService> storeProvider;

  public HitStorageServiceFactory(Provider<HitLocalService> hitStorageProvider,
      Provider<IClientLocalService> clientProvider, Provider<HitNetworkService> dataProvider,
      Provider<AffiliateMarkerService> imageProvider, Provider<HitExecutor> destinationProvider,
      Provider<JsonConverter> userProvider, Provider<SessionController> presenterProvider,
      Provider<INetworkListener> listenerProvider, Provider<RemoteConfigService> storeProvider) {
    this.hitStorageProvider = hitStorageProvider;
    this.clientProvider = clientProvider;
    this.dataProvider = dataProvider;
    this.imageProvider = imageProvider;
    this.destinationProvider = destinationProvider;
    this.userProvider = userProvider;
    this.presenterProvider = presenterProvider;
    this.listenerProvider = listenerProvider;
    this.storeProvider = storeProvider;
  }

  public static HitStorageServiceFactory create(Provider<HitLocalService> hitStorageProvider,
      Provider<IClientLocalService> clientProvider, Provider<HitNetworkService> dataProvider,
      Provider<AffiliateMarkerService> imageProvider, Provider<HitExecutor> destinationProvider,
      Provider<JsonConverter> userProvider, Provider<SessionController> presenterProvider,
      Provider<INetworkListener> listenerProvider, Provider<RemoteConfigService> storeProvider) {
    return new HitStorageServiceFactory(hitStorageProvider, clientProvider, dataProvider,
        imageProvider, destinationProvider, userProvider, presenterProvider, listenerProvider, storeProvider);
  }

  /**
   * Forwards its nine arguments unchanged and in the same order to the HitStorageService
   * constructor; it does no null checks of its own.
   */
  public static HitStorageService newInstance(HitLocalService hitStorage,
      IClientLocalService clientSet, HitNetworkService hit,
      AffiliateMarkerService advertisingIdResolver, HitExecutor cache, JsonConverter json,
      SessionController logger, INetworkListener splitDestinationExecutor,
      RemoteConfigService remoteConfigService) {
    return new HitStorageService(hitStorage, clientSet, hit, advertisingIdResolver, cache, json,
        logger, splitDestinationExecutor, remoteConfigService);
  }

  @Override
  public HitStorageService get() {
    // Java evaluates arguments left to right, so the providers are called in field-declaration
    // order, starting with hitStorageProvider and ending with storeProvider.
    return newInstance(hitStorageProvider.get(), clientProvider.get(), dataProvider.get(),
        imageProvider.get(), destinationProvider.get(), userProvider.get(), presenterProvider.get(),
        listenerProvider.get(), storeProvider.get());
  }
}
