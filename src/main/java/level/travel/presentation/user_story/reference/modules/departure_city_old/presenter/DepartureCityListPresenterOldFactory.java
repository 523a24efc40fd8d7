/*
 * Implements Factory to build a DepartureCityListPresenterOld from four providers: a
 * DepartureCityListView, a DepartureCityPresenter, a DepartureCityListViewModelOld and an
 * AdultsAndKidsRouter. The constructor and create only store them. get resolves each provider on
 * every call, in the order view, presenter dependency, view model, router. It passes the results
 * to newInstance, which calls the presenter constructor with that order.
 */
package level.travel.presentation.user_story.reference.modules.departure_city_old.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import departurecity.DepartureCityPresenter;
import navigation.AdultsAndKidsRouter;
import level.travel.presentation.user_story.reference.modules.departure_city_old.view.DepartureCityListView;
import level.travel.presentation.user_story.reference.modules.departure_city_old.view_model.DepartureCityListViewModelOld;

public final class DepartureCityListPresenterOldFactory implements Factory<DepartureCityListPresenterOld> {
  private final Provider<DepartureCityListView> viewProvider;

  /**
   * Despite the field name, this provider yields a DepartureCityPresenter, which becomes the
   * second constructor argument.
   */
  private final Provider<DepartureCityPresenter> dependencyProvider;

  private final Provider<DepartureCityListViewModelOld> viewModelProvider;

  /**
   * The navigator is an AdultsAndKidsRouter, the same router type that the reference view model
   * factories inject.
   */
  private final Provider<AdultsAndKidsRouter> navigatorProvider;

  public DepartureCityListPresenterOldFactory(Provider<DepartureCityListView> viewProvider,
      Provider<DepartureCityPresenter> dependencyProvider,
      Provider<DepartureCityListViewModelOld> viewModelProvider,
      Provider<AdultsAndKidsRouter> navigatorProvider) {
    this.viewProvider = viewProvider;
    this.dependencyProvider = dependencyProvider;
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static DepartureCityListPresenterOldFactory create(
      Provider<DepartureCityListView> viewProvider,
      Provider<DepartureCityPresenter> dependencyProvider,
      Provider<DepartureCityListViewModelOld> viewModelProvider,
      Provider<AdultsAndKidsRouter> navigatorProvider) {
    return new DepartureCityListPresenterOldFactory(viewProvider, dependencyProvider, viewModelProvider, navigatorProvider);
  }

  /**
   * Each parameter has a distinct type, so passing the arguments in the wrong order fails to
   * compile instead of silently miswiring the presenter.
   */
  public static DepartureCityListPresenterOld newInstance(DepartureCityListView view,
      DepartureCityPresenter dependency, DepartureCityListViewModelOld viewModel,
      AdultsAndKidsRouter navigator) {
    return new DepartureCityListPresenterOld(view, dependency, viewModel, navigator);
  }

  @Override
  public DepartureCityListPresenterOld get() {
    // Every call resolves all four providers again, so the presenter gets whatever instances their
    // scoping yields.
    return newInstance(viewProvider.get(), dependencyProvider.get(), viewModelProvider.get(), navigatorProvider.get());
  }
}
