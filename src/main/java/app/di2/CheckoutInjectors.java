package app.di2;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import api.PackageApi;
import api.SimilarToursApi;
import api.TestimonialsApi;
import api.TouristsApi;
import app.affiliate.AffiliateMarkerServiceAdapter;
import app.gateway.DeepLinkRepository;
import app.gateway.TouristRepository;
import app.storage2.RateAppPrefs;
import app.testimonials.RemoteTestimonialsSource;
import app.storage2.PurchaseBannerPrefs;
import level.travel.presentation.ViewModelLayoutFragment;
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.hotel.CheckoutHotelViewModel;
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.hotel.HotelFactory;
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.hotel.HotelViewModelProvider;
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.order_wish.OrderWishFactory;
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.order_wish.OrderWishViewModel;
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.order_wish.OrderWishViewModelProvider;
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.tourist.TouristFactory;
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.tourist.TouristViewModel;
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.tourist.TouristViewModelProvider;
import tour_buy_banner.CloseTourBuyBanner;
import tour_buy_banner.TourBuyBannerEnabled;
import tour_buy_banner.TourBuyBannerIsShown;
import tour_buy_banner.TourBuyBannerShown;
import factory.AffiliateMarkerService;
import feedback.FeedbackService;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import javax.inject.Provider;
import level.travel.EnabledFlag;
import level.travel.business_logic.facade.booking.BookingFacade;
import level.travel.business_logic.facade.client.ClientFacade;
import level.travel.business_logic.facade.client.ClientFacadeFactory;
import level.travel.business_logic.facade.hotel.HotelPackageFacade;
import level.travel.business_logic.facade.order.OrderFacadeApi;
import level.travel.business_logic.facade.tour_feed.MelroNixFacadeApi;
import level.travel.business_logic.facade.tour_feed.MelroNixFacadeFactory;
import level.travel.business_logic.facade.wish_list.WishListFacadeFactory;
import level.travel.business_logic.service.DeepLinkService;
import level.travel.business_logic.service.SimilarToursRepository;
import level.travel.business_logic.service.TouristValidationRepository;
import level.travel.business_logic.service.hotel_package.HotelPackageNetworkService;
import level.travel.business_logic.service.search_tour.MelroNixNetworkServiceFactory;
import level.travel.business_logic.service.search_tour.SearchTourFactory;
import level.travel.business_logic.use_case.UseCaseFactory;
import level.travel.business_logic.use_case.common.DeepLinkUseCase;
import level.travel.business_logic.use_case.testimonial.RandomTestimonialsUseCase;
import level.travel.network.NetworkModule;
import level.travel.network.PromoServiceFactory;
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutFragment;
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutInteractorFactory;
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutModule;
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutNavigator;
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutPresenterFactory;
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutUseCase;
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutViewModel;
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutViewModelFactory;
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutViewModelProvider;
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.tourist.BookingUseCase;
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter;
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListViewModel;
import reference.ReferenceRepositoryImpl;
import viewmodel.assisted.AssistedSavedStateViewModelFactory;
import viewmodel.assisted.AssistedViewModelFactory;
import wishlist.WishListLocalService;
import wishlist.WishListNetworkService;

/**
 * The checkout screen in the dispatching map, built as Dagger would from the tree's modules and
 * factories: CheckoutModule's navigator and reference router on the fragment, and the checkout's
 * view model (which its steps share through parentViewModels) next to the application's.
 */
final class CheckoutInjectors {
  private CheckoutInjectors() {
  }

  /**
   * The checkout. Its view model opens sign-in and payment through the router of the tab host the
   * checkout sits in (MelroNixHostRouter); its own navigator (CheckoutModule) works on the checkout.
   */
  static final class CheckoutFragmentFactory extends SearchInjectors.ScreenInjectorFactory<CheckoutFragment> {
    private final Function<Fragment, MelroNixRouter> hostRouter;

    CheckoutFragmentFactory(DaggerAppComponent appComponent, Function<Fragment, MelroNixRouter> hostRouter) {
      super(appComponent);
      this.hostRouter = hostRouter;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    void injectScreen(CheckoutFragment fragment) {
      Map<Class<? extends ViewModel>, AssistedViewModelFactory<? extends ViewModel>> factories =
          new HashMap<>(appComponent.mapOfClassOfAndAssistedViewModelFactoryOf());
      factories.put(CheckoutViewModel.class, (AssistedViewModelFactory) CheckoutViewModelProvider.createProvider(viewModelFactory(fragment)).get());
      // The steps' own view models: the steps take this factory over from the checkout (CheckoutStepFactory).
      Context context = appComponent.contextProvider.get();
      PurchaseBannerPrefs banners = new PurchaseBannerPrefs(context);
      Provider<MelroNixRouter> router = () -> hostRouter.apply(fragment.requireParentFragment());
      factories.put(CheckoutHotelViewModel.class, (AssistedViewModelFactory) HotelViewModelProvider.create(HotelFactory.create(
          appComponent.resourceProvider, appComponent.eventLoggerProvider, router, () -> new TourBuyBannerEnabled(banners),
          () -> new CloseTourBuyBanner(banners), () -> new TourBuyBannerShown(banners), () -> new TourBuyBannerIsShown(banners))).get());
      factories.put(TouristViewModel.class, (AssistedViewModelFactory) TouristViewModelProvider.create(TouristFactory.create(
          appComponent.resourceProvider, this::bookingUseCase, appComponent.eventLoggerProvider, appComponent.networkListenerProvider, router)).get());
      factories.put(OrderWishViewModel.class, (AssistedViewModelFactory) OrderWishViewModelProvider.create(OrderWishFactory.create(() -> navigator(fragment))).get());
      AssistedSavedStateViewModelFactory screenFactory = new AssistedSavedStateViewModelFactory(factories);
      fragment.defaultViewModelFactory = () -> screenFactory;
    }

    CheckoutNavigator navigator(CheckoutFragment fragment) {
      CheckoutModule module = new CheckoutModule();
      return CheckoutPresenterFactory.providePresenter(module, fragment,
          CheckoutInteractorFactory.provideInteractor(module, fragment, appComponent.remoteConfigServiceProvider.get()));
    }

    CheckoutUseCase checkoutUseCase() {
      DaggerAppComponent app = appComponent;
      NetworkModule network = new NetworkModule();
      MelroNixFacadeApi feed = MelroNixFacadeFactory.newInstance(app.hitStorageServiceProvider.get(), SearchTourFactory.newInstance(),
          MelroNixNetworkServiceFactory.newInstance(app.searchApiProvider.get()), app.sessionControllerProvider.get());
      HotelPackageFacade packages = new HotelPackageFacade(new HotelPackageNetworkService(app.searchApiProvider.get(),
          app.serverSourceProvider.get().produce(PackageApi.class), app.sessionControllerProvider.get()));
      return new CheckoutUseCase(feed, packages, (OrderFacadeApi) PaymentInjectors.orderFacade(app).get(), clientFacade(),
          new app.gateway.SimilarToursRepository(new SimilarToursRepository(app.serverSourceProvider.get().produce(SimilarToursApi.class))),
          new AffiliateMarkerServiceAdapter(new AffiliateMarkerService(app.cacheServiceProvider.get(), app.jsonConverterProvider.get())),
          PaymentInjectors.credits(app),
          WishListFacadeFactory.newInstance(new WishListNetworkService(PromoServiceFactory.newInstance(network, app.serverSourceProvider.get())),
              new WishListLocalService(app.cacheServiceProvider.get())),
          new RateAppPrefs(app.contextProvider.get()));
    }

    ClientFacade clientFacade() {
      return ClientFacadeFactory.newInstance(appComponent.clientServiceProvider.get(), appComponent.clientLocalServiceProvider.get(),
          appComponent.clientFeatureRepositoryProvider.get());
    }

    BookingUseCase bookingUseCase() {
      return new BookingUseCase(clientFacade(), new BookingFacade(new ReferenceRepositoryImpl(appComponent.referencesApiProvider.get())),
          new TouristRepository(new TouristValidationRepository(appComponent.serverSourceProvider.get().produce(TouristsApi.class))));
    }

    CheckoutViewModelFactory viewModelFactory(CheckoutFragment fragment) {
      DaggerAppComponent app = appComponent;
      Context context = app.contextProvider.get();
      Provider<CheckoutNavigator> navigator = () -> navigator(fragment);
      return CheckoutViewModelFactory.create(
          app.resourceProvider,
          this::checkoutUseCase,
          app.eventLoggerProvider,
          () -> UseCaseFactory.newInstance(new FeedbackService(context)),
          this::bookingUseCase,
          () -> new RandomTestimonialsUseCase(new RemoteTestimonialsSource(app.serverSourceProvider.get().produce(TestimonialsApi.class))),
          () -> hostRouter.apply(fragment.requireParentFragment()),
          navigator,
          app.networkListenerProvider,
          () -> new ViewModelProvider(fragment.requireActivity()).get(WishListViewModel.class),
          () -> app.appDatabaseProvider.get().couponDao(),
          () -> new DeepLinkUseCase(new DeepLinkRepository(new DeepLinkService())),
          () -> new EnabledFlag(false));
    }
  }

  /**
   * A step the checkout shows (its pager's pages, the order wishes): it shares the view models of
   * the checkout it sits in (parentViewModels) and takes its own from the checkout's factory.
   */
  static final class CheckoutStepFactory extends SearchInjectors.ScreenInjectorFactory<ViewModelLayoutFragment> {
    CheckoutStepFactory(DaggerAppComponent appComponent) {
      super(appComponent);
    }

    @Override
    void injectScreen(ViewModelLayoutFragment fragment) {
      Fragment f = fragment.getParentFragment();
      while (f != null && !(f instanceof CheckoutFragment)) {
        f = f.getParentFragment();
      }
      if (f == null) {
        throw new IllegalStateException(fragment + " is not inside the checkout");
      }
      fragment.defaultViewModelFactory = ((CheckoutFragment) f).defaultViewModelFactory;
    }
  }
}
