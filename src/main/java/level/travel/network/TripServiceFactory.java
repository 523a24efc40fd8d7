package level.travel.network;

import api.DalravelApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fc.a_2;

import level.travel.network.services.sources.ServerSource;

/**
 * Produces a DalravelApi via NetworkModule.provideReviewsApi.
 */
public final class TripServiceFactory implements Factory<DalravelApi> {
  private final NetworkModule module;

  private final a_2<ServerSource> sourceProvider;

  public TripServiceFactory(NetworkModule module, a_2<ServerSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public DalravelApi get() {
    // A new module call per get(), with the ServerSource taken from the provider at that moment.
    return newInstance(module, sourceProvider.get());
  }

  public static TripServiceFactory create(NetworkModule module,
      a_2<ServerSource> sourceProvider) {
    return new TripServiceFactory(module, sourceProvider);
  }

  public static DalravelApi newInstance(NetworkModule instance, ServerSource source) {
    return Preconditions.e(instance.provideReviewsApi(source));
  }
}
