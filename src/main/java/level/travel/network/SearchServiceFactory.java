package level.travel.network;

import api.ClientApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fc.a_2;

import level.travel.network.services.sources.ServerSource;

/**
 * Produces a ClientApi via NetworkModule.provideRatesApi, with the source fetched anew on each
 * call.
 */
public final class SearchServiceFactory implements Factory<ClientApi> {
  private final NetworkModule module;

  private final a_2<ServerSource> sourceProvider;

  public SearchServiceFactory(NetworkModule module, a_2<ServerSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ClientApi get() {
    // This class caches nothing. Any reuse of the returned API has to come from the module or the
    // source.
    return newInstance(module, sourceProvider.get());
  }

  public static SearchServiceFactory create(NetworkModule module,
      a_2<ServerSource> sourceProvider) {
    return new SearchServiceFactory(module, sourceProvider);
  }

  public static ClientApi newInstance(NetworkModule instance, ServerSource source) {
    return Preconditions.e(instance.provideRatesApi(source));
  }
}
