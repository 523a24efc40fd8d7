/*
 * Wires six screens: the splash activity, the search tour activity, its host fragment, the client
 * profile host, the legacy search form and the wish list feed. Each factory rejects a null
 * instance and returns an injector that, on inject, assembles the screen's presenters, interactors
 * and view models from DaggerAppComponent's providers. Both activity injectors and the wish list
 * feed first give their instance the component's dispatching injector. The search tour activity's
 * subcomponent sets its providers once in its constructor, and every later inject reads them. Most
 * objects are built anew on each inject, so a screen injected twice gets two separate graphs.
 */
package app.di2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import app.di.search.LifecycleScopeFactory;
import app.di.search.ReviewPrompterFactory;
import app.di.search.AppUpdateCheckerFactory;
import app.di.search.SearchTourModule;
import app.di.search.AppUpdateUseCaseFactory;
import app.di.search.ActivityNavigatorFactory;
import app.di.search.WishlistViewModelFactory;
import app.navigation.ActivityNavigator;
import app.review.ReviewPrompter;
import app.storage2.PushPermissionPrefs;
import app.storage2.RateAppPrefs;
import app.storage2.SurveyPrefs;
import client.profile.ClientProfilePresenterImpl;
import dagger.android.AndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import googlepay.GooglePayFacade;
import host.HostPresenter;
import javax.inject.Provider;
import level.travel.business_logic.service.google_pay.GooglePayService;
import level.travel.presentation.ViewModelLayoutFragment;
import level.travel.presentation.user_story.client_profile.host.view.ClientProfileHostFragment;
import level.travel.presentation.user_story.client_profile.host.view.ClientProfileHostFragmentInjector;
import level.travel.presentation.user_story.popup.PopupLauncher;
import level.travel.presentation.user_story.search_tour.modules.host.view.SearchTourHostFragment;
import level.travel.presentation.user_story.search_tour.modules.host.view.SearchTourHostFragmentInjector;
import level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourActivity;
import level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourActivityInjector;
import level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourFragment;
import level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourFragmentInjector;
import level.travel.presentation.user_story.search_tour.modules.search.presenter.SearchTourPresenter;
import level.travel.presentation.user_story.search_tour.modules.search.presenter.SearchTourPresenterInjector;
import level.travel.business_logic.service.destination_place.DestinationPlaceNetworkServiceFactory;
import level.travel.business_logic.service.popup.CouponService;
import level.travel.business_logic.service.search_history.SearchHistoryLocalService;
import level.travel.business_logic.use_case.popup.coupon.ReceiveCouponUseCaseFactory;
import level.travel.business_logic.use_case.search.search.SearchSaveUseCase;
import app.tour.TourRequestHolder;
import tour.search.TourSearchInteractor;
import level.travel.presentation.user_story.search_tour.modules.search.view_model.SearchTourActivityViewModel;
import level.travel.presentation.user_story.search_tour.modules.search.view_model.SearchTourViewModelFactory;
import level.travel.presentation.user_story.splash.interactor.SplashInteractor;
import level.travel.presentation.user_story.splash.interactor.SplashScreenInteractorFactory;
import level.travel.presentation.user_story.splash.presenter.SplashScreenPresenterFactory;
import level.travel.presentation.user_story.splash.view.SplashScreenActivity;
import level.travel.presentation.user_story.splash.view.SplashScreenActivityInjector;
import level.travel.presentation.user_story.trigger.TriggerModule;
import level.travel.presentation.user_story.trigger.TriggerPopupFactory;
import level.travel.presentation.user_story.trigger.TriggerUseCaseFactory;
import level.travel.presentation.user_story.trigger.TriggerViewModelFactory;
import level.travel.presentation.user_story.trigger.actors.TriggerPushPermissionActorFactory;
import level.travel.presentation.user_story.trigger.actors.TriggerRateAppActorFactory;
import level.travel.presentation.user_story.trigger.actors.TriggerSurveySupplierActorFactory;
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.interactor.WishListFeedInteractorFactory;
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.presenter.WishListFeedDependencyFactory;
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.presenter.WishListFeedPresenterFactory;
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view.WishListFeedFragment;
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view.WishListFeedFragmentInjector;
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListFeedScreenViewModelFactory;
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListViewModel;
import level.travel.business_logic.facade.client.ClientFacade;
import level.travel.business_logic.facade.wish_list.WishListFacadeFactory;
import level.travel.business_logic.service.DeepLinkService;
import level.travel.business_logic.use_case.common.DeepLinkUseCase;
import level.travel.network.NetworkModule;
import level.travel.network.PromoServiceFactory;
import androidx.lifecycle.ViewModelProvider;
import app.config2.ConfigFactory;
import app.gateway.DeepLinkRepository;
import dagger.android.support.DaggerFragment_MembersInjector;
import router.WishListRouter;
import wishlist.WishListLocalService;
import wishlist.WishListNetworkService;
import search.launcher.SearchTourNavigator;
import search.tour.injection.SearchTourHostPresenterFactory;
import search.tour.injection.SearchTourHostSubcomponent;
import search.tour.injection.SearchTourPresenterFactory;

/**
 * Injectors of the start path, in the form Dagger generates them for AppComponent's
 * AndroidInjector subcomponents: the splash, the main activity and its bottom-tab hosts.
 * DaggerAppComponent puts each factory into its dispatching map.
 */
final class StartInjectors {
  /**
   * Only a holder for the nested factories, so it is never instantiated.
   */
  private StartInjectors() {
  }

  /**
   * One factory is shared for all splash activities. Each create call yields a separate
   * subcomponent bound to one activity.
   */
  static final class SplashScreenActivitySubcomponentFactory implements AndroidInjector.Factory<SplashScreenActivity> {
    private final DaggerAppComponent appComponent;

    SplashScreenActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<SplashScreenActivity> create(SplashScreenActivity arg0) {
      // A null activity fails here with NullPointerException, before any subcomponent exists.
      Preconditions.checkNotNull(arg0);
      return new SplashScreenActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Keeps the activity given to create. The helpers below build on that activity, not on the one
   * later passed to inject.
   */
  static final class SplashScreenActivitySubcomponentImpl implements AndroidInjector<SplashScreenActivity> {
    private final SplashScreenActivity activity;

    private final DaggerAppComponent appComponent;

    private SplashScreenActivitySubcomponentImpl(DaggerAppComponent appComponent,
        SplashScreenActivity activityParam) {
      this.appComponent = appComponent;
      this.activity = activityParam;
    }

    /**
     * Builds a new facade on each call. The GooglePayService wraps the create-time activity, and
     * the other three parts are read from the component's providers at call time.
     */
    private GooglePayFacade googlePayFacade() {
      return new GooglePayFacade(new GooglePayService(activity), appComponent.paymentApiProvider.get(), appComponent.cacheServiceProvider.get(), appComponent.jsonConverterProvider.get());
    }

    /**
     * Each call also builds its own GooglePayFacade, so two interactors never share one.
     */
    private SplashInteractor splashInteractor() {
      return SplashScreenInteractorFactory.createInstance(appComponent.cityFacadeProvider.get(), appComponent.tourRequestFacadeProvider.get(), appComponent.analyticsTrackerProvider.get(), appComponent.preferenceStoreProvider.get(), googlePayFacade(), appComponent.userPolicySourceProvider.get());
    }

    @Override
    public void inject(SplashScreenActivity arg0) {
      // The dispatching injector goes in first, so the activity holds it before its presenter is
      // set.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorOfObject());
      // The navigator wraps the create-time activity, while the presenter lands in arg0. Both are
      // the same object only when create and inject receive the same activity.
      SplashScreenActivityInjector.injectPresenter(arg0, SplashScreenPresenterFactory.createInstance(splashInteractor(), appComponent.networkListenerProvider.get(), new SearchTourNavigator(activity), appComponent.sessionControllerProvider.get()));
    }
  }

  /**
   * One factory serves every SearchTourActivity. It gives each one its own subcomponent with new
   * modules.
   */
  static final class SearchTourActivitySubcomponentFactory implements AndroidInjector.Factory<SearchTourActivity> {
    private final DaggerAppComponent appComponent;

    SearchTourActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<SearchTourActivity> create(SearchTourActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Fresh app.di.search.SearchTourModule and TriggerModule per activity. This is a different
      // SearchTourModule from the search.tour.injection one the fragments below use.
      return new SearchTourActivitySubcomponentImpl(appComponent, new SearchTourModule(), new TriggerModule(), arg0);
    }
  }

  /**
   * Unlike the other injectors here, it holds providers built once in the constructor and reused
   * by every inject.
   */
  static final class SearchTourActivitySubcomponentImpl implements AndroidInjector<SearchTourActivity> {
    private final SearchTourModule searchTourModule;

    private final TriggerModule triggerModule;

    private final DaggerAppComponent appComponent;

    /**
     * These fields are not final because initialize fills them after the constructor has set the
     * modules.
     */
    private Provider<SearchTourActivity> activityProvider;

    private Provider<LifecycleCoroutineScope> lifecycleScopeProvider;

    private Provider<PopupLauncher> popupLauncherProvider;

    private Provider<ReviewPrompter> reviewPrompterProvider;

    private Provider<ActivityNavigator> activityNavigatorProvider;

    private SearchTourActivitySubcomponentImpl(DaggerAppComponent appComponent,
        SearchTourModule searchTourModuleParam, TriggerModule triggerModuleParam,
        SearchTourActivity activityParam) {
      this.appComponent = appComponent;
      this.searchTourModule = searchTourModuleParam;
      this.triggerModule = triggerModuleParam;
      // Must run after both modules are stored, since every provider built in initialize reads one
      // of them.
      initialize(activityParam);
    }

    /**
     * The activity provider is set first because each of the four providers after it is built over
     * it. InstanceFactory returns the same activity on every get.
     */
    private void initialize(SearchTourActivity activityParam) {
      this.activityProvider = InstanceFactory.create(activityParam);
      this.lifecycleScopeProvider = LifecycleScopeFactory.create(searchTourModule, activityProvider);
      this.popupLauncherProvider = TriggerPopupFactory.create(triggerModule, activityProvider);
      this.reviewPrompterProvider = ReviewPrompterFactory.create(searchTourModule, activityProvider);
      this.activityNavigatorProvider = ActivityNavigatorFactory.create(searchTourModule, activityProvider);
    }

    /**
     * Builds a new view model on each call, reading every provider at that moment.
     */
    private SearchTourActivityViewModel searchTourActivityViewModel() {
      // The update use case comes from a provider chain built here and read once; the checker and
      // the use case are not kept.
      return app.di.search.SearchTourViewModelFactory.provideSearchTourViewModel(searchTourModule, activityProvider.get(), TriggerUseCaseFactory.provideUseCase(triggerModule, activityProvider.get(), appComponent.sessionControllerProvider.get()), appComponent.linkActionTrackerProvider.get(), appComponent.sessionControllerProvider.get(), appComponent.linkActionBusProvider.get(), activityNavigatorProvider.get(), appComponent.eventLoggerProvider.get(), AppUpdateUseCaseFactory.create(searchTourModule, activityProvider, AppUpdateCheckerFactory.create(searchTourModule, activityProvider), appComponent.remoteConfigServiceProvider, appComponent.jsonConverterProvider).get(), appComponent.userPolicySourceProvider.get(), appComponent.preferenceStoreProvider.get(), appComponent.triggerDispatcherProvider.get());
    }

    @Override
    public void inject(SearchTourActivity arg0) {
      // The same dispatching injector as the splash screen, given before any field below.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorOfObject());
      // The trigger view model gets three actors: survey, rate app and push permission. The raw
      // Provider casts fit the anonymous providers' Object type to what the actor factories take.
      SearchTourActivityInjector.injectTriggerViewModel(arg0, TriggerViewModelFactory.create(triggerModule, activityProvider, appComponent.triggerSourceProvider, (Provider) TriggerSurveySupplierActorFactory.create(lifecycleScopeProvider, popupLauncherProvider, new Provider() {
        @Override
        public Object get() {
          // Each get reads the context provider and makes new prefs. The rate app and push
          // permission providers below do the same.
          return new SurveyPrefs(appComponent.contextProvider.get());
        }
      }, appComponent.resourceProvider, appComponent.remoteConfigServiceProvider), (Provider) TriggerRateAppActorFactory.create(lifecycleScopeProvider, reviewPrompterProvider, new Provider() {
        @Override
        public Object get() {
          return new RateAppPrefs(appComponent.contextProvider.get());
        }
      }, appComponent.eventLoggerProvider, appComponent.cacheServiceProvider), (Provider) TriggerPushPermissionActorFactory.create(lifecycleScopeProvider, popupLauncherProvider, new Provider() {
        @Override
        public Object get() {
          return new PushPermissionPrefs(appComponent.contextProvider.get());
        }
      })).get());
      // The fields' order (as Dagger injects them): the trigger view model collects the triggers
      // before the activity's view model posts its start trigger.
      SearchTourActivityInjector.injectViewModel(arg0, searchTourActivityViewModel());
      // The logger is read once here. The view models above each read it separately.
      SearchTourActivityInjector.injectLogEvent(arg0, appComponent.eventLoggerProvider.get());
      // Built over the activity provider and read once, so each inject sets a new wish list view
      // model.
      SearchTourActivityInjector.injectWishListViewModel(arg0, WishlistViewModelFactory.create(searchTourModule, activityProvider).get());
    }
  }

  /**
   * Fills SearchTourHostSubcomponent.Builder. create uses the fragment only for its null check;
   * the subcomponent keeps just the component.
   */
  static final class SearchTourHostSubcomponentFactory implements SearchTourHostSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    SearchTourHostSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SearchTourHostSubcomponent create(SearchTourHostFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // A new subcomponent is made per create, but it holds no per-fragment state.
      return new SearchTourHostSubcomponentImpl(appComponent);
    }
  }

  static final class SearchTourHostSubcomponentImpl implements SearchTourHostSubcomponent {
    private final DaggerAppComponent appComponent;

    private SearchTourHostSubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * All three fields come from the component at inject time. HostPresenter is new on each call,
     * over the hit storage facade.
     */
    @Override
    public void inject(SearchTourHostFragment arg0) {
      SearchTourHostFragmentInjector.injectRemoteConfigService(arg0, appComponent.remoteConfigServiceProvider.get());
      SearchTourHostFragmentInjector.injectHostNavigator(arg0, new HostPresenter(appComponent.hitStorageFacadeProvider.get()));
      SearchTourHostFragmentInjector.injectEventLogger(arg0, appComponent.eventLoggerProvider.get());
    }
  }

  /**
   * Unlike the splash factory, its injector is anonymous and keeps no reference to the fragment
   * from create.
   */
  static final class ClientProfileHostFragmentSubcomponentFactory implements AndroidInjector.Factory<ClientProfileHostFragment> {
    private final DaggerAppComponent appComponent;

    ClientProfileHostFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<ClientProfileHostFragment> create(ClientProfileHostFragment arg0) {
      // Rejects a null fragment before the injector is built.
      Preconditions.checkNotNull(arg0);
      return new AndroidInjector<ClientProfileHostFragment>() {
        @Override
        public void inject(ClientProfileHostFragment instance) {
          // The presenter is bound to the instance passed to inject, not to arg0 from create.
          ClientProfileHostFragmentInjector.injectPresenter(instance, new ClientProfilePresenterImpl(instance, appComponent.sessionControllerProvider.get()));
        }
      };
    }
  }

  /**
   * The legacy search form in the search tab: its presenter over the tab host's navigator
   * (search.tour.injection.SearchTourModule) and the stored request, coupons and search history.
   */
  static final class SearchTourFragmentFactory extends SearchInjectors.ScreenInjectorFactory<SearchTourFragment> {
    /**
     * A single module for this factory, reused by every SearchTourFragment it injects. The wizard,
     * by contrast, makes a new module per injection.
     */
    private final search.tour.injection.SearchTourModule module = new search.tour.injection.SearchTourModule();

    /**
     * The component is handed to the base class and read below as appComponent.
     */
    SearchTourFragmentFactory(DaggerAppComponent appComponent) {
      super(appComponent);
    }

    @Override
    void injectScreen(SearchTourFragment fragment) {
      // The first SearchTourPresenterFactory, fully qualified, builds the presenter. The
      // search.tour.injection one only builds the host presenter's argument. The parent cast
      // throws as in the wizard when the fragment has no SearchTourHostFragment parent.
      // appDatabaseProvider is read three times, once for each DAO use.
      SearchTourPresenter presenter = level.travel.presentation.user_story.search_tour.modules.search.presenter.SearchTourPresenterFactory.newInstance(fragment,
          new TourSearchInteractor(appComponent.tourRequestFacadeProvider.get(), appComponent.countryRemoteServiceProvider.get(), appComponent.analyticsTrackerProvider.get(), appComponent.cacheServiceProvider.get(), appComponent.eventLoggerProvider.get()),
          SearchTourViewModelFactory.createInstance(appComponent.cacheServiceProvider.get(), appComponent.appDatabaseProvider.get().couponDao()),
          SearchTourHostPresenterFactory.provideSearchTourHostPresenter(module, (SearchTourHostFragment) fragment.requireParentFragment(), SearchTourPresenterFactory.provideSearchTourPresenter(module, fragment, appComponent.remoteConfigServiceProvider.get())),
          new TourRequestHolder(), appComponent.networkListenerProvider.get(),
          ReceiveCouponUseCaseFactory.newInstance(new CouponService(appComponent.couponsApiProvider.get()), appComponent.appDatabaseProvider.get().couponDao()),
          appComponent.triggerDispatcherProvider.get(),
          new SearchSaveUseCase(new SearchHistoryLocalService(appComponent.appDatabaseProvider.get().searchRequestDao())),
          appComponent.applicationScopeProvider.get());
      // Field injection happens after construction but before the fragment receives the presenter,
      // so the fragment never holds it without this service.
      SearchTourPresenterInjector.injectDestinationPlaceNetworkService(presenter, DestinationPlaceNetworkServiceFactory.newInstance(appComponent.referencesApiProvider.get()));
      // A new presenter is set on each inject.
      SearchTourFragmentInjector.injectPresenter(fragment, presenter);
    }
  }

  /**
   * The wish list tab's feed: its presenter over the saved items (the promo API and the local
   * cache), the signed-in client, and the activity's WishListViewModel that the tab's badge counts.
   */
  static final class WishListFeedFragmentFactory implements AndroidInjector.Factory<WishListFeedFragment> {
    /**
     * Holds only the component. The injector that create returns builds everything per call.
     */
    private final DaggerAppComponent appComponent;

    WishListFeedFragmentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Checks arg0 for null, but the lambda works on the instance given to inject.
     */
    @Override
    public AndroidInjector<WishListFeedFragment> create(WishListFeedFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> {
        // The fragment receives the dispatching injector before its presenter.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
        // Reading through ViewModelProvider on the activity returns the WishListViewModel already
        // stored for that activity, or creates and stores one. That lets the feed and other
        // screens of the same activity share it. requireActivity throws IllegalStateException if
        // the fragment is not attached. The network module, ConfigFactory and deep link chain are
        // new on each inject.
        WishListFeedFragmentInjector.injectPresenter(instance, WishListFeedPresenterFactory.newInstance(instance, appComponent.resourceProvider.get(),
            WishListFeedInteractorFactory.newInstance(
                WishListFacadeFactory.newInstance(new WishListNetworkService(PromoServiceFactory.newInstance(new NetworkModule(), appComponent.serverSourceProvider.get())), new WishListLocalService(appComponent.cacheServiceProvider.get())),
                new ClientFacade(appComponent.clientServiceProvider.get(), appComponent.clientLocalServiceProvider.get(), appComponent.clientFeatureRepositoryProvider.get()),
                appComponent.eventLoggerProvider.get()),
            WishListFeedScreenViewModelFactory.newInstance(appComponent.resourceProvider.get(), new ConfigFactory().create()),
            WishListFeedDependencyFactory.newInstance(), appComponent.networkListenerProvider.get(),
            new ViewModelProvider(instance.requireActivity()).get(WishListViewModel.class),
            new WishListRouter(instance), appComponent.eventLoggerProvider.get(),
            new DeepLinkUseCase(new DeepLinkRepository(new DeepLinkService()))));
      };
    }
  }

}
