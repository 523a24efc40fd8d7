/*
 * Supplies the LegalDocumentsApi binding: on each get() it pulls a ServerSource and calls
 * NetworkModule.provideDefaultApi with it. The module method, not this class, decides how the API
 * is built.
 */
package level.travel.network;

import api.LegalDocumentsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import level.travel.network.services.sources.ServerSource;

public final class LoyaltyServiceFactory implements Factory<LegalDocumentsApi> {
  private final NetworkModule module;

  private final Provider<ServerSource> sourceProvider;

  public LoyaltyServiceFactory(NetworkModule module, Provider<ServerSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public LegalDocumentsApi get() {
    // Calling get() twice invokes provideDefaultApi twice.
    return newInstance(module, sourceProvider.get());
  }

  public static LoyaltyServiceFactory create(NetworkModule module,
      Provider<ServerSource> sourceProvider) {
    return new LoyaltyServiceFactory(module, sourceProvider);
  }

  public static LegalDocumentsApi newInstance(NetworkModule instance, ServerSource source) {
    // The module's result is null-checked, and a null LegalDocumentsApi aborts with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultApi(source));
  }
}
