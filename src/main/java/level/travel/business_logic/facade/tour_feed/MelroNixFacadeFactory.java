/*
 * Supplies MelroNixFacade instances for Dagger from four providers: a HitStorageService, a
 * TourProgressCalculator, a MelroNixService and a SessionController. create() and the constructor
 * only store the providers, newInstance builds a facade from instances already in hand, and get()
 * joins the two by reading every provider and passing the results straight through.
 */
package level.travel.business_logic.facade.tour_feed;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.business_logic.service.hit_storage.HitStorageService;
import level.travel.business_logic.service.search_tour.MelroNixService;
import level.travel.business_logic.service.search_tour.TourProgressCalculator;
import level.travel.presentation.SessionController;

/**
 * Creates a new MelroNixFacade per get(), pulling all four dependencies at that moment in
 * constructor order.
 */
public final class MelroNixFacadeFactory implements Factory<MelroNixFacade> {
  /**
   * HitStorageService is passed first and is the facade's only hit-storage input.
   */
  private final Provider<HitStorageService> hitStorageServiceProvider;

  /**
   * Supplies TourProgressCalculator, passed second, though it is named as the search tour service.
   */
  private final Provider<TourProgressCalculator> searchTourServiceProvider;

  /**
   * Supplies MelroNixService, passed third, though it is named as the tour search service.
   */
  private final Provider<MelroNixService> tourSearchServiceProvider;

  /**
   * Same SessionController type that the hotel and explore factories inject; whether the instance
   * is shared or fresh depends on its provider's binding.
   */
  private final Provider<SessionController> navigatorProvider;

  public MelroNixFacadeFactory(Provider<HitStorageService> hitStorageServiceProvider,
      Provider<TourProgressCalculator> searchTourServiceProvider,
      Provider<MelroNixService> tourSearchServiceProvider,
      Provider<SessionController> navigatorProvider) {
    this.hitStorageServiceProvider = hitStorageServiceProvider;
    this.searchTourServiceProvider = searchTourServiceProvider;
    this.tourSearchServiceProvider = tourSearchServiceProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public MelroNixFacade get() {
    // Nothing is cached, so a provider that throws stops only this call, and a later get() reads
    // all four providers again.
    return newInstance(hitStorageServiceProvider.get(), searchTourServiceProvider.get(), tourSearchServiceProvider.get(), navigatorProvider.get());
  }

  public static MelroNixFacadeFactory create(
      Provider<HitStorageService> hitStorageServiceProvider,
      Provider<TourProgressCalculator> searchTourServiceProvider,
      Provider<MelroNixService> tourSearchServiceProvider,
      Provider<SessionController> navigatorProvider) {
    return new MelroNixFacadeFactory(hitStorageServiceProvider, searchTourServiceProvider, tourSearchServiceProvider, navigatorProvider);
  }

  /**
   * Argument order follows the MelroNixFacade constructor; all four types differ, so a swap fails
   * to compile.
   */
  public static MelroNixFacade newInstance(HitStorageService hitStorageService,
      TourProgressCalculator searchTourService, MelroNixService tourSearchService,
      SessionController navigator) {
    return new MelroNixFacade(hitStorageService, searchTourService, tourSearchService, navigator);
  }
}
