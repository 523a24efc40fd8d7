package search.tour.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.navigation.FragmentNavigator;
import fc.a_2;
import level.travel.presentation.user_story.search_tour.modules.host.view.SearchTourHostFragment;
import router.AdultsAndKidsRouter;

/**
 * Builds the FragmentNavigator returned by SearchTourModule.provideHostPresenter, taking an
 * AdultsAndKidsRouter as one input.
 */
public final class SearchTourHostPresenterFactory implements Factory<FragmentNavigator> {
  private final SearchTourModule module;

  private final a_2<SearchTourHostFragment> fragmentProvider;

  /**
   * Supplies the router that provideHostPresenter needs. It is resolved only when get() runs.
   */
  private final a_2<AdultsAndKidsRouter> presenterProvider;

  public SearchTourHostPresenterFactory(
      SearchTourModule module,
      a_2<SearchTourHostFragment> fragmentProvider,
      a_2<AdultsAndKidsRouter> presenterProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.presenterProvider = presenterProvider;
  }

  public static SearchTourHostPresenterFactory create(
      SearchTourModule module,
      a_2<SearchTourHostFragment> fragmentProvider,
      a_2<AdultsAndKidsRouter> presenterProvider) {
    return new SearchTourHostPresenterFactory(module, fragmentProvider, presenterProvider);
  }

  public static FragmentNavigator provideSearchTourHostPresenter(
      SearchTourModule instance,
      SearchTourHostFragment fragment,
      AdultsAndKidsRouter presenter) {
    return Preconditions.e(instance.provideHostPresenter(fragment, presenter));
  }

  @Override
  public FragmentNavigator get() {
    // Each call fetches both inputs anew and invokes the module again, with no caching here.
    return provideSearchTourHostPresenter(module, fragmentProvider.get(), presenterProvider.get());
  }
}
