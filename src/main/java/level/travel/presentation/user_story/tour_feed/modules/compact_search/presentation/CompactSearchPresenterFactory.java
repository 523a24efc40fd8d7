/*
 * Assembles a CompactSearchPresenter from nine injected dependencies, among them the view, the
 * interactor API, the view model, a router, the tour request state and a coroutine scope. The
 * factory keeps one provider per dependency. get() resolves them and hands the values to
 * newInstance, the single place that calls the presenter constructor. create is a static
 * equivalent of the constructor. Nothing is cached, so each get() produces a separate presenter.
 */
package level.travel.presentation.user_story.tour_feed.modules.compact_search.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import level.travel.INetworkListener;
import level.travel.business_logic.service.RemoteConfigService;
import level.travel.business_logic.use_case.search.search.SearchLandOperation;
import level.travel.presentation.user_story.tour_feed.modules.compact_search.interactor.CompactSearchApi;
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchView;
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModel;
import navigation.AdultsAndKidsRouter;

/**
 * Factory for {@link CompactSearchPresenter}.
 * */
public final class CompactSearchPresenterFactory implements Factory<CompactSearchPresenter> {
  private final Provider<CompactSearchView> view;

  private final Provider<CompactSearchApi> interactor;

  private final Provider<CompactSearchViewModel> viewModel;

  private final Provider<AdultsAndKidsRouter> router;

  /**
   * If this provider is a CompactSearchPresentationFactory, every presenter receives its own new
   * TourRequestState rather than a shared one.
   */
  private final Provider<TourRequestState> state;

  private final Provider<INetworkListener> networkListener;

  private final Provider<SearchLandOperation> searchUseCase;

  private final Provider<RemoteConfigService> service;

  /**
   * The scope is taken from its provider like the other dependencies; this factory neither creates
   * nor cancels it.
   */
  private final Provider<CoroutineScope> scope;

  public CompactSearchPresenterFactory(Provider<CompactSearchView> view,
      Provider<CompactSearchApi> interactor, Provider<CompactSearchViewModel> viewModel,
      Provider<AdultsAndKidsRouter> router, Provider<TourRequestState> state,
      Provider<INetworkListener> networkListener,
      Provider<SearchLandOperation> searchUseCase, Provider<RemoteConfigService> service,
      Provider<CoroutineScope> scope) {
    this.view = view;
    this.interactor = interactor;
    this.viewModel = viewModel;
    this.router = router;
    this.state = state;
    this.networkListener = networkListener;
    this.searchUseCase = searchUseCase;
    this.service = service;
    this.scope = scope;
  }

  @Override
  public CompactSearchPresenter get() {
    // Providers are resolved left to right in the argument list, so if one throws, the later ones
    // are not read and no presenter is returned.
    return newInstance(view.get(), interactor.get(), viewModel.get(), router.get(), state.get(), networkListener.get(), searchUseCase.get(), service.get(), scope.get());
  }

  public static CompactSearchPresenterFactory create(Provider<CompactSearchView> view,
      Provider<CompactSearchApi> interactor, Provider<CompactSearchViewModel> viewModel,
      Provider<AdultsAndKidsRouter> router, Provider<TourRequestState> state,
      Provider<INetworkListener> networkListener,
      Provider<SearchLandOperation> searchUseCase, Provider<RemoteConfigService> service,
      Provider<CoroutineScope> scope) {
    return new CompactSearchPresenterFactory(view, interactor, viewModel, router, state, networkListener, searchUseCase, service, scope);
  }

  /**
   * Lets callers that already hold resolved dependencies build a presenter without a factory. Its
   * parameter order must stay aligned with get(), create and the constructor call whenever a
   * dependency is added or removed.
   */
  public static CompactSearchPresenter newInstance(CompactSearchView view,
      CompactSearchApi interactor, CompactSearchViewModel viewModel, AdultsAndKidsRouter router,
      TourRequestState state, INetworkListener networkListener,
      SearchLandOperation searchUseCase, RemoteConfigService service, CoroutineScope scope) {
    return new CompactSearchPresenter(view, interactor, viewModel, router, state, networkListener, searchUseCase, service, scope);
  }
}
