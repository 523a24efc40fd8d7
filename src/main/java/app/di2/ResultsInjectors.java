/*
 * Builds, by hand from the app component's providers, the presenters of the results screens: the
 * feed, its filter screen, its map and the hotel-by-name search. The feed's factory extends
 * SearchInjectors.ScreenInjectorFactory, so the dispatching injector and default view model
 * factory are set before its presenter and navigator. The other three implement
 * AndroidInjector.Factory directly and inject only a presenter. Those three reuse the feed
 * factory's facade builders, constructing it with a null host router, which those builders never
 * read. Every injection constructs its facades, prefs wrappers, states and view models afresh;
 * only what comes from the component's providers can be shared between screens.
 */
package app.di2;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import app.melronix.factory.TorlaVelFactory;
import app.melronix.MelroNixModule;
import app.melronix.MelroNixRouterFactory;
import app.storage2.OnboardingAvailabilityPrefs;
import app.storage2.PurchaseBannerPrefs;
import app.storage2.RateAppPrefs;
import app.searchhotels.SearchHotelFragmentModule;
import level.travel.presentation.user_story.tour_feed.modules.search_hotels.interactor.SearchHotelInteractor;
import level.travel.presentation.user_story.tour_feed.modules.search_hotels.view.SearchHotelFragment;
import level.travel.presentation.user_story.tour_feed.modules.search_hotels.view.SearchHotelFragmentMembersInjector;
import app.storage2.TorlaVelPrefs;
import favorites.FavoritesSource;
import dagger.android.AndroidInjector;
import feedback.FeedbackService;
import injected_config.LoadInjectedConfig;
import java.util.function.Function;
import level.travel.EnabledFlag;
import level.travel.business_logic.facade.explore.ExploreFacade;
import level.travel.business_logic.facade.hotel.HotelFacade;
import level.travel.business_logic.facade.hotel.HotelFacadeFactory;
import level.travel.business_logic.facade.tour_feed.MelroNixFacadeApi;
import level.travel.business_logic.facade.tour_feed.MelroNixFacadeFactory;
import level.travel.business_logic.facade.wish_list.WishListFacade;
import level.travel.business_logic.facade.wish_list.WishListFacadeFactory;
import level.travel.business_logic.service.RemoteConfigService;
import level.travel.business_logic.service.SelectedIdsHolder;
import level.travel.business_logic.service.SurveyRepository;
import level.travel.business_logic.service.hotel.EmptyHotelService;
import level.travel.business_logic.service.hotel.HotelNetworkServiceFactory;
import level.travel.business_logic.service.search_tour.MelroNixNetworkServiceFactory;
import level.travel.business_logic.service.search_tour.SearchTourFactory;
import level.travel.business_logic.use_case.UseCaseFactory;
import level.travel.business_logic.use_case.auth.SessionUseCaseFactory;
import level.travel.business_logic.use_case.tour.feed.search_blocks.SearchBlocksChartUseCase;
import level.travel.business_logic.use_case.tour.feed.search_blocks.SearchBlocksMatrixUseCase;
import level.travel.business_logic.use_case.tour.feed.search_blocks.SearchBlocksNearestDeparturesUseCase;
import level.travel.business_logic.use_case.tour.feed.search_blocks.SearchBlocksRecommendedCountriesUseCase;
import level.travel.network.NetworkModule;
import level.travel.network.PromoServiceFactory;
import level.travel.presentation.user_story.popup.ActivityPopupLauncher;
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModelState;
import level.travel.presentation.user_story.tour_feed.modules.feed.interactor.MelroNixInteractor;
import level.travel.presentation.user_story.tour_feed.modules.feed.presentation.MelroNixPresenter;
import level.travel.presentation.user_story.tour_feed.modules.feed.presentation.MelroNixState;
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter;
import level.travel.presentation.user_story.tour_feed.modules.feed.view.MelroNixFragment;
import level.travel.presentation.user_story.tour_feed.modules.feed.view.MelroNixFragmentMembersInjector;
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.MelroNixViewModel;
import level.travel.presentation.user_story.tour_feed.modules.filter.interactor.TorlaVelInteractorFactory;
import level.travel.presentation.user_story.tour_feed.modules.filter.presentation.TorlaVelPresenter;
import level.travel.presentation.user_story.tour_feed.modules.filter.presentation.TorlaVelState;
import level.travel.presentation.user_story.tour_feed.modules.filter.view.TorlaVelFragment;
import level.travel.presentation.user_story.tour_feed.modules.filter.view.TorlaVelFragmentMembersInjector;
import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.TorlaVelScreenViewModelFactory;
import level.travel.presentation.user_story.tour_feed.modules.map.interactor.MelroNixMapInteractor;
import level.travel.presentation.user_story.tour_feed.modules.map.presenter.MelroNixMapPresenter;
import level.travel.presentation.user_story.tour_feed.modules.map.view.MelroNixMapFragment;
import level.travel.presentation.user_story.tour_feed.modules.map.view.MelroNixMapFragmentMembersInjector;
import id.MelroNixMapFacade;
import map.loading.MapLoadingState;
import router.FragmentTourFeedMapRouter;
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListViewModel;
import onboarding_availability.OnboardingAvailabilityClosed;
import onboarding_availability.OnboardingAvailabilitySession;
import onboarding_availability.OnboardingAvailabilityViewed;
import recent_filters.RecentFiltersFetch;
import recent_filters.RecentFiltersSave;
import tour_buy_banner.CloseTourBuyBanner;
import tour_buy_banner.TourBuyBannerEnabled;
import tour_buy_banner.TourBuyBannerIsShown;
import tour_buy_banner.TourBuyBannerShown;
import wishlist.WishListLocalService;
import network.ExploreNetworkService;
import wishlist.WishListNetworkService;

/**
 * The results part's screens in the dispatching map, built as Dagger would from the tree's
 * modules and factories: the results feed with its presenter, interactor and view model.
 */
final class ResultsInjectors {
  /**
   * The private constructor keeps this holder of nested factories from being instantiated from
   * outside.
   */
  private ResultsInjectors() {
  }

  /**
   * The results feed. Its router of the screens it opens works on the tab host the feed sits in
   * (the host's child stack), the router of its own overlays (filters, map, hotel details) on the
   * feed itself.
   */
  static final class MelroNixFragmentFactory extends SearchInjectors.ScreenInjectorFactory<MelroNixFragment> {
    /**
     * Maps the feed's parent fragment to the router of the screens the feed opens. It is applied
     * once per injection in injectScreen, and is null where other factories build this one only
     * for its facade methods, none of which read it.
     */
    private final Function<Fragment, MelroNixRouter> hostRouter;

    /** [hostRouter] makes the router of the screens the feed opens from the host it sits in (MelroNixHostRouter). */
    MelroNixFragmentFactory(DaggerAppComponent appComponent, Function<Fragment, MelroNixRouter> hostRouter) {
      // The base class keeps the component, which every builder below reads through appComponent.
      super(appComponent);
      this.hostRouter = hostRouter;
    }

    /**
     * Runs after the base class has set the dispatching injector and default view model factory.
     * The host router is built from requireParentFragment(), so the feed must already sit inside a
     * parent fragment when injected, or AndroidX throws IllegalStateException. The presenter goes
     * in first, then the navigator, which is the component's resource provider.
     */
    @Override
    void injectScreen(MelroNixFragment fragment) {
      MelroNixFragmentMembersInjector.injectPresenter(fragment, presenter(fragment, hostRouter.apply(fragment.requireParentFragment())));
      MelroNixFragmentMembersInjector.injectNavigator(fragment, appComponent.resourceProvider.get());
    }

    /**
     * Each call goes through the factories again, so a caller that needs one facade shared between
     * several consumers keeps the result, as presenter does with its feed variable.
     */
    MelroNixFacadeApi melroNixFacade() {
      return MelroNixFacadeFactory.newInstance(appComponent.hitStorageServiceProvider.get(), SearchTourFactory.newInstance(),
          MelroNixNetworkServiceFactory.newInstance(appComponent.searchApiProvider.get()), appComponent.sessionControllerProvider.get());
    }

    /**
     * The network side reaches the promo API through a new NetworkModule and the component's
     * server source; the local side works on the component's cache service.
     */
    WishListFacade wishListFacade() {
      return WishListFacadeFactory.newInstance(new WishListNetworkService(PromoServiceFactory.newInstance(new NetworkModule(), appComponent.serverSourceProvider.get())),
          new WishListLocalService(appComponent.cacheServiceProvider.get()));
    }

    /**
     * The hotel network service gets the references API and two search APIs: the component's own
     * and one built by a new NetworkModule from the server source. The new SelectedIdsHolder is
     * passed only here, so it is not shared with any other facade built in this file.
     */
    HotelFacade hotelFacade() {
      return HotelFacadeFactory.newInstance(
          HotelNetworkServiceFactory.newInstance(appComponent.referencesApiProvider.get(), appComponent.searchApiProvider.get(),
              new NetworkModule().provideSearchApi(appComponent.serverSourceProvider.get())),
          new EmptyHotelService(), new SelectedIdsHolder(), appComponent.sessionControllerProvider.get());
    }

    /**
     * Builds each shared dependency once so related consumers see the same object: the feed facade
     * goes to the interactor and all four search-block use cases, the wish-list facade to the
     * interactor and FavoritesSource, and remote config to the view model, injected config,
     * session use case and presenter. The feed's own overlay router comes from MelroNixModule on
     * the feed fragment, while hostRouter is the one built on its parent.
     */
    MelroNixPresenter presenter(MelroNixFragment fragment, MelroNixRouter hostRouter) {
      // This one context backs every prefs wrapper, the view model and the feedback service below.
      Context context = appComponent.contextProvider.get();
      RemoteConfigService config = appComponent.remoteConfigServiceProvider.get();
      MelroNixFacadeApi feed = melroNixFacade();
      WishListFacade wishLists = wishListFacade();
      // A single wrapper, so the view model's TourBuyBannerEnabled and the enabled, shown,
      // is-shown and close objects all read and write through the same instance.
      PurchaseBannerPrefs banners = new PurchaseBannerPrefs(context);
      // Shared by the closed, viewed and session onboarding objects.
      OnboardingAvailabilityPrefs onboarding = new OnboardingAvailabilityPrefs(context);
      // Shared by RecentFiltersFetch and RecentFiltersSave, so what the feed saves is what it
      // later fetches from.
      TorlaVelPrefs filters = new TorlaVelPrefs(context);
      // WishListViewModel comes from the activity's ViewModelProvider, so the feed and the map of
      // the same activity get one instance. Both it and ActivityPopupLauncher call
      // requireActivity(), which throws if the fragment is not attached when injected.
      return new MelroNixPresenter(fragment,
          new MelroNixInteractor(feed, appComponent.tourRequestFacadeProvider.get(), appComponent.analyticsTrackerProvider.get(), hotelFacade(),
              wishLists, appComponent.eventLoggerProvider.get(), new RateAppPrefs(context)),
          new MelroNixViewModel(context, new CompactSearchViewModelState(), new EnabledFlag(false), new TourBuyBannerEnabled(banners),
              appComponent.resourceProvider.get(), config),
          new MelroNixState(),
          MelroNixRouterFactory.provideRouter(new MelroNixModule(), fragment),
          hostRouter,
          appComponent.networkListenerProvider.get(),
          new ViewModelProvider(fragment.requireActivity()).get(WishListViewModel.class),
          UseCaseFactory.newInstance(new FeedbackService(context)),
          appComponent.eventLoggerProvider.get(),
          new LoadInjectedConfig(config, new SurveyRepository(appComponent.cacheServiceProvider.get(), appComponent.clientApiProvider.get(), config)),
          new OnboardingAvailabilityClosed(onboarding), new OnboardingAvailabilityViewed(onboarding), new OnboardingAvailabilitySession(onboarding),
          new TourBuyBannerEnabled(banners), new TourBuyBannerShown(banners), new TourBuyBannerIsShown(banners), new CloseTourBuyBanner(banners),
          new RecentFiltersFetch(filters), new RecentFiltersSave(filters),
          appComponent.triggerDispatcherProvider.get(),
          new SearchBlocksMatrixUseCase(feed), new SearchBlocksChartUseCase(feed),
          new SearchBlocksNearestDeparturesUseCase(feed), new SearchBlocksRecommendedCountriesUseCase(feed),
          new ActivityPopupLauncher(fragment.requireActivity()),
          SessionUseCaseFactory.newInstance(config, appComponent.sessionControllerProvider.get(), appComponent.cacheServiceProvider.get()),
          config,
          new FavoritesSource(wishLists));
    }
  }

  /**
   * The filter screen of the feed or of explore: its presenter counts hotels over the feed's search
   * or the explore facade; its navigator closes it on the screen that opened it.
   */
  static final class TorlaVelFragmentFactory implements AndroidInjector.Factory<TorlaVelFragment> {
    /**
     * The component whose providers every injector built here reads.
     */
    private final DaggerAppComponent appComponent;

    TorlaVelFragmentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * The argument is ignored; the returned injector builds everything from the fragment it is
     * given later, anew on each injection.
     */
    @Override
    public AndroidInjector<TorlaVelFragment> create(TorlaVelFragment arg0) {
      // The interactor gets both the feed facade and an explore facade on the offers API; the feed
      // factory exists here only to reach melroNixFacade. Only the presenter is set: no
      // dispatching injector or default view model factory is assigned, unlike
      // ScreenInjectorFactory. The filter presenter comes from TorlaVelFactory on this fragment.
      return fragment -> TorlaVelFragmentMembersInjector.injectPresenter(fragment, new TorlaVelPresenter(fragment, new TorlaVelState(),
          TorlaVelInteractorFactory.newInstance(new MelroNixFragmentFactory(appComponent, null).melroNixFacade(), appComponent.analyticsTrackerProvider.get(),
              new ExploreFacade(appComponent.sessionControllerProvider.get(),
                  new ExploreNetworkService(new NetworkModule().provideOffersApi(appComponent.serverSourceProvider.get())))),
          TorlaVelScreenViewModelFactory.newInstance(appComponent.resourceProvider.get(), new EnabledFlag(false)),
          new TorlaVelFactory().createFilterPresenter(fragment),
          appComponent.eventLoggerProvider.get()));
    }
  }
  /**
   * The results map: markers from the place's map data and the search's grouped hotels; its router
   * opens a marker's hotel from the map.
   */
  static final class MelroNixMapFragmentFactory implements AndroidInjector.Factory<MelroNixMapFragment> {
    /**
     * The component whose providers the map injector reads.
     */
    private final DaggerAppComponent appComponent;

    MelroNixMapFragmentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * The argument is ignored; the returned injector works on the fragment passed to it at
     * injection.
     */
    @Override
    public AndroidInjector<MelroNixMapFragment> create(MelroNixMapFragment arg0) {
      return fragment -> {
        // One feed factory supplies all three facades below; its null host router is not read by
        // any of them.
        MelroNixFragmentFactory feed = new MelroNixFragmentFactory(appComponent, null);
        // The interactor combines the feed facade, a map facade on the references API, the hotel
        // and wish-list facades, and rate-app prefs over the component's context.
        MelroNixMapInteractor interactor = new MelroNixMapInteractor(feed.melroNixFacade(), new MelroNixMapFacade(appComponent.referencesApiProvider.get()),
            feed.hotelFacade(), feed.wishListFacade(), new RateAppPrefs(appComponent.contextProvider.get()));
        // WishListViewModel is taken from the activity's ViewModelProvider, the same store and
        // class the feed uses, so both fragments get one instance within an activity. The router
        // is built on the map fragment itself, and RecentFiltersSave writes through a new
        // TorlaVelPrefs over the same context as the feed's filter prefs.
        MelroNixMapFragmentMembersInjector.injectPresenter(fragment, new MelroNixMapPresenter(interactor, appComponent.networkListenerProvider.get(), fragment,
            new MapLoadingState(new EnabledFlag(false), appComponent.resourceProvider.get()),
            new ViewModelProvider(fragment.requireActivity()).get(WishListViewModel.class),
            new FragmentTourFeedMapRouter(fragment), appComponent.eventLoggerProvider.get(),
            new RecentFiltersSave(new TorlaVelPrefs(appComponent.contextProvider.get()))));
      };
    }
  }

  /**
   * The filter screen's hotel-by-name search over the feed's search or the explore page's request; its router
   * works on the search screen itself.
   */
  static final class SearchHotelFragmentFactory implements AndroidInjector.Factory<SearchHotelFragment> {
    /**
     * The component whose providers the hotel-search injector reads.
     */
    private final DaggerAppComponent appComponent;

    SearchHotelFragmentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * The argument is ignored; everything is built from the fragment the injector later receives.
     */
    @Override
    public AndroidInjector<SearchHotelFragment> create(SearchHotelFragment arg0) {
      // SearchHotelFragmentModule.providePresenter makes the presenter from an interactor over the
      // feed facade and an explore facade on the offers API, a false EnabledFlag and the network
      // listener. The explore facade is built as in TorlaVelFragmentFactory but is a separate
      // instance.
      return fragment -> SearchHotelFragmentMembersInjector.injectPresenter(fragment, new SearchHotelFragmentModule(
          new SearchHotelInteractor(new MelroNixFragmentFactory(appComponent, null).melroNixFacade(),
              new ExploreFacade(appComponent.sessionControllerProvider.get(),
                  new ExploreNetworkService(new NetworkModule().provideOffersApi(appComponent.serverSourceProvider.get())))),
          new EnabledFlag(false), appComponent.networkListenerProvider.get()).providePresenter(fragment));
    }
  }
}
