/*
 * Dagger-style factory producing an AdultsAndKidsRouter from a SearchTourFragment and a
 * RemoteConfigService, both pulled from providers when get() runs and handed to
 * SearchTourModule.provideAdultsAndKidsRouter. The static provide method wraps that call so a null
 * router throws rather than propagates.
 */
package search.tour.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import level.travel.business_logic.service.RemoteConfigService;
import level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourFragment;
import navigation.AdultsAndKidsRouter;

/**
 * Builds the AdultsAndKidsRouter returned by SearchTourModule.provideAdultsAndKidsRouter. No
 * instance is cached here.
 */
public final class SearchTourPresenterFactory implements Factory<AdultsAndKidsRouter> {
  private final SearchTourModule module;

  private final Provider<SearchTourFragment> fragmentProvider;

  /**
   * Consulted only inside get(); construction never touches it.
   */
  private final Provider<RemoteConfigService> serviceProvider;

  /**
   * Providers are stored unresolved, so building the factory does not require the fragment or
   * service to be available yet.
   */
  public SearchTourPresenterFactory(
      SearchTourModule module,
      Provider<SearchTourFragment> fragmentProvider,
      Provider<RemoteConfigService> serviceProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.serviceProvider = serviceProvider;
  }

  public static SearchTourPresenterFactory create(
      SearchTourModule module,
      Provider<SearchTourFragment> fragmentProvider,
      Provider<RemoteConfigService> serviceProvider) {
    return new SearchTourPresenterFactory(module, fragmentProvider, serviceProvider);
  }

  /**
   * Callable without the providers when the caller already has a fragment and service; throws if
   * the module returns null.
   */
  public static AdultsAndKidsRouter provideSearchTourPresenter(
      SearchTourModule instance,
      SearchTourFragment fragment,
      RemoteConfigService service) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdultsAndKidsRouter(fragment, service));
  }

  @Override
  public AdultsAndKidsRouter get() {
    // Fragment and service are fetched on every call, so each get() runs provideAdultsAndKidsRouter again.
    return provideSearchTourPresenter(module, fragmentProvider.get(), serviceProvider.get());
  }
}
