/*
 * Injects the hotel screens: details, offers, operator filter, room description, testimonials and
 * experience. Each factory extends the shared screen-injector base. View-model screens go through
 * viewModels, which lays one screen-specific factory over a copy of the application's map.
 * Presenter screens build their presenter directly and hand it to a view injector or a field.
 * Shared facades come from a results-feed factory built by facades, and host routers come from
 * applying a function to the fragment's parent, so the parent must exist whenever that function
 * runs.
 */
package app.di2;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.backnav.FragmentBackNavigator;
import app.gateway.DeepLinkRepository;
import app.storage2.PurchaseBannerPrefs;
import app.storage2.RateAppPrefs;
import tour_buy_banner.TourBuyBannerIsShown;
import tour_buy_banner.TourBuyBannerEnabled;
import tour_buy_banner.TourBuyBannerShown;
import tour_buy_banner.CloseTourBuyBanner;
import feedback.FeedbackService;
import hotel.offers.routing.RouterImpl;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import level.travel.EnabledFlag;
import level.travel.business_logic.facade.hotel.HotelFacade;
import level.travel.business_logic.service.DeepLinkService;
import level.travel.business_logic.service.RemoteConfigService;
import level.travel.business_logic.use_case.UseCaseFactory;
import level.travel.business_logic.use_case.auth.SessionUseCaseFactory;
import level.travel.business_logic.use_case.common.DeepLinkUseCase;
import level.travel.business_logic.use_case.testimonial.HotelTestimonialUseCase;
import level.travel.business_logic.use_case.testimonial.TopHotelTestimonialUseCase;
import level.travel.presentation.ViewModelLayoutFragment;
import level.travel.presentation.user_story.popup.ActivityPopupLauncher;
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModelState;
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter;
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.interactor.HotelDetailsInteractor;
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.presentation.HotelDetailsPresenter;
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.presentation.HotelDetailsRouterFactory;
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view.HotelDetailsFragment;
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view.HotelDetailsViewInjector;
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model.HotelDetailsScreenViewModel;
import level.travel.presentation.user_story.tour_feed.modules.hotel_experience.HotelExperienceViewModel;
import level.travel.presentation.user_story.tour_feed.modules.hotel_experience.HotelExperienceViewModelFactory;
import level.travel.presentation.user_story.tour_feed.modules.hotel_experience.HotelExperienceViewModelProviderFactory;
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.interactor.NorreNoInteractorFactory;
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.modules.operator_filters.OperatorFilterViewModel;
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.modules.operator_filters.OperatorFilterViewModelFactory;
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.modules.operator_filters.OperatorFilterViewModelProviderFactory;
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.presentation.HotelOfferState;
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.presentation.NorreNoPresenterFactory;
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view.NorreNoFragment;
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view.NorreNoViewInjector;
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view_model.HotelOfferViewModel;
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view_model.NorreNoViewModel;
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view_model.NorreNoViewModelFactory;
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view_model.NorreNoViewModelProviderFactory;
import level.travel.presentation.user_story.tour_feed.modules.hotel_testimonials.view_model.HotelTestimonialsAssistedFactory;
import level.travel.presentation.user_story.tour_feed.modules.hotel_testimonials.view_model.HotelTestimonialsViewModel;
import level.travel.presentation.user_story.tour_feed.modules.hotel_testimonials.view_model.HotelTestimonialsViewModelFactory;
import level.travel.presentation.user_story.tour_feed.modules.room_details.presenter.RoomDetailsPresenter;
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListViewModel;
import offers.HotelOffersModel;
import roomdata.RoomDetailsDataSource;
import rooms.RoomDescriptionFragment;
import tour_buy_banner.CloseTourBuyBanner;
import tour_buy_banner.TourBuyBannerEnabled;
import tour_buy_banner.TourBuyBannerIsShown;
import tour_buy_banner.TourBuyBannerShown;
import viewmodel.assisted.AssistedSavedStateViewModelFactory;
import viewmodel.assisted.AssistedViewModelFactory;

/**
 * The hotel part's screens in the dispatching map, built as Dagger would from the tree's factories:
 * hotel details, its offers with the operator filter and room description, the reviews and the
 * guests' experiences. The screens that the host router opens get the router of the tab host they
 * sit in (MelroNixHostRouter, [hostRouter]).
 */
final class HotelInjectors {
  private HotelInjectors() {
  }

  /** The application's view models with [type]'s own one, for one screen. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  static void viewModels(DaggerAppComponent appComponent, ViewModelLayoutFragment fragment, Class<? extends ViewModel> type, Object factory) {
    Map<Class<? extends ViewModel>, AssistedViewModelFactory<? extends ViewModel>> factories =
        new HashMap<>(appComponent.mapOfClassOfAndAssistedViewModelFactoryOf());
    factories.put(type, (AssistedViewModelFactory) factory);
    AssistedSavedStateViewModelFactory screenFactory = new AssistedSavedStateViewModelFactory(factories);
    // The supplier hands back the same factory each time, so all lookups by this fragment share
    // the one map built above.
    fragment.defaultViewModelFactory = () -> screenFactory;
  }

  /** The facades the hotel screens share with the results feed. */
  static ResultsInjectors.MelroNixFragmentFactory facades(DaggerAppComponent appComponent) {
    // Builds a new results-feed factory on every call, with null as its second argument; callers
    // in this class use it only for its melroNixFacade, hotelFacade and wishListFacade methods.
    return new ResultsInjectors.MelroNixFragmentFactory(appComponent, null);
  }

  /** Hotel details: its presenter over the hotel, search and wish-list facades. */
  static final class HotelDetailsFragmentFactory extends SearchInjectors.ScreenInjectorFactory<HotelDetailsFragment> {
    /**
     * Maps the fragment's parent to the tab host's router; details applies it during injection, so
     * the parent must already be attached then.
     */
    private final Function<Fragment, MelroNixRouter> hostRouter;

    HotelDetailsFragmentFactory(DaggerAppComponent appComponent, Function<Fragment, MelroNixRouter> hostRouter) {
      super(appComponent);
      this.hostRouter = hostRouter;
    }

    @Override
    void injectScreen(HotelDetailsFragment fragment) {
      // Context and config are read once and reused below; config feeds the screen view model, the
      // session use case and the presenter, and one PurchaseBannerPrefs backs all four banner use
      // cases.
      Context context = appComponent.contextProvider.get();
      RemoteConfigService config = appComponent.remoteConfigServiceProvider.get();
      // One facades holder, so the interactor's tour-feed, hotel and wish-list facades come from
      // the same factory instance.
      ResultsInjectors.MelroNixFragmentFactory facades = facades(appComponent);
      PurchaseBannerPrefs banners = new PurchaseBannerPrefs(context);
      // The wish-list view model comes from the activity's ViewModelProvider, so this screen gets
      // the instance scoped to the activity rather than one of its own. hostRouter is applied
      // right here, and requireParentFragment throws if the fragment has no parent yet. The
      // feedback, session and deep-link use cases are new per injection.
      HotelDetailsPresenter presenter = new HotelDetailsPresenter(fragment, appComponent.resourceProvider.get(),
          new HotelDetailsInteractor(appComponent.tourRequestFacadeProvider.get(), facades.melroNixFacade(), facades.hotelFacade(),
              facades.wishListFacade(), new RateAppPrefs(context)),
          HotelDetailsRouterFactory.newInstance(),
          new HotelDetailsScreenViewModel(new CompactSearchViewModelState(), appComponent.resourceProvider.get(), new EnabledFlag(false), config),
          new ViewModelProvider(fragment.requireActivity()).get(WishListViewModel.class),
          hostRouter.apply(fragment.requireParentFragment()),
          appComponent.networkListenerProvider.get(),
          UseCaseFactory.newInstance(new FeedbackService(context)),
          appComponent.eventLoggerProvider.get(),
          appComponent.triggerDispatcherProvider.get(),
          new TourBuyBannerEnabled(banners), new CloseTourBuyBanner(banners), new TourBuyBannerShown(banners), new TourBuyBannerIsShown(banners),
          new DeepLinkUseCase(new DeepLinkRepository(new DeepLinkService())),
          new ActivityPopupLauncher(fragment.requireActivity()),
          SessionUseCaseFactory.newInstance(config, appComponent.sessionControllerProvider.get(), appComponent.cacheServiceProvider.get()),
          config);
      // Attaches the presenter after every collaborator exists; nothing is attached if any
      // construction above throws.
      HotelDetailsViewInjector.injectPresenter(fragment, presenter);
    }
  }

  /** The hotel's offers: rooms and meal plans by date; its own router opens the operator filter over it. */
  static final class NorreNoFragmentFactory extends SearchInjectors.ScreenInjectorFactory<NorreNoFragment> {
    /**
     * Applied during injectScreen, so the offers fragment must have its parent when it is
     * injected.
     */
    private final Function<Fragment, MelroNixRouter> hostRouter;

    NorreNoFragmentFactory(DaggerAppComponent appComponent, Function<Fragment, MelroNixRouter> hostRouter) {
      super(appComponent);
      this.hostRouter = hostRouter;
    }

    @Override
    void injectScreen(NorreNoFragment fragment) {
      // The view-model factory goes in before the presenter is built. The presenter gets two
      // routers: the host router, resolved from the parent now, and a RouterImpl on this fragment
      // for screens shown over the offers.
      viewModels(appComponent, fragment, NorreNoViewModel.class, NorreNoViewModelProviderFactory.create(NorreNoViewModelFactory.create()).get());
      PurchaseBannerPrefs banners = new PurchaseBannerPrefs(appComponent.contextProvider.get());
      // The tour-feed and hotel facades for the offers interactor come from one holder, as in the
      // details screen.
      ResultsInjectors.MelroNixFragmentFactory facades = facades(appComponent);
      NorreNoViewInjector.injectPresenter(fragment, NorreNoPresenterFactory.newInstance(fragment, appComponent.resourceProvider.get(),
          NorreNoInteractorFactory.newInstance(appComponent.tourRequestFacadeProvider.get(), facades.melroNixFacade(), facades.hotelFacade()),
          new HotelOfferViewModel(new CompactSearchViewModelState(), new EnabledFlag(false)),
          new HotelOfferState(),
          hostRouter.apply(fragment.requireParentFragment()),
          new RouterImpl(fragment),
          appComponent.eventLoggerProvider.get(),
          new TourBuyBannerEnabled(banners), new CloseTourBuyBanner(banners), new TourBuyBannerShown(banners), new TourBuyBannerIsShown(banners),
          new DeepLinkUseCase(new DeepLinkRepository(new DeepLinkService())),
          appComponent.remoteConfigServiceProvider.get()));
    }
  }

  /** The operator filter, opened by the offers screen in its own stack: it closes through the offers' router. */
  static final class OperatorFilterFragmentFactory extends SearchInjectors.ScreenInjectorFactory<ViewModelLayoutFragment> {
    OperatorFilterFragmentFactory(DaggerAppComponent appComponent) {
      super(appComponent);
    }

    @Override
    void injectScreen(ViewModelLayoutFragment fragment) {
      // The router is built lazily from the parent, cast to NorreNoFragment: the filter must be a
      // child of the offers fragment, or the cast throws ClassCastException when the view model
      // first asks for its router.
      viewModels(appComponent, fragment, OperatorFilterViewModel.class, OperatorFilterViewModelProviderFactory.create(
          OperatorFilterViewModelFactory.create(() -> new RouterImpl((NorreNoFragment) fragment.requireParentFragment()))).get());
    }
  }

  /** A room's description, opened from the offers by the host router. */
  static final class RoomDescriptionFragmentFactory extends SearchInjectors.ScreenInjectorFactory<RoomDescriptionFragment> {
    /**
     * Applied during injection, so the room description's parent must already exist when it is
     * injected.
     */
    private final Function<Fragment, MelroNixRouter> hostRouter;

    RoomDescriptionFragmentFactory(DaggerAppComponent appComponent, Function<Fragment, MelroNixRouter> hostRouter) {
      super(appComponent);
      this.hostRouter = hostRouter;
    }

    @Override
    void injectScreen(RoomDescriptionFragment fragment) {
      // Sets the presenter field directly instead of going through a view injector. The host
      // router is resolved now from the parent, HotelOffersModel is a new instance per screen, and
      // the data source wraps the component's analytics tracker.
      fragment.presenter = new RoomDetailsPresenter(fragment, new HotelOffersModel(), hostRouter.apply(fragment.requireParentFragment()),
          new RoomDetailsDataSource(appComponent.analyticsTrackerProvider.get()));
    }
  }

  /** The hotel's reviews (own and top-hotels); back leaves through the activity. */
  static final class HotelTestimonialsFragmentFactory extends SearchInjectors.ScreenInjectorFactory<ViewModelLayoutFragment> {
    HotelTestimonialsFragmentFactory(DaggerAppComponent appComponent) {
      super(appComponent);
    }

    @Override
    void injectScreen(ViewModelLayoutFragment fragment) {
      // One hotel facade backs both testimonial use cases. Each supplier call builds a new use
      // case, and the back navigator is built on the fragment itself, so back is handled from this
      // fragment rather than through a host router.
      HotelFacade hotels = facades(appComponent).hotelFacade();
      viewModels(appComponent, fragment, HotelTestimonialsViewModel.class, HotelTestimonialsAssistedFactory.create(HotelTestimonialsViewModelFactory.create(
          () -> new HotelTestimonialUseCase(hotels), () -> new TopHotelTestimonialUseCase(hotels), () -> new FragmentBackNavigator(fragment))).get());
    }
  }

  /** A guests' experience with its photos and videos; its gallery opens through the host router. */
  static final class HotelExperienceFragmentFactory extends SearchInjectors.ScreenInjectorFactory<ViewModelLayoutFragment> {
    /**
     * Used only inside a supplier, so unlike the details and offers screens the parent is needed
     * only when the view model asks for the router.
     */
    private final Function<Fragment, MelroNixRouter> hostRouter;

    HotelExperienceFragmentFactory(DaggerAppComponent appComponent, Function<Fragment, MelroNixRouter> hostRouter) {
      super(appComponent);
      this.hostRouter = hostRouter;
    }

    @Override
    void injectScreen(ViewModelLayoutFragment fragment) {
      // The resource provider is passed as a provider, not a resolved value. The host router is
      // looked up only when the view model calls the supplier, so the fragment must be attached to
      // its parent by then, not at injection.
      viewModels(appComponent, fragment, HotelExperienceViewModel.class, HotelExperienceViewModelProviderFactory.create(HotelExperienceViewModelFactory.create(
          appComponent.resourceProvider, () -> hostRouter.apply(fragment.requireParentFragment()))).get());
    }
  }
}
