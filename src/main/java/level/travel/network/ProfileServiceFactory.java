package level.travel.network;

import api.ExploreApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fc.a_2;

import level.travel.network.services.sources.ServerSource;

/**
 * Produces an ExploreApi via NetworkModule.provideOffersApi.
 */
public final class ProfileServiceFactory implements Factory<ExploreApi> {
  private final NetworkModule module;

  private final a_2<ServerSource> sourceProvider;

  public ProfileServiceFactory(NetworkModule module, a_2<ServerSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ExploreApi get() {
    // The ServerSource is read from the provider on every call, so each result reflects the source
    // current at that time.
    return newInstance(module, sourceProvider.get());
  }

  public static ProfileServiceFactory create(NetworkModule module,
      a_2<ServerSource> sourceProvider) {
    return new ProfileServiceFactory(module, sourceProvider);
  }

  public static ExploreApi newInstance(NetworkModule instance, ServerSource source) {
    return Preconditions.e(instance.provideOffersApi(source));
  }
}
