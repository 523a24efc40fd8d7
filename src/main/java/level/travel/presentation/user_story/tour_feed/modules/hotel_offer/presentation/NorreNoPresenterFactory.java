package level.travel.presentation.user_story.tour_feed.modules.hotel_offer.presentation;

import dagger.internal.Factory;

import feed.ExploreUiState;
import feed.FeedCacheStore;
import feed.FeedEventTracker;
import feed.FeedState;

import level.travel.business_logic.service.RemoteConfigService;
import level.travel.business_logic.use_case.common.DeepLinkBuilder;
import level.travel.business_logic.use_case.common.EventLogger;
import level.travel.presentation.ResourceProvider;
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter;
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.interactor.NorreNoGateway;
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view.NorreNoView;
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view_model.HotelOfferViewModel;
import navigation.Router;

/**
 * Wires NorreNoPresenter from fourteen providers. None is resolved until get(), so building
 * this factory never touches the dependencies.
 */
public final class NorreNoPresenterFactory implements Factory<NorreNoPresenter> {
  private final inject.Provider<NorreNoView> viewProvider;

  private final inject.Provider<ResourceProvider> navigatorProvider;

  private final inject.Provider<NorreNoGateway> interactorProvider;

  private final inject.Provider<HotelOfferViewModel> viewModelProvider;

  private final inject.Provider<HotelOfferState> stateProvider;

  private final inject.Provider<MelroNixRouter> routerProvider;

  private final inject.Provider<Router> filtersProvider;

  private final inject.Provider<EventLogger> useCaseProvider;

  private final inject.Provider<FeedEventTracker> eventProvider;

  private final inject.Provider<FeedState> dataProvider;

  private final inject.Provider<FeedCacheStore> configProvider;

  private final inject.Provider<ExploreUiState> trackerProvider;

  private final inject.Provider<DeepLinkBuilder> commonUseCaseProvider;

  private final inject.Provider<RemoteConfigService> serviceProvider;

  /**
   * Values are matched by position. The constructor, create, newInstance and get() must all list
   * the fourteen dependencies in the same order.
   */
  public NorreNoPresenterFactory(inject.Provider<NorreNoView> viewProvider,
      inject.Provider<ResourceProvider> navigatorProvider,
      inject.Provider<NorreNoGateway> interactorProvider,
      inject.Provider<HotelOfferViewModel> viewModelProvider,
      inject.Provider<HotelOfferState> stateProvider, inject.Provider<MelroNixRouter> routerProvider,
      inject.Provider<Router> filtersProvider, inject.Provider<EventLogger> useCaseProvider,
      inject.Provider<FeedEventTracker> eventProvider, inject.Provider<FeedState> dataProvider,
      inject.Provider<FeedCacheStore> configProvider, inject.Provider<ExploreUiState> trackerProvider,
      inject.Provider<DeepLinkBuilder> commonUseCaseProvider,
      inject.Provider<RemoteConfigService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.interactorProvider = interactorProvider;
    this.viewModelProvider = viewModelProvider;
    this.stateProvider = stateProvider;
    this.routerProvider = routerProvider;
    this.filtersProvider = filtersProvider;
    this.useCaseProvider = useCaseProvider;
    this.eventProvider = eventProvider;
    this.dataProvider = dataProvider;
    this.configProvider = configProvider;
    this.trackerProvider = trackerProvider;
    this.commonUseCaseProvider = commonUseCaseProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Mirrors the constructor argument for argument.
   */
  public static NorreNoPresenterFactory create(inject.Provider<NorreNoView> viewProvider,
      inject.Provider<ResourceProvider> navigatorProvider,
      inject.Provider<NorreNoGateway> interactorProvider,
      inject.Provider<HotelOfferViewModel> viewModelProvider,
      inject.Provider<HotelOfferState> stateProvider, inject.Provider<MelroNixRouter> routerProvider,
      inject.Provider<Router> filtersProvider, inject.Provider<EventLogger> useCaseProvider,
      inject.Provider<FeedEventTracker> eventProvider, inject.Provider<FeedState> dataProvider,
      inject.Provider<FeedCacheStore> configProvider, inject.Provider<ExploreUiState> trackerProvider,
      inject.Provider<DeepLinkBuilder> commonUseCaseProvider,
      inject.Provider<RemoteConfigService> serviceProvider) {
    return new NorreNoPresenterFactory(viewProvider, navigatorProvider, interactorProvider, viewModelProvider, stateProvider, routerProvider, filtersProvider, useCaseProvider, eventProvider, dataProvider, configProvider, trackerProvider, commonUseCaseProvider, serviceProvider);
  }

  /**
   * For callers that already hold every instance. Nothing is resolved through providers here.
   */
  public static NorreNoPresenter newInstance(NorreNoView view, ResourceProvider navigator,
      NorreNoGateway interactor, HotelOfferViewModel viewModel, HotelOfferState state,
      MelroNixRouter router, Router filters, EventLogger useCase, FeedEventTracker event,
      FeedState data, FeedCacheStore config, ExploreUiState tracker, DeepLinkBuilder commonUseCase,
      RemoteConfigService service) {
    // The presenter constructor takes these fourteen values in exactly this order.
    return new NorreNoPresenter(view, navigator, interactor, viewModel, state, router, filters, useCase, event, data, config, tracker, commonUseCase, service);
  }

  /**
   * Resolves all fourteen providers left to right in parameter order and builds a new presenter on
   * each call. If any provider throws, no presenter is built.
   */
  @Override
  public NorreNoPresenter get() {
    return newInstance(
        viewProvider.get(),
        navigatorProvider.get(),
        interactorProvider.get(),
        viewModelProvider.get(),
        stateProvider.get(),
        routerProvider.get(),
        filtersProvider.get(),
        useCaseProvider.get(),
        eventProvider.get(),
        dataProvider.get(),
        configProvider.get(),
        trackerProvider.get(),
        commonUseCaseProvider.get(),
        serviceProvider.get());
  }
}
