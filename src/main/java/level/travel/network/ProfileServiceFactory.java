/*
 * Builds the ExploreApi binding by handing the current ServerSource to
 * NetworkModule.provideOffersApi, re-running the module call on every get().
 */
package level.travel.network;

import api.ExploreApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import level.travel.network.services.sources.ServerSource;

public final class ProfileServiceFactory implements Factory<ExploreApi> {
  private final NetworkModule module;

  private final Provider<ServerSource> sourceProvider;

  public ProfileServiceFactory(NetworkModule module, Provider<ServerSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ExploreApi get() {
    return newInstance(module, sourceProvider.get());
  }

  public static ProfileServiceFactory create(NetworkModule module,
      Provider<ServerSource> sourceProvider) {
    // Static equivalent of the constructor, storing the module and provider unchanged.
    return new ProfileServiceFactory(module, sourceProvider);
  }

  public static ExploreApi newInstance(NetworkModule instance, ServerSource source) {
    // A null ExploreApi from provideOffersApi is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOffersApi(source));
  }
}
