/*
 * Produces ClientApi instances by calling NetworkModule.provideRatesApi with a ServerSource pulled
 * from sourceProvider on each get().
 */
package level.travel.network;

import api.ClientApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import level.travel.network.services.sources.ServerSource;

public final class SearchServiceFactory implements Factory<ClientApi> {
  private final NetworkModule module;

  private final Provider<ServerSource> sourceProvider;

  public SearchServiceFactory(NetworkModule module, Provider<ServerSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ClientApi get() {
    return newInstance(module, sourceProvider.get());
  }

  public static SearchServiceFactory create(NetworkModule module,
      Provider<ServerSource> sourceProvider) {
    return new SearchServiceFactory(module, sourceProvider);
  }

  /**
   * Direct entry point for callers that already hold a source and module; get() also ends here.
   */
  public static ClientApi newInstance(NetworkModule instance, ServerSource source) {
    // A null ClientApi from provideRatesApi throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRatesApi(source));
  }
}
