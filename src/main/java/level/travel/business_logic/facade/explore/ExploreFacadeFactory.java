package level.travel.business_logic.facade.explore;

import dagger.internal.Factory;

import fc.a_2;

import level.travel.presentation.SessionController;

import explore.ExploreService;

/**
 * Creates a new ExploreFacade on each get(); nothing is cached here.
 */
public final class ExploreFacadeFactory implements Factory<ExploreFacade> {
  /**
   * Named navigator but typed SessionController, the same type
   * TravelAppRegistrar.registerNavigator stores through setSessionManager.
   */
  private final a_2<SessionController> navigatorProvider;

  private final a_2<ExploreService> exploreServiceProvider;

  public ExploreFacadeFactory(a_2<SessionController> navigatorProvider,
      a_2<ExploreService> exploreServiceProvider) {
    this.navigatorProvider = navigatorProvider;
    this.exploreServiceProvider = exploreServiceProvider;
  }

  @Override
  public ExploreFacade get() {
    return newInstance(navigatorProvider.get(), exploreServiceProvider.get());
  }

  public static ExploreFacadeFactory create(a_2<SessionController> navigatorProvider,
      a_2<ExploreService> exploreServiceProvider) {
    return new ExploreFacadeFactory(navigatorProvider, exploreServiceProvider);
  }

  public static ExploreFacade newInstance(SessionController navigator, ExploreService exploreService) {
    return new ExploreFacade(navigator, exploreService);
  }
}
