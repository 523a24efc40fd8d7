/*
 * Dagger-style factory that yields a FragmentNavigator by passing a SearchTourHostFragment and an
 * AdultsAndKidsRouter, each taken from its provider, to SearchTourModule.provideFragmentNavigator.
 * get() resolves both providers and then hands them to the static provide method, which rejects a
 * null result through Preconditions.checkNotNullFromProvides.
 */
package search.tour.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.navigation.FragmentNavigator;
import javax.inject.Provider;
import level.travel.presentation.user_story.search_tour.modules.host.view.SearchTourHostFragment;
import navigation.AdultsAndKidsRouter;

/**
 * Builds the FragmentNavigator returned by SearchTourModule.provideFragmentNavigator, taking an
 * AdultsAndKidsRouter as one input.
 */
public final class SearchTourHostPresenterFactory implements Factory<FragmentNavigator> {
  private final SearchTourModule module;

  /**
   * Queried only inside get(), never at construction, so the fragment is looked up afresh on each
   * call.
   */
  private final Provider<SearchTourHostFragment> fragmentProvider;

  /**
   * Supplies the router that provideFragmentNavigator needs. It is resolved only when get() runs.
   */
  private final Provider<AdultsAndKidsRouter> routerProvider;

  public SearchTourHostPresenterFactory(
      SearchTourModule module,
      Provider<SearchTourHostFragment> fragmentProvider,
      Provider<AdultsAndKidsRouter> routerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Plain constructor call; the providers are stored without being resolved.
   */
  public static SearchTourHostPresenterFactory create(
      SearchTourModule module,
      Provider<SearchTourHostFragment> fragmentProvider,
      Provider<AdultsAndKidsRouter> routerProvider) {
    return new SearchTourHostPresenterFactory(module, fragmentProvider, routerProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds the fragment and router; a
   * null from the module method makes checkNotNullFromProvides throw instead of returning.
   */
  public static FragmentNavigator provideSearchTourHostPresenter(
      SearchTourModule instance,
      SearchTourHostFragment fragment,
      AdultsAndKidsRouter router) {
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentNavigator(fragment, router));
  }

  @Override
  public FragmentNavigator get() {
    // Java evaluates arguments left to right, so the fragment provider runs before the router
    // provider; this factory caches nothing.
    return provideSearchTourHostPresenter(module, fragmentProvider.get(), routerProvider.get());
  }
}
