/*
 * Wires the explore landing page and its picker of other countries or resorts. Each fragment's
 * default view-model factory is replaced with one built from the application's assisted factories
 * plus the screen's own. Both factories extend the shared screen-injector base that holds the app
 * component. injectScreen copies the component's map, puts the screen's entries over it and
 * installs an AssistedSavedStateViewModelFactory. For the landing page, viewModelFactory gathers
 * services once per injection and hands ExploreViewModelFactory suppliers, so use cases and
 * routers are built only when the view model asks for them.
 */
package app.di2;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import app.gateway.DeepLinkRepository;
import app.storage2.OnboardingAvailabilityPrefs;
import app.storage2.PurchaseBannerPrefs;
import app.storage2.TorlaVelPrefs;
import tour_buy_banner.TourBuyBannerIsShown;
import tour_buy_banner.TourBuyBannerEnabled;
import tour_buy_banner.TourBuyBannerShown;
import tour_buy_banner.CloseTourBuyBanner;
import feed.FeedItemsUseCase;
import injected_config.LoadInjectedConfig;
import feedback.FeedbackService;
import recent_filters.RecentFiltersSave;
import recent_filters.RecentFiltersFetch;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import level.travel.business_logic.facade.explore.ExploreFacade;
import level.travel.business_logic.facade.hotel.HotelFacade;
import level.travel.business_logic.facade.hotel.HotelFacadeFactory;
import level.travel.business_logic.service.DeepLinkService;
import level.travel.business_logic.service.RemoteConfigService;
import level.travel.business_logic.service.SelectedIdsHolder;
import level.travel.business_logic.service.SurveyRepository;
import level.travel.business_logic.service.hotel.EmptyHotelService;
import level.travel.business_logic.service.hotel.HotelNetworkServiceFactory;
import level.travel.business_logic.use_case.UseCaseFactory;
import level.travel.business_logic.use_case.common.DeepLinkUseCase;
import level.travel.business_logic.use_case.core.NativeAdProvider;
import level.travel.business_logic.use_case.explore.ExploreGroupHotelsUseCase;
import level.travel.business_logic.use_case.explore.ExploreShowUseCase;
import level.travel.business_logic.use_case.hotel.HotelLoadImagesUseCase;
import level.travel.network.NetworkModule;
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModelState;
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModelAdapter;
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModelProvider;
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.SearchSubjectsViewModel;
import level.travel.presentation.user_story.tour_feed.modules.explore_another.ExploreAnotherFragment;
import level.travel.presentation.user_story.tour_feed.modules.explore_another.ExploreAnotherRouterFactory;
import level.travel.presentation.user_story.tour_feed.modules.explore_another.ExploreAnotherViewModel;
import level.travel.presentation.user_story.tour_feed.modules.explore_another.ExploreAnotherViewModelFactory;
import level.travel.presentation.user_story.tour_feed.modules.explore_another.ExploreAnotherViewModelFactoryAdapter;
import level.travel.presentation.user_story.tour_feed.modules.explore.ExploreFragment;
import level.travel.presentation.user_story.tour_feed.modules.explore.ExploreModule;
import level.travel.presentation.user_story.tour_feed.modules.explore.ExploreModuleFactory;
import level.travel.presentation.user_story.tour_feed.modules.explore.ExploreViewModel;
import level.travel.presentation.user_story.tour_feed.modules.explore.ExploreViewModelAdapter;
import level.travel.presentation.user_story.tour_feed.modules.explore.ExploreViewModelFactory;
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter;
import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.TorlaVelScreenViewModelCreator;
import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.TorlaVelScreenViewModelProviderFactory;
import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.TorlaVelViewModel;
import onboarding_availability.OnboardingAvailabilitySession;
import onboarding_availability.OnboardingAvailabilityViewed;
import onboarding_availability.OnboardingAvailabilityClosed;
import network.ExploreNetworkService;
import viewmodel.assisted.AssistedSavedStateViewModelFactory;
import viewmodel.assisted.AssistedViewModelFactory;

/**
 * The explore screen in the dispatching map, built as Dagger would from the tree's modules and
 * factories: its own view models (the landing page, the filter results it receives and its
 * compact search) next to the application's.
 */
final class ExploreInjectors {
  private ExploreInjectors() {
  }

  /**
   * The explore landing page. Its view model's host router opens the screens the page leads to
   * from the tab host the page sits in (MelroNixHostRouter); its own router (ExploreModule's
   * presenter) works on the page itself.
   */
  static final class ExploreFragmentFactory extends SearchInjectors.ScreenInjectorFactory<ExploreFragment> {
    /**
     * Maps a parent fragment to the tab host's router; it is applied inside a supplier, so the
     * parent is looked up only when the view model requests the router, not during injection.
     */
    private final Function<Fragment, MelroNixRouter> hostRouter;

    ExploreFragmentFactory(DaggerAppComponent appComponent, Function<Fragment, MelroNixRouter> hostRouter) {
      super(appComponent);
      this.hostRouter = hostRouter;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    void injectScreen(ExploreFragment fragment) {
      // The puts below go into this copy, so the map the component returned is left as it was and
      // other screens do not see this screen's entries.
      Map<Class<? extends ViewModel>, AssistedViewModelFactory<? extends ViewModel>> factories =
          new HashMap<>(appComponent.mapOfClassOfAndAssistedViewModelFactoryOf());
      // The raw casts bridge the generated adapters to the map's wildcard value type. The
      // ExploreViewModel entry is bound to this fragment through viewModelFactory, while the
      // filter and compact-search entries take no fragment state. Each put replaces any entry of
      // the same class that came from the application's map.
      factories.put(ExploreViewModel.class, (AssistedViewModelFactory) ExploreViewModelAdapter.createFactoryProvider(viewModelFactory(fragment)).get());
      factories.put(TorlaVelViewModel.class, (AssistedViewModelFactory) TorlaVelScreenViewModelProviderFactory.create(TorlaVelScreenViewModelCreator.create()).get());
      factories.put(SearchSubjectsViewModel.class, (AssistedViewModelFactory) CompactSearchViewModelAdapter.createFactoryProvider(CompactSearchViewModelProvider.create()).get());
      // Wrapping the finished map once means every view model created for this fragment goes
      // through the same map.
      AssistedSavedStateViewModelFactory screenFactory = new AssistedSavedStateViewModelFactory(factories);
      // The supplier returns the same factory object on every call, so repeated lookups by the
      // fragment share one instance rather than rebuilding the map.
      fragment.defaultViewModelFactory = () -> screenFactory;
    }

    /**
     * A fresh hotel facade per call: references API and search API from the component, a second
     * search API from a new NetworkModule for the current server source, plus a new
     * EmptyHotelService and SelectedIdsHolder.
     */
    HotelFacade hotelFacade() {
      return HotelFacadeFactory.newInstance(
          HotelNetworkServiceFactory.newInstance(appComponent.referencesApiProvider.get(), appComponent.searchApiProvider.get(),
              new NetworkModule().provideSearchApi(appComponent.serverSourceProvider.get())),
          new EmptyHotelService(), new SelectedIdsHolder(), appComponent.sessionControllerProvider.get());
    }

    /**
     * Context, config, the explore and hotel facades and the three preference stores are created
     * once here and captured by the lambdas below. So, for example, all three onboarding use cases
     * share one OnboardingAvailabilityPrefs, while each lambda call still builds a new use case
     * object.
     */
    ExploreViewModelFactory viewModelFactory(ExploreFragment fragment) {
      Context context = appComponent.contextProvider.get();
      RemoteConfigService config = appComponent.remoteConfigServiceProvider.get();
      // Backed by a new offers API for the current server source; the show and group-hotels use
      // cases below both wrap this one facade.
      ExploreFacade explore = new ExploreFacade(appComponent.sessionControllerProvider.get(),
          new ExploreNetworkService(new NetworkModule().provideOffersApi(appComponent.serverSourceProvider.get())));
      // Shared by the feed-items and image-loading use cases, so both work over the same hotel
      // facade graph.
      HotelFacade hotels = hotelFacade();
      OnboardingAvailabilityPrefs onboarding = new OnboardingAvailabilityPrefs(context);
      PurchaseBannerPrefs banners = new PurchaseBannerPrefs(context);
      TorlaVelPrefs filters = new TorlaVelPrefs(context);
      // Component providers (network listener, resources, event logger, remote config) are passed
      // through unchanged, so the component's scoping decides their lifetime; everything built
      // here is a lambda evaluated on each get().
      return ExploreViewModelFactory.create(
          CompactSearchViewModelState::new,
          appComponent.networkListenerProvider,
          appComponent.resourceProvider,
          () -> ExploreModuleFactory.providyExplorePresenter(new ExploreModule(), fragment),
          () -> hostRouter.apply(fragment.requireParentFragment()),
          appComponent.eventLoggerProvider,
          () -> UseCaseFactory.newInstance(new FeedbackService(context)),
          () -> new ExploreShowUseCase(explore),
          () -> new ExploreGroupHotelsUseCase(explore),
          () -> new FeedItemsUseCase(hotels),
          () -> new HotelLoadImagesUseCase(hotels),
          () -> new LoadInjectedConfig(config, new SurveyRepository(appComponent.cacheServiceProvider.get(), appComponent.clientApiProvider.get(), config)),
          () -> new OnboardingAvailabilityClosed(onboarding),
          () -> new OnboardingAvailabilityViewed(onboarding),
          () -> new OnboardingAvailabilitySession(onboarding),
          () -> new TourBuyBannerEnabled(banners),
          () -> new TourBuyBannerShown(banners),
          () -> new TourBuyBannerIsShown(banners),
          () -> new CloseTourBuyBanner(banners),
          () -> new NativeAdProvider(context, NativeAdLoaderFactory.provide(new PresentationModule(), context)),
          () -> new RecentFiltersFetch(filters),
          () -> new RecentFiltersSave(filters),
          () -> new DeepLinkUseCase(new DeepLinkRepository(new DeepLinkService())),
          appComponent.remoteConfigServiceProvider);
    }
  }

  /**
   * The other countries or resorts of an explore page (ExploreFragmentNavigator.navigateToAnother): its view model
   * closes it through a router on itself; the page it sits in gets the pick through its own view model.
   */
  static final class ExploreAnotherFragmentFactory extends SearchInjectors.ScreenInjectorFactory<ExploreAnotherFragment> {
    /**
     * Needs nothing beyond the component: the only screen-specific dependency, the router, is
     * built from the fragment itself.
     */
    ExploreAnotherFragmentFactory(DaggerAppComponent appComponent) {
      super(appComponent);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    void injectScreen(ExploreAnotherFragment fragment) {
      Map<Class<? extends ViewModel>, AssistedViewModelFactory<? extends ViewModel>> factories =
          new HashMap<>(appComponent.mapOfClassOfAndAssistedViewModelFactoryOf());
      // The router supplier makes a new router on this fragment each time the view model asks for
      // one; only the event logger comes from the component.
      factories.put(ExploreAnotherViewModel.class, (AssistedViewModelFactory) ExploreAnotherViewModelFactoryAdapter.create(ExploreAnotherViewModelFactory.create(
          () -> new ExploreAnotherRouterFactory().createRouter(fragment), appComponent.eventLoggerProvider)).get());
      AssistedSavedStateViewModelFactory screenFactory = new AssistedSavedStateViewModelFactory(factories);
      // Same installation as the landing page: one shared factory returned on every lookup.
      fragment.defaultViewModelFactory = () -> screenFactory;
    }
  }
}
