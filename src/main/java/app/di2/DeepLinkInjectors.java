/*
 * Builds Android injectors for deep-link fragments by hand. A factory holds the app component and
 * a function from fragment to navigator. Each injector it creates assembles a fresh
 * DeepLinkInteractor from the component's providers and newly built network services, wraps it in
 * a presenter and attaches that presenter to the fragment. The router function is applied to the
 * fragment being injected, so each screen gets its navigator from its own registration, while the
 * network listener comes from the shared component. Nothing is kept between injections, so every
 * inject call builds a new interactor graph and a new ProgressObservable.
 */
package app.di2;

import app.gateway.DeepLinkRepository;
import app.progress.ProgressObservable;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import java.util.function.Function;
import level.travel.business_logic.facade.client.ClientFacade;
import level.travel.business_logic.facade.hotel.HotelFacadeFactory;
import level.travel.business_logic.facade.hotel.HotelPackageFacadeFactory;
import level.travel.business_logic.facade.tour_feed.MelroNixFacadeFactory;
import level.travel.business_logic.facade.wish_list.WishListFacadeFactory;
import level.travel.business_logic.service.DeepLinkService;
import level.travel.business_logic.service.SelectedIdsHolder;
import level.travel.business_logic.service.hotel.EmptyHotelService;
import level.travel.business_logic.service.hotel.HotelNetworkServiceFactory;
import level.travel.business_logic.service.hotel_package.HotelPackageNetworkServiceFactory;
import level.travel.business_logic.service.search_tour.MelroNixNetworkServiceFactory;
import level.travel.business_logic.service.search_tour.SearchTourFactory;
import level.travel.network.NetworkModule;
import level.travel.network.PromoServiceFactory;
import level.travel.presentation.user_story.deeplink.interactor.DeepLinkInteractor;
import level.travel.presentation.user_story.deeplink.interactor.DeepLinkInteractorFactory;
import level.travel.presentation.user_story.deeplink.presenter.DeepLinkPresenterFactory;
import level.travel.presentation.user_story.deeplink.view.DeepLinkBaseFragment;
import level.travel.presentation.user_story.deeplink.view.DeepLinkViewHelper;
import navigation.AppNavigator;
import wishlist.WishListLocalService;
import wishlist.WishListNetworkService;

/**
 * The deep-link screens in the dispatching map, built as Dagger would from app.deeplink.di's
 * modules: each screen's presenter resolves its link (DeepLinkInteractor over the API) and opens
 * the link's screen through the navigator its module binds (FragmentNavigator on the screen).
 */
final class DeepLinkInjectors {
  private DeepLinkInjectors() {
  }

  /**
   * One generic factory serves every DeepLinkBaseFragment subtype; T fixes the type the router
   * function receives, so each host screen registers its own instance paired with its own router.
   */
  static final class DeepLinkFragmentFactory<T extends DeepLinkBaseFragment> implements AndroidInjector.Factory<T> {
    /**
     * Read only at injection time: every provider get() in create and interactor() runs when a
     * fragment is injected, not when this factory is built.
     */
    private final DaggerAppComponent appComponent;

    /** The module's provideDeepLinkRouter (DeepLinkHostModule, PushLinkHostModule, …). */
    private final Function<T, AppNavigator> router;

    DeepLinkFragmentFactory(DaggerAppComponent appComponent, Function<T, AppNavigator> router) {
      this.appComponent = appComponent;
      this.router = router;
    }

    @Override
    public AndroidInjector<T> create(T arg0) {
      // Rejects a null fragment up front; the injector returned below works on the instance handed
      // to inject, not on arg0.
      Preconditions.checkNotNull(arg0);
      return instance -> {
        // Arguments are evaluated left to right: the interactor is built first, then the router is
        // applied to this instance; the fragment is also passed as the presenter's view, and
        // DeepLinkViewHelper does the attaching.
        DeepLinkViewHelper.attachPresenter(instance, DeepLinkPresenterFactory.newInstance(interactor(), router.apply(instance),
            appComponent.networkListenerProvider.get(), new ProgressObservable(), instance));
      };
    }

    /**
     * Builds the seven collaborators the interactor takes: the tour-feed, hotel, hit-storage,
     * client, wish-list, deep-link repository and hotel-package sides, each from component
     * providers or new objects.
     */
    private DeepLinkInteractor interactor() {
      // This single NetworkModule supplies the extra search API, the promo service and the hotels
      // API, each created against the server source read at that moment.
      NetworkModule network = new NetworkModule();
      return DeepLinkInteractorFactory.newInstance(
          MelroNixFacadeFactory.newInstance(appComponent.hitStorageServiceProvider.get(), SearchTourFactory.newInstance(),
              MelroNixNetworkServiceFactory.newInstance(appComponent.searchApiProvider.get()), appComponent.sessionControllerProvider.get()),
          HotelFacadeFactory.newInstance(
              HotelNetworkServiceFactory.newInstance(appComponent.referencesApiProvider.get(), appComponent.searchApiProvider.get(),
                  network.provideSearchApi(appComponent.serverSourceProvider.get())),
              new EmptyHotelService(), new SelectedIdsHolder(), appComponent.sessionControllerProvider.get()),
          appComponent.hitStorageFacadeProvider.get(),
          new ClientFacade(appComponent.clientServiceProvider.get(), appComponent.clientLocalServiceProvider.get(), appComponent.clientFeatureRepositoryProvider.get()),
          WishListFacadeFactory.newInstance(new WishListNetworkService(PromoServiceFactory.newInstance(network, appComponent.serverSourceProvider.get())),
              new WishListLocalService(appComponent.cacheServiceProvider.get())),
          new DeepLinkRepository(new DeepLinkService()),
          HotelPackageFacadeFactory.newInstance(HotelPackageNetworkServiceFactory.newInstance(appComponent.searchApiProvider.get(),
              network.provideHotelsApi(appComponent.serverSourceProvider.get()), appComponent.sessionControllerProvider.get())));
    }
  }
}
