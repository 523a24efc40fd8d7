/*
 * The ServerSource is fetched from sourceProvider at each get(), so the QualavelApi is built
 * against whichever source that binding resolves to. A null from the module aborts with
 * NullPointerException.
 */
package level.travel.network;

import api.QualavelApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import level.travel.network.services.sources.ServerSource;

/**
 * Produces a QualavelApi by calling NetworkModule.provideQualavelApi with the ServerSource the provider
 * yields.
 */
public final class AuthServiceFactory implements Factory<QualavelApi> {
  private final NetworkModule module;

  /**
   * The wiring decides which ServerSource factory backs this provider; this class does not.
   */
  private final Provider<ServerSource> sourceProvider;

  public AuthServiceFactory(NetworkModule module, Provider<ServerSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public QualavelApi get() {
    return newInstance(module, sourceProvider.get());
  }

  public static AuthServiceFactory create(NetworkModule module, Provider<ServerSource> sourceProvider) {
    return new AuthServiceFactory(module, sourceProvider);
  }

  public static QualavelApi newInstance(NetworkModule instance, ServerSource source) {
    return Preconditions.checkNotNullFromProvides(instance.provideQualavelApi(source));
  }
}
