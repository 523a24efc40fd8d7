package level.travel.business_logic.service.hit_storage;

import dagger.internal.Factory;

import fc.a_2;

import app.dao.HitDao;

import level.travel.JsonConverter;
import level.travel.business_logic.service.CacheService;

/**
 * Builds HitLocalServiceImpl from CacheService, JsonConverter and HitDao sources, which are
 * fetched anew on every get().
 */
public final class HitStorageDataFactory implements Factory<HitLocalServiceImpl> {
  private final a_2<CacheService> clientProvider;

  private final a_2<JsonConverter> configProvider;

  private final a_2<HitDao> cacheProvider;

  public HitStorageDataFactory(a_2<CacheService> clientProvider,
      a_2<JsonConverter> configProvider, a_2<HitDao> cacheProvider) {
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
  }

  public static HitStorageDataFactory create(a_2<CacheService> clientProvider,
      a_2<JsonConverter> configProvider, a_2<HitDao> cacheProvider) {
    return new HitStorageDataFactory(clientProvider, configProvider, cacheProvider);
  }

  public static HitLocalServiceImpl newInstance(CacheService cache, JsonConverter json, HitDao dao) {
    return new HitLocalServiceImpl(cache, json, dao);
  }

  @Override
  public HitLocalServiceImpl get() {
    // Sources are read left to right in newInstance's parameter order. The three types differ, so
    // a swapped argument fails to compile.
    return newInstance(clientProvider.get(), configProvider.get(), cacheProvider.get());
  }
}
