/*
 * Creates ReferencesApi objects by passing the current ServerSource to
 * NetworkModule.provideCountriesApi. create builds the factory statically, and newInstance skips
 * the provider.
 */
package level.travel.network;

import api.ReferencesApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import level.travel.network.services.sources.ServerSource;

public final class MapServiceFactory implements Factory<ReferencesApi> {
  private final NetworkModule module;

  private final Provider<ServerSource> sourceProvider;

  public MapServiceFactory(NetworkModule module, Provider<ServerSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ReferencesApi get() {
    // sourceProvider is consulted anew on each call.
    return newInstance(module, sourceProvider.get());
  }

  public static MapServiceFactory create(NetworkModule module,
      Provider<ServerSource> sourceProvider) {
    return new MapServiceFactory(module, sourceProvider);
  }

  public static ReferencesApi newInstance(NetworkModule instance, ServerSource source) {
    // checkNotNullFromProvides guards the module result, throwing NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(instance.provideCountriesApi(source));
  }
}
