/*
 * Builds LinkActionTrackingUseCase from an AffiliateMarkerRepository and a HitStorageFacade. Both
 * providers are kept unresolved until get(), which takes one value from each and forwards them to
 * newInstance. newInstance can also be called on its own with ready dependencies, bypassing the
 * providers entirely.
 */
package level.travel.business_logic.use_case.common;

import app.affiliate.AffiliateMarkerRepository;

import dagger.internal.Factory;

import hits.HitStorageFacade;

import javax.inject.Provider;

public final class DualDependencyUseCaseFactory implements Factory<LinkActionTrackingUseCase> {
  private final Provider<AffiliateMarkerRepository> localStoreProvider;

  private final Provider<HitStorageFacade> eventSourceProvider;

  public DualDependencyUseCaseFactory(Provider<AffiliateMarkerRepository> localStoreProvider,
      Provider<HitStorageFacade> eventSourceProvider) {
    this.localStoreProvider = localStoreProvider;
    this.eventSourceProvider = eventSourceProvider;
  }

  @Override
  public LinkActionTrackingUseCase get() {
    // The argument order must match newInstance: the affiliate store comes first and the hit
    // storage second. Java resolves the two providers in that same order.
    return newInstance(localStoreProvider.get(), eventSourceProvider.get());
  }

  public static DualDependencyUseCaseFactory create(
      Provider<AffiliateMarkerRepository> localStoreProvider,
      Provider<HitStorageFacade> eventSourceProvider) {
    return new DualDependencyUseCaseFactory(localStoreProvider, eventSourceProvider);
  }

  public static LinkActionTrackingUseCase newInstance(AffiliateMarkerRepository localStore,
      HitStorageFacade eventSource) {
    return new LinkActionTrackingUseCase(localStore, eventSource);
  }
}
