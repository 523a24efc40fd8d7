/*
 * Supplies a HitNetworkService by calling NetworkModule.provideHitStorage with a ServerSource
 * taken from sourceProvider on each get().
 */
package level.travel.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import level.travel.business_logic.service.hit_storage.HitNetworkService;
import level.travel.network.services.sources.ServerSource;

public final class HitStorageFactory implements Factory<HitNetworkService> {
  private final NetworkModule module;

  /**
   * The source is re-read on each call, and this class never stores the result.
   */
  private final Provider<ServerSource> sourceProvider;

  public HitStorageFactory(NetworkModule module, Provider<ServerSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public HitNetworkService get() {
    return newInstance(module, sourceProvider.get());
  }

  public static HitStorageFactory create(NetworkModule module,
      Provider<ServerSource> sourceProvider) {
    return new HitStorageFactory(module, sourceProvider);
  }

  public static HitNetworkService newInstance(NetworkModule instance, ServerSource source) {
    // Both get() and direct callers end here; a null HitNetworkService from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHitStorage(source));
  }
}
