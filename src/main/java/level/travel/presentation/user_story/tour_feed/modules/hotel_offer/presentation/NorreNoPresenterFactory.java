/*
 * Assembles NorreNoPresenter for the hotel offer screen from fourteen dependencies: the view, a
 * ResourceProvider, the NorreNoGateway interactor, HotelOfferViewModel and HotelOfferState, two
 * routers, an EventLogger, four tour buy banner objects, a DeepLinkBuilder and the remote config
 * service. get() resolves every provider in constructor order and hands the values to newInstance,
 * the one place here that calls the presenter constructor. Each get() builds a new presenter.
 * Whether presenters share state depends on how the providers are bound; NorreNoStateFactory, for
 * one, returns a new HotelOfferState on every call.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_offer.presentation;

import dagger.internal.Factory;

import tour_buy_banner.TourBuyBannerIsShown;
import tour_buy_banner.TourBuyBannerShown;
import tour_buy_banner.TourBuyBannerEnabled;
import tour_buy_banner.CloseTourBuyBanner;

import level.travel.business_logic.service.RemoteConfigService;
import level.travel.business_logic.use_case.common.DeepLinkBuilder;
import level.travel.business_logic.use_case.common.EventLogger;
import level.travel.presentation.ResourceProvider;
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter;
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.interactor.NorreNoGateway;
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view.NorreNoView;
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view_model.HotelOfferViewModel;
import hotel.offers.routing.Router;

/**
 * Wires NorreNoPresenter from fourteen providers. None is resolved until get(), so building
 * this factory never touches the dependencies.
 */
public final class NorreNoPresenterFactory implements Factory<NorreNoPresenter> {
  private final javax.inject.Provider<NorreNoView> viewProvider;

  private final javax.inject.Provider<ResourceProvider> navigatorProvider;

  private final javax.inject.Provider<NorreNoGateway> interactorProvider;

  private final javax.inject.Provider<HotelOfferViewModel> viewModelProvider;

  /**
   * Supplies the HotelOfferState handed to the presenter, so whether that state is shared follows
   * this provider's binding.
   */
  private final javax.inject.Provider<HotelOfferState> stateProvider;

  private final javax.inject.Provider<MelroNixRouter> routerProvider;

  /**
   * Router from hotel.offers.routing, a different type from the MelroNixRouter above. The
   * presenter receives both, MelroNixRouter sixth and this Router seventh.
   */
  private final javax.inject.Provider<Router> filtersProvider;

  /**
   * From here on, field names and types differ; this one carries the EventLogger. The constructor
   * and get() pair fields with arguments by position, so read each field by its type and keep the
   * order in step.
   */
  private final javax.inject.Provider<EventLogger> useCaseProvider;

  /**
   * Positions nine to twelve hold the four tour buy banner types in the order
   * TourBuyBannerEnabled, CloseTourBuyBanner, TourBuyBannerShown, TourBuyBannerIsShown, and
   * newInstance expects exactly that order.
   */
  private final javax.inject.Provider<TourBuyBannerEnabled> eventProvider;

  private final javax.inject.Provider<CloseTourBuyBanner> dataProvider;

  private final javax.inject.Provider<TourBuyBannerShown> configProvider;

  private final javax.inject.Provider<TourBuyBannerIsShown> trackerProvider;

  /**
   * Carries the DeepLinkBuilder, the thirteenth argument. The remote config service below is the
   * fourteenth and last.
   */
  private final javax.inject.Provider<DeepLinkBuilder> logEventProvider;

  private final javax.inject.Provider<RemoteConfigService> serviceProvider;

  public NorreNoPresenterFactory(javax.inject.Provider<NorreNoView> viewProvider,
      javax.inject.Provider<ResourceProvider> navigatorProvider,
      javax.inject.Provider<NorreNoGateway> interactorProvider,
      javax.inject.Provider<HotelOfferViewModel> viewModelProvider,
      javax.inject.Provider<HotelOfferState> stateProvider, javax.inject.Provider<MelroNixRouter> routerProvider,
      javax.inject.Provider<Router> filtersProvider, javax.inject.Provider<EventLogger> useCaseProvider,
      javax.inject.Provider<TourBuyBannerEnabled> eventProvider, javax.inject.Provider<CloseTourBuyBanner> dataProvider,
      javax.inject.Provider<TourBuyBannerShown> configProvider, javax.inject.Provider<TourBuyBannerIsShown> trackerProvider,
      javax.inject.Provider<DeepLinkBuilder> logEventProvider,
      javax.inject.Provider<RemoteConfigService> serviceProvider) {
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
    this.logEventProvider = logEventProvider;
    this.serviceProvider = serviceProvider;
  }

  public static NorreNoPresenterFactory create(javax.inject.Provider<NorreNoView> viewProvider,
      javax.inject.Provider<ResourceProvider> navigatorProvider,
      javax.inject.Provider<NorreNoGateway> interactorProvider,
      javax.inject.Provider<HotelOfferViewModel> viewModelProvider,
      javax.inject.Provider<HotelOfferState> stateProvider, javax.inject.Provider<MelroNixRouter> routerProvider,
      javax.inject.Provider<Router> filtersProvider, javax.inject.Provider<EventLogger> useCaseProvider,
      javax.inject.Provider<TourBuyBannerEnabled> eventProvider, javax.inject.Provider<CloseTourBuyBanner> dataProvider,
      javax.inject.Provider<TourBuyBannerShown> configProvider, javax.inject.Provider<TourBuyBannerIsShown> trackerProvider,
      javax.inject.Provider<DeepLinkBuilder> logEventProvider,
      javax.inject.Provider<RemoteConfigService> serviceProvider) {
    // Same result as the constructor, with all fourteen providers forwarded in the same order.
    return new NorreNoPresenterFactory(viewProvider, navigatorProvider, interactorProvider, viewModelProvider, stateProvider, routerProvider, filtersProvider, useCaseProvider, eventProvider, dataProvider, configProvider, trackerProvider, logEventProvider, serviceProvider);
  }

  /**
   * Callers that already hold built dependencies can use this to skip the providers. Parameter
   * order is the presenter constructor's order and must change together with it.
   */
  public static NorreNoPresenter newInstance(NorreNoView view, ResourceProvider navigator,
      NorreNoGateway interactor, HotelOfferViewModel viewModel, HotelOfferState state,
      MelroNixRouter router, Router filters, EventLogger useCase, TourBuyBannerEnabled event,
      CloseTourBuyBanner data, TourBuyBannerShown config, TourBuyBannerIsShown tracker, DeepLinkBuilder logEvent,
      RemoteConfigService service) {
    return new NorreNoPresenter(view, navigator, interactor, viewModel, state, router, filters, useCase, event, data, config, tracker, logEvent, service);
  }

  @Override
  public NorreNoPresenter get() {
    // Arguments are evaluated left to right, so the view is resolved first and the remote config
    // service last. If any provider throws, the later providers are not called and no presenter is
    // created.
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
        logEventProvider.get(),
        serviceProvider.get());
  }
}
