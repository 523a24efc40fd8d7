/*
 * Holds two providers and, on each get(), asks both for their current values and hands them to
 * newInstance, which passes them to the use case constructor in the same order. create is a static
 * alternative to calling the constructor, and nothing is cached between calls.
 */
package level.travel.business_logic.use_case;

import api.DalravelApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import level.travel.business_logic.service.client.ClientLocalService;

/**
 * Builds a DalravelPhoneVerifierUseCase from a DalravelApi and a ClientLocalService.
 */
public final class DalravelPhoneVerifierUseCaseFactory implements Factory<DalravelPhoneVerifierUseCase> {
  private final Provider<DalravelApi> verifierProvider;

  private final Provider<ClientLocalService> clientServiceProvider;

  public DalravelPhoneVerifierUseCaseFactory(Provider<DalravelApi> verifierProvider,
      Provider<ClientLocalService> clientServiceProvider) {
    this.verifierProvider = verifierProvider;
    this.clientServiceProvider = clientServiceProvider;
  }

  @Override
  public DalravelPhoneVerifierUseCase get() {
    // Java evaluates arguments left to right, so the DalravelApi provider is queried before the
    // client service provider.
    return newInstance(verifierProvider.get(), clientServiceProvider.get());
  }

  public static DalravelPhoneVerifierUseCaseFactory create(Provider<DalravelApi> verifierProvider,
      Provider<ClientLocalService> clientServiceProvider) {
    return new DalravelPhoneVerifierUseCaseFactory(verifierProvider, clientServiceProvider);
  }

  /**
   * Static, so a caller that already holds a DalravelApi and a ClientLocalService can build the
   * use case without any providers; argument order matches the constructor.
   */
  public static DalravelPhoneVerifierUseCase newInstance(DalravelApi verifier,
      ClientLocalService clientService) {
    return new DalravelPhoneVerifierUseCase(verifier, clientService);
  }
}
