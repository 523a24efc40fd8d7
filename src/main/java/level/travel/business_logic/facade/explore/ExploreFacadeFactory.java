/*
 * Dagger factory that builds an ExploreFacade from a SessionController and an
 * ExploreNetworkService, both fetched from their providers each time get() runs. create() and the
 * constructor just keep the providers; newInstance makes the facade from ready instances.
 */
package level.travel.business_logic.facade.explore;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.presentation.SessionController;

import network.ExploreNetworkService;

public final class ExploreFacadeFactory implements Factory<ExploreFacade> {
  /**
   * Holds the SessionController provider even though the field and parameter are named for a
   * navigator.
   */
  private final Provider<SessionController> navigatorProvider;

  private final Provider<ExploreNetworkService> exploreServiceProvider;

  public ExploreFacadeFactory(Provider<SessionController> navigatorProvider,
      Provider<ExploreNetworkService> exploreServiceProvider) {
    this.navigatorProvider = navigatorProvider;
    this.exploreServiceProvider = exploreServiceProvider;
  }

  @Override
  public ExploreFacade get() {
    return newInstance(navigatorProvider.get(), exploreServiceProvider.get());
  }

  public static ExploreFacadeFactory create(Provider<SessionController> navigatorProvider,
      Provider<ExploreNetworkService> exploreServiceProvider) {
    return new ExploreFacadeFactory(navigatorProvider, exploreServiceProvider);
  }

  public static ExploreFacade newInstance(SessionController navigator, ExploreNetworkService exploreService) {
    return new ExploreFacade(navigator, exploreService);
  }
}
