/*
 * Builds ExploreViewModel objects that combine a SavedStateHandle, given at creation time, with
 * twenty-four injected dependencies. The factory keeps one provider per dependency.
 * provideViewModel reads every provider once, in declaration order, and passes the values plus the
 * handle to the static newInstance, the one place that calls the ExploreViewModel constructor.
 * ExploreViewModelAdapter calls provideViewModel when it is asked to create a view model. create
 * is a static way to build the factory itself.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import navigation.AdultsAndKidsRouter;

import feed.FeedItemsUseCase;
import injected_config.LoadInjectedConfig;
import onboarding_availability.OnboardingAvailabilitySession;
import onboarding_availability.OnboardingAvailabilityViewed;
import onboarding_availability.OnboardingAvailabilityClosed;
import tour_buy_banner.TourBuyBannerIsShown;
import tour_buy_banner.TourBuyBannerEnabled;
import tour_buy_banner.TourBuyBannerShown;
import tour_buy_banner.CloseTourBuyBanner;
import recent_filters.RecentFiltersSave;
import recent_filters.RecentFiltersFetch;
import level.travel.INetworkListener;
import level.travel.business_logic.service.RemoteConfigService;
import level.travel.business_logic.use_case.FeedbackUseCase;
import level.travel.business_logic.use_case.common.DeepLinkBuilder;
import level.travel.business_logic.use_case.common.EventLogger;
import level.travel.business_logic.use_case.core.NativeAdUseCase;
import level.travel.business_logic.use_case.explore.ExploreGroupHotels;
import level.travel.business_logic.use_case.explore.ExploreShow;
import level.travel.business_logic.use_case.hotel.HotelImagesLoader;
import level.travel.presentation.ResourceProvider;
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModelState;
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter;

/**
 * Factory for
 * {@link ExploreViewModel}.
 */
public final class ExploreViewModelFactory {
  /**
   * This class does not implement Factory because the view model also needs a state handle given
   * at creation time. provideViewModel takes that handle as an argument, and every other
   * dependency comes from a provider. Despite its name, this field provides a
   * CompactSearchViewModelState instance.
   */
  private final Provider<CompactSearchViewModelState> compactSearchViewModelProvider;

  /**
   * Like every provider field below it, this is resolved only inside provideViewModel, once per
   * view model built.
   */
  private final Provider<INetworkListener> networkListener;

  /**
   * Holds a ResourceProvider provider; CompactSearchViewModelFactory keeps a field with the same
   * name and type and passes it to its own view model.
   */
  private final Provider<ResourceProvider> presentationState;

  /**
   * ExploreModuleFactory is a Factory of ExplorePresenter and can serve as this provider; when it
   * does, the presenter is never null because the module result is checked there.
   */
  private final Provider<ExplorePresenter> explorePresenter;

  /**
   * Supplies a MelroNixRouter, which is a different type from the AdultsAndKidsRouter that
   * ExploreRouterFactory builds.
   */
  private final Provider<MelroNixRouter> feedRouter;

  private final Provider<EventLogger> logEvent;

  private final Provider<FeedbackUseCase> feedbackUseCase;

  private final Provider<ExploreShow> exploreUseCase;

  private final Provider<ExploreGroupHotels> exploreListUseCase;

  private final Provider<FeedItemsUseCase> feedItemsUseCase;

  private final Provider<HotelImagesLoader> hotelUseCase;

  /**
   * Supplies a LoadInjectedConfig object, passed as the twelfth constructor argument.
   */
  private final Provider<LoadInjectedConfig> feedUpdatesUseCase;

  /**
   * This provider and the next two supply onboarding availability objects for closed, viewed and
   * session, in the order that newInstance and the constructor expect them.
   */
  private final Provider<OnboardingAvailabilityClosed> mapUseCase;

  private final Provider<OnboardingAvailabilityViewed> mapMarkerUseCase;

  private final Provider<OnboardingAvailabilitySession> mapCameraUseCase;

  /**
   * This provider and the three below it cover the tour buy banner: enabled, shown, is shown and
   * close. They are kept in that order through the constructor, provideViewModel, create and
   * newInstance.
   */
  private final Provider<TourBuyBannerEnabled> dealsUseCase;

  /**
   * dealDetailsUseCase provides a TourBuyBannerShown, and dealSearchUseCase further down provides a
   * CloseTourBuyBanner. Neither is a use case type.
   */
  private final Provider<TourBuyBannerShown> dealDetailsUseCase;

  private final Provider<TourBuyBannerIsShown> dealFilterUseCase;

  private final Provider<CloseTourBuyBanner> dealSearchUseCase;

  private final Provider<NativeAdUseCase> loadNativeAd;

  /**
   * Supplies a RecentFiltersFetch; the next field supplies a RecentFiltersSave. Both are passed on
   * to the view model in that order.
   */
  private final Provider<RecentFiltersFetch> historyUseCase;

  private final Provider<RecentFiltersSave> historyClearUseCase;

  private final Provider<DeepLinkBuilder> deepLinkCreate;

  /**
   * The last injected provider; its value is the final argument before the state handle.
   */
  private final Provider<RemoteConfigService> appService;

  /**
   * Only stores the providers and calls get() on none of them, so no dependency is built until
   * provideViewModel runs. A null provider is accepted here and fails only at that later call.
   */
  public ExploreViewModelFactory(
      Provider<CompactSearchViewModelState> compactSearchViewModelProvider,
      Provider<INetworkListener> networkListener, Provider<ResourceProvider> presentationState,
      Provider<ExplorePresenter> explorePresenter, Provider<MelroNixRouter> feedRouter,
      Provider<EventLogger> logEvent, Provider<FeedbackUseCase> feedbackUseCase,
      Provider<ExploreShow> exploreUseCase, Provider<ExploreGroupHotels> exploreListUseCase,
      Provider<FeedItemsUseCase> feedItemsUseCase,
      Provider<HotelImagesLoader> hotelUseCase,
      Provider<LoadInjectedConfig> feedUpdatesUseCase,
      Provider<OnboardingAvailabilityClosed> mapUseCase, Provider<OnboardingAvailabilityViewed> mapMarkerUseCase,
      Provider<OnboardingAvailabilitySession> mapCameraUseCase, Provider<TourBuyBannerEnabled> dealsUseCase,
      Provider<TourBuyBannerShown> dealDetailsUseCase,
      Provider<TourBuyBannerIsShown> dealFilterUseCase, Provider<CloseTourBuyBanner> dealSearchUseCase,
      Provider<NativeAdUseCase> loadNativeAd, Provider<RecentFiltersFetch> historyUseCase,
      Provider<RecentFiltersSave> historyClearUseCase,
      Provider<DeepLinkBuilder> deepLinkCreate,
      Provider<RemoteConfigService> appService) {
    this.compactSearchViewModelProvider = compactSearchViewModelProvider;
    this.networkListener = networkListener;
    this.presentationState = presentationState;
    this.explorePresenter = explorePresenter;
    this.feedRouter = feedRouter;
    this.logEvent = logEvent;
    this.feedbackUseCase = feedbackUseCase;
    this.exploreUseCase = exploreUseCase;
    this.exploreListUseCase = exploreListUseCase;
    this.feedItemsUseCase = feedItemsUseCase;
    this.hotelUseCase = hotelUseCase;
    this.feedUpdatesUseCase = feedUpdatesUseCase;
    this.mapUseCase = mapUseCase;
    this.mapMarkerUseCase = mapMarkerUseCase;
    this.mapCameraUseCase = mapCameraUseCase;
    this.dealsUseCase = dealsUseCase;
    this.dealDetailsUseCase = dealDetailsUseCase;
    this.dealFilterUseCase = dealFilterUseCase;
    this.dealSearchUseCase = dealSearchUseCase;
    this.loadNativeAd = loadNativeAd;
    this.historyUseCase = historyUseCase;
    this.historyClearUseCase = historyClearUseCase;
    this.deepLinkCreate = deepLinkCreate;
    this.appService = appService;
  }

  /**
   * Each call builds a new ExploreViewModel. Every provider is read once, in field order, and the
   * handle is appended last without a null check. If a provider throws, the providers after it are
   * not read and no view model is returned. Two view models share a dependency only when its
   * provider returns the same object on repeated get() calls.
   */
  public ExploreViewModel provideViewModel(SavedStateHandle state) {
    return newInstance(
        compactSearchViewModelProvider.get(), 
        networkListener.get(), 
        presentationState.get(), 
        explorePresenter.get(), 
        feedRouter.get(), 
        logEvent.get(), 
        feedbackUseCase.get(), 
        exploreUseCase.get(), 
        exploreListUseCase.get(), 
        feedItemsUseCase.get(), 
        hotelUseCase.get(), 
        feedUpdatesUseCase.get(), 
        mapUseCase.get(), 
        mapMarkerUseCase.get(), 
        mapCameraUseCase.get(), 
        dealsUseCase.get(), 
        dealDetailsUseCase.get(), 
        dealFilterUseCase.get(), 
        dealSearchUseCase.get(), 
        loadNativeAd.get(), 
        historyUseCase.get(), 
        historyClearUseCase.get(), 
        deepLinkCreate.get(), 
        appService.get(),
        state);
  }

  /**
   * Static equivalent of the constructor with the same parameter order; it performs no checks of
   * its own.
   */
  public static ExploreViewModelFactory create(
      Provider<CompactSearchViewModelState> compactSearchViewModelProvider,
      Provider<INetworkListener> networkListener, Provider<ResourceProvider> presentationState,
      Provider<ExplorePresenter> explorePresenter, Provider<MelroNixRouter> feedRouter,
      Provider<EventLogger> logEvent, Provider<FeedbackUseCase> feedbackUseCase,
      Provider<ExploreShow> exploreUseCase, Provider<ExploreGroupHotels> exploreListUseCase,
      Provider<FeedItemsUseCase> feedItemsUseCase,
      Provider<HotelImagesLoader> hotelUseCase,
      Provider<LoadInjectedConfig> feedUpdatesUseCase,
      Provider<OnboardingAvailabilityClosed> mapUseCase, Provider<OnboardingAvailabilityViewed> mapMarkerUseCase,
      Provider<OnboardingAvailabilitySession> mapCameraUseCase, Provider<TourBuyBannerEnabled> dealsUseCase,
      Provider<TourBuyBannerShown> dealDetailsUseCase,
      Provider<TourBuyBannerIsShown> dealFilterUseCase, Provider<CloseTourBuyBanner> dealSearchUseCase,
      Provider<NativeAdUseCase> loadNativeAd, Provider<RecentFiltersFetch> historyUseCase,
      Provider<RecentFiltersSave> historyClearUseCase,
      Provider<DeepLinkBuilder> deepLinkCreate,
      Provider<RemoteConfigService> appService) {
    return new ExploreViewModelFactory(compactSearchViewModelProvider, networkListener, presentationState, explorePresenter, feedRouter, logEvent, feedbackUseCase, exploreUseCase, exploreListUseCase, feedItemsUseCase, hotelUseCase, feedUpdatesUseCase, mapUseCase, mapMarkerUseCase, mapCameraUseCase, dealsUseCase, dealDetailsUseCase, dealFilterUseCase, dealSearchUseCase, loadNativeAd, historyUseCase, historyClearUseCase, deepLinkCreate, appService);
  }

  /**
   * Takes resolved values instead of providers, so a view model can be built without a factory.
   * Its twenty-five parameters, with the handle last, must stay in step with provideViewModel,
   * create, the constructor and the ExploreViewModel constructor whenever a dependency is added or
   * removed.
   */
  public static ExploreViewModel newInstance(
      CompactSearchViewModelState compactSearchViewModelProvider, INetworkListener networkListener,
      ResourceProvider presentationState, ExplorePresenter explorePresenter,
      MelroNixRouter feedRouter, EventLogger logEvent, FeedbackUseCase feedbackUseCase,
      ExploreShow exploreUseCase, ExploreGroupHotels exploreListUseCase,
      FeedItemsUseCase feedItemsUseCase, HotelImagesLoader hotelUseCase,
      LoadInjectedConfig feedUpdatesUseCase, OnboardingAvailabilityClosed mapUseCase,
      OnboardingAvailabilityViewed mapMarkerUseCase, OnboardingAvailabilitySession mapCameraUseCase,
      TourBuyBannerEnabled dealsUseCase, TourBuyBannerShown dealDetailsUseCase,
      TourBuyBannerIsShown dealFilterUseCase, CloseTourBuyBanner dealSearchUseCase,
      NativeAdUseCase loadNativeAd, RecentFiltersFetch historyUseCase,
      RecentFiltersSave historyClearUseCase, DeepLinkBuilder deepLinkCreate,
      RemoteConfigService appService, SavedStateHandle state) {
    return new ExploreViewModel(compactSearchViewModelProvider, networkListener, presentationState, explorePresenter, feedRouter, logEvent, feedbackUseCase, exploreUseCase, exploreListUseCase, feedItemsUseCase, hotelUseCase, feedUpdatesUseCase, mapUseCase, mapMarkerUseCase, mapCameraUseCase, dealsUseCase, dealDetailsUseCase, dealFilterUseCase, dealSearchUseCase, loadNativeAd, historyUseCase, historyClearUseCase, deepLinkCreate, appService, state);
  }
}
