package level.travel.network;

import api.LegalDocumentsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fc.a_2;

import level.travel.network.services.sources.ServerSource;

/**
 * Produces a LegalDocumentsApi via NetworkModule.provideDefaultApi.
 */
public final class LoyaltyServiceFactory implements Factory<LegalDocumentsApi> {
  private final NetworkModule module;

  private final a_2<ServerSource> sourceProvider;

  public LoyaltyServiceFactory(NetworkModule module, a_2<ServerSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public LegalDocumentsApi get() {
    // The ServerSource comes from the provider on every call, and the module builds the API again
    // each time.
    return newInstance(module, sourceProvider.get());
  }

  public static LoyaltyServiceFactory create(NetworkModule module,
      a_2<ServerSource> sourceProvider) {
    return new LoyaltyServiceFactory(module, sourceProvider);
  }

  public static LegalDocumentsApi newInstance(NetworkModule instance, ServerSource source) {
    return Preconditions.e(instance.provideDefaultApi(source));
  }
}
