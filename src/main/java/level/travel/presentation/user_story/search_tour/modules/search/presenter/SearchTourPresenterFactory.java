/*
 * Creates a new SearchTourPresenter on every get by resolving eleven stored providers. Ten
 * resolved values go to the presenter's constructor through newInstance. The eleventh, the
 * DestinationPlaceNetworkService, is assigned afterwards through SearchTourPresenterInjector, so
 * that service is in place only once get returns. Code calling newInstance directly gets a
 * presenter without it.
 */
package level.travel.presentation.user_story.search_tour.modules.search.presenter;

import app.navigation.FragmentNavigator;

import app.tour.TourRequestHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import level.travel.INetworkListener;
import level.travel.business_logic.service.destination_place.DestinationPlaceNetworkService;
import level.travel.business_logic.use_case.core.TriggerDispatcher;
import level.travel.business_logic.use_case.popup.coupon.CouponFetcher;
import level.travel.business_logic.use_case.search.search.SearchSaveOperation;
import level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourView;
import level.travel.presentation.user_story.search_tour.modules.search.view_model.CouponViewModel;

import tour.search.TourSearchApi;

public final class SearchTourPresenterFactory implements Factory<SearchTourPresenter> {
  /**
   * Resolved on every get, so each presenter takes whatever SearchTourView this provider returns
   * at that moment.
   */
  private final Provider<SearchTourView> viewProvider;

  private final Provider<TourSearchApi> tourSearchApiProvider;

  private final Provider<CouponViewModel> couponViewModelProvider;

  private final Provider<FragmentNavigator> navigatorProvider;

  private final Provider<TourRequestHolder> tourRequestHolderProvider;

  private final Provider<INetworkListener> networkListenerProvider;

  private final Provider<CouponFetcher> couponFetcherProvider;

  private final Provider<TriggerDispatcher> triggerDispatcherProvider;

  private final Provider<SearchSaveOperation> searchSaveOperationProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  /**
   * Not passed to newInstance. Only get uses it, after construction, to set the presenter's
   * destinationPlaceService field.
   */
  private final Provider<DestinationPlaceNetworkService> destinationPlaceNetworkServiceProvider;

  /**
   * Only stores the providers and resolves none of them. A provider that cannot yet supply its
   * value therefore fails at get, not when the factory is built.
   */
  public SearchTourPresenterFactory(Provider<SearchTourView> viewProvider,
      Provider<TourSearchApi> tourSearchApiProvider,
      Provider<CouponViewModel> couponViewModelProvider,
      Provider<FragmentNavigator> navigatorProvider,
      Provider<TourRequestHolder> tourRequestHolderProvider,
      Provider<INetworkListener> networkListenerProvider,
      Provider<CouponFetcher> couponFetcherProvider,
      Provider<TriggerDispatcher> triggerDispatcherProvider,
      Provider<SearchSaveOperation> searchSaveOperationProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<DestinationPlaceNetworkService> destinationPlaceNetworkServiceProvider) {
    this.viewProvider = viewProvider;
    this.tourSearchApiProvider = tourSearchApiProvider;
    this.couponViewModelProvider = couponViewModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.tourRequestHolderProvider = tourRequestHolderProvider;
    this.networkListenerProvider = networkListenerProvider;
    this.couponFetcherProvider = couponFetcherProvider;
    this.triggerDispatcherProvider = triggerDispatcherProvider;
    this.searchSaveOperationProvider = searchSaveOperationProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.destinationPlaceNetworkServiceProvider = destinationPlaceNetworkServiceProvider;
  }

  public static SearchTourPresenterFactory create(Provider<SearchTourView> viewProvider,
      Provider<TourSearchApi> tourSearchApiProvider,
      Provider<CouponViewModel> couponViewModelProvider,
      Provider<FragmentNavigator> navigatorProvider,
      Provider<TourRequestHolder> tourRequestHolderProvider,
      Provider<INetworkListener> networkListenerProvider,
      Provider<CouponFetcher> couponFetcherProvider,
      Provider<TriggerDispatcher> triggerDispatcherProvider,
      Provider<SearchSaveOperation> searchSaveOperationProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<DestinationPlaceNetworkService> destinationPlaceNetworkServiceProvider) {
    return new SearchTourPresenterFactory(viewProvider, tourSearchApiProvider, couponViewModelProvider, navigatorProvider, tourRequestHolderProvider, networkListenerProvider, couponFetcherProvider, triggerDispatcherProvider, searchSaveOperationProvider, externalScopeProvider, destinationPlaceNetworkServiceProvider);
  }

  /**
   * Takes ten arguments, one fewer than the fields, because the destination place service reaches
   * the presenter by field assignment rather than through its constructor.
   */
  public static SearchTourPresenter newInstance(SearchTourView view, TourSearchApi tourSearchApi,
      CouponViewModel couponViewModel, FragmentNavigator navigator,
      TourRequestHolder tourRequestHolder, INetworkListener networkListener,
      CouponFetcher couponFetcher, TriggerDispatcher triggerDispatcher,
      SearchSaveOperation searchSaveOperation, CoroutineScope externalScope) {
    return new SearchTourPresenter(view, tourSearchApi, couponViewModel, navigator, tourRequestHolder, networkListener, couponFetcher, triggerDispatcher, searchSaveOperation, externalScope);
  }

  @Override
  public SearchTourPresenter get() {
    // The provider calls follow the constructor's argument order, so changing a
    // SearchTourPresenter parameter means editing newInstance and this line together.
    SearchTourPresenter instance = newInstance(viewProvider.get(), tourSearchApiProvider.get(), couponViewModelProvider.get(), navigatorProvider.get(), tourRequestHolderProvider.get(), networkListenerProvider.get(), couponFetcherProvider.get(), triggerDispatcherProvider.get(), searchSaveOperationProvider.get(), externalScopeProvider.get());
    // This must run after construction because it writes a field on the instance just built. Until
    // it runs, that field holds only what the presenter's own construction left there.
    SearchTourPresenterInjector.injectDestinationPlaceNetworkService(instance, destinationPlaceNetworkServiceProvider.get());
    return instance;
  }
}
