package search.tour.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.navigation.FragmentNavigator;
import javax.inject.Provider;
import level.travel.presentation.user_story.search_tour.modules.host.view.SearchTourHostFragment;
import navigation.AdultsAndKidsRouter;

/**
 * Builds the FragmentNavigator returned by SearchTourModule.provideHostPresenter, taking an
 * AdultsAndKidsRouter as one input.
 */
public final class SearchTourHostPresenterFactory implements Factory<FragmentNavigator> {
  private final SearchTourModule module;

  private final Provider<SearchTourHostFragment> fragmentProvider;

  /**
   * Supplies the router that provideHostPresenter needs. It is resolved only when get() runs.
   */
  private final Provider<AdultsAndKidsRouter> presenterProvider;

  public SearchTourHostPresenterFactory(
      SearchTourModule module,
      Provider<SearchTourHostFragment> fragmentProvider,
      Provider<AdultsAndKidsRouter> presenterProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.presenterProvider = presenterProvider;
  }

  public static SearchTourHostPresenterFactory create(
      SearchTourModule module,
      Provider<SearchTourHostFragment> fragmentProvider,
      Provider<AdultsAndKidsRouter> presenterProvider) {
    return new SearchTourHostPresenterFactory(module, fragmentProvider, presenterProvider);
  }

  public static FragmentNavigator provideSearchTourHostPresenter(
      SearchTourModule instance,
      SearchTourHostFragment fragment,
      AdultsAndKidsRouter presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideHostPresenter(fragment, presenter));
  }

  @Override
  public FragmentNavigator get() {
    // Each call fetches both inputs anew and invokes the module again, with no caching here.
    return provideSearchTourHostPresenter(module, fragmentProvider.get(), presenterProvider.get());
  }
}
