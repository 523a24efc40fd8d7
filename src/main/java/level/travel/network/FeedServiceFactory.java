/*
 * Produces SimilarToursApi objects: get() resolves a ServerSource, then newInstance calls
 * NetworkModule.provideUsersApi with it and null-checks the result.
 */
package level.travel.network;

import api.SimilarToursApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import level.travel.network.services.sources.ServerSource;

public final class FeedServiceFactory implements Factory<SimilarToursApi> {
  private final NetworkModule module;

  /**
   * Resolved lazily inside get(), not in the constructor, so the source need not exist when the
   * factory is created.
   */
  private final Provider<ServerSource> sourceProvider;

  public FeedServiceFactory(NetworkModule module, Provider<ServerSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public SimilarToursApi get() {
    return newInstance(module, sourceProvider.get());
  }

  public static FeedServiceFactory create(NetworkModule module,
      Provider<ServerSource> sourceProvider) {
    return new FeedServiceFactory(module, sourceProvider);
  }

  public static SimilarToursApi newInstance(NetworkModule instance, ServerSource source) {
    // checkNotNullFromProvides throws NullPointerException on a null API.
    return Preconditions.checkNotNullFromProvides(instance.provideUsersApi(source));
  }
}
