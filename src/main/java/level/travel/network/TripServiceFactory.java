/*
 * get() resolves the ServerSource at call time, then newInstance runs the module method and fails
 * with NullPointerException if it returns null. Nothing is kept between calls.
 */
package level.travel.network;

import api.DalravelApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import level.travel.network.services.sources.ServerSource;

/**
 * Produces a DalravelApi via NetworkModule.provideReviewsApi.
 */
public final class TripServiceFactory implements Factory<DalravelApi> {
  private final NetworkModule module;

  /**
   * Read only inside get(), so a source need not exist until the first request.
   */
  private final Provider<ServerSource> sourceProvider;

  public TripServiceFactory(NetworkModule module, Provider<ServerSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public DalravelApi get() {
    return newInstance(module, sourceProvider.get());
  }

  public static TripServiceFactory create(NetworkModule module,
      Provider<ServerSource> sourceProvider) {
    // Static counterpart to the constructor; it stores both arguments without resolving either.
    return new TripServiceFactory(module, sourceProvider);
  }

  public static DalravelApi newInstance(NetworkModule instance, ServerSource source) {
    return Preconditions.checkNotNullFromProvides(instance.provideReviewsApi(source));
  }
}
