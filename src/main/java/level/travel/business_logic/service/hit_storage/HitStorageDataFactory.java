/*
 * Builds HitLocalServiceImpl objects from three injected dependencies: a CacheService, a
 * JsonConverter and a HitDao. get() resolves all three providers and forwards them by position to
 * newInstance, creating a new implementation on every call.
 */
package level.travel.business_logic.service.hit_storage;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.dao.HitDao;

import level.travel.JsonConverter;
import level.travel.business_logic.service.CacheService;

public final class HitStorageDataFactory implements Factory<HitLocalServiceImpl> {
  /**
   * Supplies the CacheService passed as the first constructor argument.
   */
  private final Provider<CacheService> clientProvider;

  /**
   * Supplies the JsonConverter passed as the second constructor argument.
   */
  private final Provider<JsonConverter> configProvider;

  /**
   * Supplies the HitDao passed as the third constructor argument.
   */
  private final Provider<HitDao> cacheProvider;

  public HitStorageDataFactory(Provider<CacheService> clientProvider,
      Provider<JsonConverter> configProvider, Provider<HitDao> cacheProvider) {
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
  }

  public static HitStorageDataFactory create(Provider<CacheService> clientProvider,
      Provider<JsonConverter> configProvider, Provider<HitDao> cacheProvider) {
    return new HitStorageDataFactory(clientProvider, configProvider, cacheProvider);
  }

  public static HitLocalServiceImpl newInstance(CacheService cache, JsonConverter json, HitDao dao) {
    return new HitLocalServiceImpl(cache, json, dao);
  }

  @Override
  public HitLocalServiceImpl get() {
    // Providers are resolved left to right: cache, converter, then DAO.
    return newInstance(clientProvider.get(), configProvider.get(), cacheProvider.get());
  }
}
