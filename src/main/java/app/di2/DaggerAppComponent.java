package app.di2;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import analytics.AppsFlyerTracker;
import analytics2.AnalyticsTracker;
import api.ClientApi;
import api.CouponsApi;
import api.LegalDocumentsApi;
import api.PaymentApi;
import api.ReferencesApi;
import api.SearchApi;
import app.affiliate.AffiliateMarkerServiceAdapter;
import app.analytics.MindboxTracker;
import app.analytics.PushProviders;
import app.analytics.SessionManagerFactory;
import app.di.search.LifecycleScopeFactory;
import app.di.search.RouterFactory;
import app.di.search.SearchServiceFactory;
import app.di.search.SearchTourFragmentSubcomponent;
import app.di.search.SearchTourModule;
import app.di.search.SearchUseCaseFactory;
import app.di.search.TrackerFactory;
import app.di.search.WishlistViewModelFactory;
import app.gateway.PreferenceStore;
import app.gateway.PreferenceStoreImpl;
import app.gateway.UserPolicyRepository;
import app.gateway.UserPolicySource;
import app.navigation.ActivityNavigator;
import app.navigation.FragmentNavigator;
import app.notification.NotificationHandler;
import app.notification.NotificationHandlerImpl;
import app.ralbeza.RalbeZaScreen;
import app.review.ReviewPrompter;
import app.storage2.ClientFeaturePrefs;
import app.storage2.ClientFeatureRepository;
import app.storage2.PurchaseBannerPrefs;
import app.storage2.PushPermissionPrefs;
import app.storage2.RateAppPrefs;
import app.storage2.SurveyPrefs;
import app.tour.TourRequestHolder;
import client.profile.ClientProfilePresenterImpl;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import factory.ChildWorkerFactory;
import googlepay.GooglePayFacade;
import hits.HitStorageFacade;
import host.HostPresenter;
import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import level.travel.INetworkListener;
import level.travel.JsonConverter;
import level.travel.LevelTravelApp;
import level.travel.TravelAppRegistrar;
import level.travel.business_logic.facade.city.CityFacadeApi;
import level.travel.business_logic.facade.city.CityFacadeFactory;
import level.travel.business_logic.facade.help.HelpFacadeFactory;
import level.travel.business_logic.facade.tour_feed.MelroNixFacadeFactory;
import level.travel.business_logic.facade.tour_request.TourRequestFacade;
import level.travel.business_logic.facade.tour_request.TourRequestFacadeFactory;
import level.travel.business_logic.service.CacheService;
import level.travel.business_logic.service.CoilService;
import level.travel.business_logic.service.ConnectivityChecker;
import level.travel.business_logic.service.RemoteConfigService;
import level.travel.business_logic.service.SharedPreferencesCache;
import level.travel.business_logic.service.UserPoliciesServiceFactory;
import level.travel.business_logic.service.UserServiceFactory;
import level.travel.business_logic.service.apps_flyer.AppsFlyerPropertyStore;
import level.travel.business_logic.service.apps_flyer.AppsFlyerServiceFactory;
import level.travel.business_logic.service.apps_flyer.AppsFlyerTrackerFactory;
import level.travel.business_logic.service.city.CityLocalDataSource;
import level.travel.business_logic.service.city.CityLocalServiceFactory;
import level.travel.business_logic.service.city.CityNetworkServiceFactory;
import level.travel.business_logic.service.client.ClientLocalService2;
import level.travel.business_logic.service.client.ClientLocalServiceFactory;
import level.travel.business_logic.service.client.ClientNetworkServiceFactory;
import level.travel.business_logic.service.client.ClientService;
import level.travel.business_logic.service.client_city.ClientCityNetworkServiceFactory;
import level.travel.business_logic.service.country.CountryNetworkServiceFactory;
import level.travel.business_logic.service.country.CountryRemoteService;
import level.travel.business_logic.service.destination_place.DestinationPlaceNetworkServiceFactory;
import level.travel.business_logic.service.destination_place.DestinationPlaceFacadeFactory;
import level.travel.business_logic.service.google_pay.GooglePayService;
import level.travel.business_logic.service.hit_storage.HitStorageDataFactory;
import level.travel.business_logic.service.hit_storage.HitStorageService;
import level.travel.business_logic.service.hit_storage.HitStorageServiceFactory;
import level.travel.business_logic.service.hit_storage.HitStorageSourceFactory;
import level.travel.business_logic.service.popup.CouponServiceFactory;
import level.travel.business_logic.service.search_history.SearchHistoryLocalServiceFactory;
import level.travel.business_logic.service.search_tour.MelroNixNetworkServiceFactory;
import level.travel.business_logic.service.search_tour.SearchTourFactory;
import level.travel.business_logic.service.tour_request.TourRequestLocalServiceFactory;
import level.travel.business_logic.use_case.common.DualDependencyUseCaseFactory;
import level.travel.business_logic.use_case.common.EventLogger;
import level.travel.business_logic.use_case.common.LinkActionTracker;
import level.travel.business_logic.use_case.common.LogEventUseCaseFactory;
import level.travel.business_logic.use_case.contacts.RalbeZaLinksUseCaseFactory;
import level.travel.business_logic.use_case.core.ConfigureAppUseCase;
import level.travel.business_logic.use_case.core.CoreUseCaseFactory;
import level.travel.business_logic.use_case.core.FirstLaunchUseCase;
import level.travel.business_logic.use_case.core.TriggerDispatcher;
import level.travel.business_logic.use_case.popup.coupon.ReceiveCouponUseCaseFactory;
import level.travel.business_logic.use_case.search.search.SearchLandUseCaseFactory;
import level.travel.business_logic.use_case.search.search.SearchSaveUseCaseFactory;
import level.travel.core.repository.AppDatabase;
import level.travel.core.worker.NotificationExpirationWorker;
import level.travel.core.worker.NotificationExpirationWorkerFactoryProvider;
import level.travel.network.ApiSourceFromClientFactory;
import level.travel.network.BookingServiceFactory;
import level.travel.network.ChatServiceFactory;
import level.travel.network.HitStorageFactory;
import level.travel.network.LoyaltyServiceFactory;
import level.travel.network.MapServiceFactory;
import level.travel.network.NetworkClientFactory;
import level.travel.network.NetworkModule;
import level.travel.network.services.sources.ServerSource;
import level.travel.presentation.DeviceMetadata;
import level.travel.presentation.LinkActionBus;
import level.travel.presentation.ResourceProvider;
import level.travel.presentation.SessionController;
import level.travel.presentation.TriggerSource;
import level.travel.presentation.ViewModelLayoutFragment;
import level.travel.presentation.user_story.client_profile.host.view.ClientProfileHostFragment;
import level.travel.presentation.user_story.client_profile.host.view.ClientProfileHostFragmentInjector;
import level.travel.presentation.user_story.contacts.modules.contacts_faq.view.RalbeZaFragment;
import level.travel.presentation.user_story.contacts.modules.contacts_faq.view_model.RalbeZaViewModel;
import level.travel.presentation.user_story.contacts.modules.contacts_faq.view_model.RalbeZaViewModelFactory;
import level.travel.presentation.user_story.contacts.modules.contacts_faq.view_model.RalbeZaViewModelProviderFactory;
import level.travel.presentation.user_story.intro.IntroFragment;
import level.travel.presentation.user_story.intro.IntroFragmentSubcomponent;
import level.travel.presentation.user_story.intro.IntroViewModel;
import level.travel.presentation.user_story.intro.IntroViewModelFactory;
import level.travel.presentation.user_story.intro.IntroViewModelProvider;
import level.travel.presentation.user_story.popup.PopupLauncher;
import level.travel.presentation.user_story.search_tour.modules.host.view.SearchTourHostFragment;
import level.travel.presentation.user_story.search_tour.modules.host.view.SearchTourHostFragmentInjector;
import level.travel.presentation.user_story.search_tour.modules.search.presenter.SearchTourPresenter;
import level.travel.presentation.user_story.search_tour.modules.search.presenter.SearchTourPresenterFactory;
import level.travel.presentation.user_story.search_tour.modules.search.presenter.SearchTourPresenterInjector;
import level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourActivity;
import level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourActivityInjector;
import level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourFragment;
import level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourFragmentInjector;
import level.travel.presentation.user_story.search_tour.modules.search.view_model.SearchTourActivityViewModel;
import level.travel.presentation.user_story.search_tour.modules.search.view_model.SearchTourViewModelFactory;
import level.travel.presentation.user_story.splash.interactor.SplashInteractor;
import level.travel.presentation.user_story.splash.interactor.SplashScreenInteractorFactory;
import level.travel.presentation.user_story.splash.presenter.SplashScreenPresenterFactory;
import level.travel.presentation.user_story.splash.view.SplashScreenActivity;
import level.travel.presentation.user_story.splash.view.SplashScreenActivityInjector;
import level.travel.presentation.user_story.tour_feed.modules.compact_search.interactor.CompactSearchInteractorFactory;
import level.travel.presentation.user_story.tour_feed.modules.compact_search.presentation.CompactSearchPresentationFactory;
import level.travel.presentation.user_story.tour_feed.modules.compact_search.presentation.CompactSearchPresenterFactory;
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchFragment;
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchFragmentInjector;
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModelAdapter;
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModelFactory;
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModelProvider;
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.SearchSubjectsViewModel;
import level.travel.presentation.user_story.trigger.TriggerModule;
import level.travel.presentation.user_story.trigger.TriggerPopupFactory;
import level.travel.presentation.user_story.trigger.TriggerUseCaseFactory;
import level.travel.presentation.user_story.trigger.TriggerViewModelFactory;
import level.travel.presentation.user_story.trigger.actors.TriggerPushPermissionActorFactory;
import level.travel.presentation.user_story.trigger.actors.TriggerRateAppActorFactory;
import level.travel.presentation.user_story.trigger.actors.TriggerSurveySupplierActorFactory;
import navigation.AdultsAndKidsRouter;
import reference.AdultsAndKidsFragmentViewModel;
import search.launcher.SearchTourNavigator;
import search.tour.injection.SearchTourHostPresenterFactory;
import search.tour.injection.SearchTourHostSubcomponent;
import search.tour.injection.SearchTourPresenterFactory;
import viewmodel.assisted.AssistedSavedStateViewModelFactory;
import viewmodel.assisted.AssistedViewModelFactory;
import wishlist.WishListFeedScreen;
import workers.WorkerInjectorFactory;

/**
 * AppComponent in the form Dagger generates it: the application graph (PresentationModule,
 * DatabaseModule, NetworkModule and the services, facades and use cases built through their
 * factories), the dagger-android injectors of the activities and fragments, the view-model
 * factories and the worker factories. Bindings with one instance per application are wrapped in
 * DoubleCheck; all others build a new object on each get(). Every DispatchingAndroidInjector serves
 * the whole map, so a fragment finds its injector from whichever host injects it first.
 */
public final class DaggerAppComponent implements AppComponent {
  private final LevelTravelApp application;

  private final PresentationModule presentationModule;

  private final DatabaseModule databaseModule;

  private final NetworkModule networkModule;

  private final DaggerAppComponent appComponent = this;

  private Provider<Context> contextProvider;

  private Provider<JsonConverter> jsonConverterProvider;

  private Provider<PushProviders> pushProvidersProvider;

  private Provider<INetworkListener> networkListenerProvider;

  private Provider<ConnectivityChecker> connectivityCheckerProvider;

  private Provider<DeviceMetadata> deviceMetadataProvider;

  private Provider<LinkActionBus> linkActionBusProvider;

  private Provider<ResourceProvider> resourceProvider;

  private Provider<SessionController> sessionControllerProvider;

  private Provider<TriggerSource> triggerSourceProvider;

  private Provider<CoroutineDispatcher> ioDispatcherProvider;

  private Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private Provider<CoroutineScope> applicationScopeProvider;

  private Provider<AppDatabase> appDatabaseProvider;

  private Provider<CacheService> cacheServiceProvider;

  private Provider<PreferenceStore> preferenceStoreProvider;

  private Provider<Object> networkConfigProvider;

  private Provider<ServerSource> serverSourceProvider;

  private Provider<ReferencesApi> referencesApiProvider;

  private Provider<ClientApi> clientApiProvider;

  private Provider<LegalDocumentsApi> legalDocumentsApiProvider;

  private Provider<CouponsApi> couponsApiProvider;

  private Provider<SearchApi> searchApiProvider;

  private Provider<PaymentApi> paymentApiProvider;

  private Provider<RemoteConfigService> remoteConfigServiceProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<MindboxTracker> mindboxTrackerProvider;

  private Provider<ClientLocalService2> clientLocalServiceProvider;

  private Provider<ClientService> clientServiceProvider;

  private Provider<ClientFeatureRepository> clientFeatureRepositoryProvider;

  private Provider<AppsFlyerPropertyStore> appsFlyerServiceProvider;

  private Provider<HitStorageService> hitStorageServiceProvider;

  private Provider<HitStorageFacade> hitStorageFacadeProvider;

  private Provider<EventLogger> eventLoggerProvider;

  private Provider<LinkActionTracker> linkActionTrackerProvider;

  private Provider<CityLocalDataSource> cityLocalDataSourceProvider;

  private Provider<CityFacadeApi> cityFacadeProvider;

  private Provider<TourRequestFacade> tourRequestFacadeProvider;

  private Provider<CountryRemoteService> countryRemoteServiceProvider;

  private Provider<UserPolicySource> userPolicySourceProvider;

  private Provider<TriggerDispatcher> triggerDispatcherProvider;

  private Provider<NotificationHandler> notificationHandlerProvider;

  private Provider<AssistedSavedStateViewModelFactory> assistedSavedStateViewModelFactoryProvider;

  private DaggerAppComponent(PresentationModule presentationModuleParam,
      DatabaseModule databaseModuleParam, NetworkModule networkModuleParam,
      LevelTravelApp applicationParam) {
    this.presentationModule = presentationModuleParam;
    this.databaseModule = databaseModuleParam;
    this.networkModule = networkModuleParam;
    this.application = applicationParam;
    initialize();
  }

  public static AppComponent.Builder factory() {
    return new Factory();
  }

  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(11)
        .put(SplashScreenActivity.class, (Provider) InstanceFactory.create(new SplashScreenActivitySubcomponentFactory(appComponent)))
        .put(SearchTourActivity.class, (Provider) InstanceFactory.create(new SearchTourActivitySubcomponentFactory(appComponent)))
        .put(SearchTourHostFragment.class, (Provider) InstanceFactory.create(new SearchTourHostSubcomponentFactory(appComponent)))
        .put(SearchTourFragment.class, (Provider) InstanceFactory.create(new SearchTourFragmentSubcomponentFactory(appComponent)))
        .put(CompactSearchFragment.class, (Provider) InstanceFactory.create(new CompactSearchFragmentSubcomponentFactory(appComponent)))
        .put(ClientProfileHostFragment.class, (Provider) InstanceFactory.create(new ClientProfileHostFragmentSubcomponentFactory(appComponent)))
        .put(RalbeZaScreen.class, (Provider) InstanceFactory.create(new HostFragmentSubcomponentFactory(appComponent)))
        .put(WishListFeedScreen.class, (Provider) InstanceFactory.create(new HostFragmentSubcomponentFactory(appComponent)))
        .put(RalbeZaFragment.class, (Provider) InstanceFactory.create(new ViewModelLayoutFragmentSubcomponentFactory(appComponent)))
        .put(IntroFragment.class, (Provider) InstanceFactory.create(new IntroFragmentSubcomponentFactory(appComponent)))
        .build();
  }

  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  private Map<Class<? extends ViewModel>, AssistedViewModelFactory<? extends ViewModel>> mapOfClassOfAndAssistedViewModelFactoryOf(
      ) {
    return MapBuilder.<Class<? extends ViewModel>, AssistedViewModelFactory<? extends ViewModel>>newMapBuilder(4)
        .put(SearchSubjectsViewModel.class, (AssistedViewModelFactory) CompactSearchViewModelAdapter.createFactoryProvider(CompactSearchViewModelProvider.create()).get())
        .put(AdultsAndKidsFragmentViewModel.class, new AssistedViewModelFactory<AdultsAndKidsFragmentViewModel>() {
          @Override
          public AdultsAndKidsFragmentViewModel create(SavedStateHandle handle) {
            return new AdultsAndKidsFragmentViewModel();
          }
        })
        .put(RalbeZaViewModel.class, (AssistedViewModelFactory) RalbeZaViewModelProviderFactory.create(RalbeZaViewModelFactory.create((Provider) RalbeZaLinksUseCaseFactory.create((Provider) HelpFacadeFactory.create(referencesApiProvider)), eventLoggerProvider)).get())
        .put(IntroViewModel.class, (AssistedViewModelFactory) IntroViewModelProvider.create(IntroViewModelFactory.create(eventLoggerProvider, triggerDispatcherProvider, userPolicySourceProvider, analyticsTrackerProvider, cacheServiceProvider)).get())
        .build();
  }

  private WorkerInjectorFactory workerInjectorFactory() {
    return new WorkerInjectorFactory((Map) MapBuilder.<Class<? extends ListenableWorker>, Provider<?>>newMapBuilder(1)
        .put(NotificationExpirationWorker.class, NotificationExpirationWorkerFactoryProvider.create(notificationHandlerProvider))
        .build());
  }

  private ConfigureAppUseCase configureAppUseCase() {
    return new ConfigureAppUseCase(applicationScopeProvider.get(), appsFlyerServiceProvider.get(), mindboxTrackerProvider.get(), cacheServiceProvider.get(), clientLocalServiceProvider.get(), remoteConfigServiceProvider.get(), new CoilService(contextProvider.get()), workerInjectorFactory(), sessionControllerProvider.get(), clientServiceProvider.get(), clientFeatureRepositoryProvider.get(), contextProvider.get(), resourceProvider.get(), deviceMetadataProvider.get());
  }

  private FirstLaunchUseCase firstLaunchUseCase() {
    return new FirstLaunchUseCase(cacheServiceProvider.get(), sessionControllerProvider.get(), new PurchaseBannerPrefs(contextProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize() {
    this.contextProvider = (Provider) InstanceFactory.create(application);
    this.jsonConverterProvider = DoubleCheck.provider(ServiceFactoryA.create(presentationModule));
    this.pushProvidersProvider = DoubleCheck.provider(ServiceFactoryB.create(presentationModule));
    this.networkListenerProvider = DoubleCheck.provider(NetworkListenerFactory.create(presentationModule));
    this.connectivityCheckerProvider = DoubleCheck.provider(ServiceFactoryC.create(presentationModule, contextProvider, networkListenerProvider));
    this.deviceMetadataProvider = DoubleCheck.provider(PresenterFactoryA.create(presentationModule, contextProvider));
    this.linkActionBusProvider = DoubleCheck.provider(PresenterFactoryC.create(presentationModule));
    this.resourceProvider = DoubleCheck.provider(PresenterFactoryE.create(presentationModule, contextProvider));
    this.sessionControllerProvider = DoubleCheck.provider(PresenterFactoryF.create(presentationModule));
    this.triggerSourceProvider = DoubleCheck.provider(PresenterFactoryG.create(presentationModule));
    this.ioDispatcherProvider = IoDispatcherFactory.create();
    this.defaultDispatcherProvider = MainDispatcherFactory.create();
    this.applicationScopeProvider = DoubleCheck.provider(ScopeFactory.create(defaultDispatcherProvider));
    this.appDatabaseProvider = DoubleCheck.provider(DatabaseFactory.create(databaseModule, contextProvider));
    this.cacheServiceProvider = DoubleCheck.provider(new Provider<CacheService>() {
      @Override
      public CacheService get() {
        return new SharedPreferencesCache(contextProvider.get());
      }
    });
    this.preferenceStoreProvider = DoubleCheck.provider(new Provider<PreferenceStore>() {
      @Override
      public PreferenceStore get() {
        return new PreferenceStoreImpl(cacheServiceProvider.get());
      }
    });
    this.networkConfigProvider = (Provider) DoubleCheck.provider(NetworkClientFactory.create(networkModule, jsonConverterProvider));
    this.serverSourceProvider = DoubleCheck.provider(ApiSourceFromClientFactory.create(networkModule, (Provider) networkConfigProvider));
    this.referencesApiProvider = DoubleCheck.provider(MapServiceFactory.create(networkModule, serverSourceProvider));
    this.clientApiProvider = DoubleCheck.provider(level.travel.network.SearchServiceFactory.create(networkModule, serverSourceProvider));
    this.legalDocumentsApiProvider = DoubleCheck.provider(LoyaltyServiceFactory.create(networkModule, serverSourceProvider));
    this.couponsApiProvider = DoubleCheck.provider(BookingServiceFactory.create(networkModule, serverSourceProvider));
    this.searchApiProvider = DoubleCheck.provider(level.travel.network.CouponServiceFactory.create(networkModule, serverSourceProvider));
    this.paymentApiProvider = DoubleCheck.provider(ChatServiceFactory.create(networkModule, serverSourceProvider));
    this.remoteConfigServiceProvider = (Provider) DoubleCheck.provider(UserServiceFactory.create(jsonConverterProvider));
    this.analyticsTrackerProvider = (Provider) DoubleCheck.provider(analytics2.ServiceFactory.create(contextProvider, jsonConverterProvider));
    this.mindboxTrackerProvider = (Provider) DoubleCheck.provider(SessionManagerFactory.create(contextProvider, cacheServiceProvider, jsonConverterProvider, pushProvidersProvider));
    this.clientLocalServiceProvider = (Provider) DoubleCheck.provider(ClientLocalServiceFactory.create(RepositoryFactoryE.create(databaseModule, appDatabaseProvider), sessionControllerProvider, jsonConverterProvider));
    this.clientServiceProvider = (Provider) DoubleCheck.provider(ClientNetworkServiceFactory.create(clientApiProvider, jsonConverterProvider));
    this.clientFeatureRepositoryProvider = DoubleCheck.provider(new Provider<ClientFeatureRepository>() {
      @Override
      public ClientFeatureRepository get() {
        return new ClientFeaturePrefs(contextProvider.get(), jsonConverterProvider.get());
      }
    });
    this.appsFlyerServiceProvider = (Provider) DoubleCheck.provider(AppsFlyerServiceFactory.create(contextProvider, clientLocalServiceProvider, (Provider) AppsFlyerTrackerFactory.create()));
    this.hitStorageServiceProvider = DoubleCheck.provider(HitStorageServiceFactory.create((Provider) HitStorageDataFactory.create(cacheServiceProvider, jsonConverterProvider, new Provider() {
      @Override
      public Object get() {
        return databaseModule.provideHitDao(appDatabaseProvider.get());
      }
    }), clientLocalServiceProvider, HitStorageFactory.create(networkModule, serverSourceProvider), new Provider() {
      @Override
      public Object get() {
        return new app.affiliate.AffiliateMarkerService(cacheServiceProvider.get(), jsonConverterProvider.get());
      }
    }, (Provider) HitStorageSourceFactory.create(), jsonConverterProvider, sessionControllerProvider, networkListenerProvider, remoteConfigServiceProvider));
    this.hitStorageFacadeProvider = DoubleCheck.provider(new Provider<HitStorageFacade>() {
      @Override
      public HitStorageFacade get() {
        return new HitStorageFacade(hitStorageServiceProvider.get());
      }
    });
    this.eventLoggerProvider = (Provider) DoubleCheck.provider(LogEventUseCaseFactory.create(analyticsTrackerProvider, hitStorageFacadeProvider, new Provider() {
      @Override
      public Object get() {
        return new AppsFlyerTracker(appsFlyerServiceProvider.get());
      }
    }, mindboxTrackerProvider, ioDispatcherProvider, applicationScopeProvider));
    this.linkActionTrackerProvider = (Provider) DualDependencyUseCaseFactory.create(new Provider() {
      @Override
      public Object get() {
        return new AffiliateMarkerServiceAdapter(new app.affiliate.AffiliateMarkerService(cacheServiceProvider.get(), jsonConverterProvider.get()));
      }
    }, hitStorageFacadeProvider);
    this.cityLocalDataSourceProvider = (Provider) DoubleCheck.provider(CityLocalServiceFactory.create(RepositoryFactoryD.create(databaseModule, appDatabaseProvider)));
    this.cityFacadeProvider = (Provider) DoubleCheck.provider(CityFacadeFactory.create(cityLocalDataSourceProvider, (Provider) CityNetworkServiceFactory.create(referencesApiProvider), (Provider) ClientCityNetworkServiceFactory.create(referencesApiProvider)));
    this.tourRequestFacadeProvider = DoubleCheck.provider(TourRequestFacadeFactory.create((Provider) TourRequestLocalServiceFactory.create(RepositoryFactoryC.create(databaseModule, appDatabaseProvider)), cityLocalDataSourceProvider));
    this.countryRemoteServiceProvider = (Provider) DoubleCheck.provider(CountryNetworkServiceFactory.create(referencesApiProvider));
    this.userPolicySourceProvider = DoubleCheck.provider(new Provider<UserPolicySource>() {
      @Override
      public UserPolicySource get() {
        return new UserPolicyRepository(UserPoliciesServiceFactory.create(cacheServiceProvider, legalDocumentsApiProvider).get());
      }
    });
    this.triggerDispatcherProvider = (Provider) DoubleCheck.provider(CoreUseCaseFactory.create(triggerSourceProvider));
    this.notificationHandlerProvider = DoubleCheck.provider(new Provider<NotificationHandler>() {
      @Override
      public NotificationHandler get() {
        return new NotificationHandlerImpl(contextProvider.get(), RepositoryFactoryA.provide(databaseModule, appDatabaseProvider.get()), linkActionBusProvider.get(), sessionControllerProvider.get());
      }
    });
    this.assistedSavedStateViewModelFactoryProvider = new Provider<AssistedSavedStateViewModelFactory>() {
      @Override
      public AssistedSavedStateViewModelFactory get() {
        return new AssistedSavedStateViewModelFactory(mapOfClassOfAndAssistedViewModelFactoryOf());
      }
    };
  }

  @Override
  public void inject(LevelTravelApp arg0) {
    injectLevelTravelApp(arg0);
  }

  private LevelTravelApp injectLevelTravelApp(LevelTravelApp instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    TravelAppRegistrar.registerNetworkListener(instance, networkListenerProvider.get());
    TravelAppRegistrar.registerCoreUseCase(instance, configureAppUseCase());
    TravelAppRegistrar.registerCoreUseCaseListener(instance, firstLaunchUseCase());
    TravelAppRegistrar.registerNavigator(instance, sessionControllerProvider.get());
    TravelAppRegistrar.registerCommonUseCase(instance, eventLoggerProvider.get());
    TravelAppRegistrar.registerService(instance, cacheServiceProvider.get());
    TravelAppRegistrar.registerPresenter(instance, deviceMetadataProvider.get());
    return instance;
  }

  private static final class Factory implements AppComponent.Builder {
    @Override
    public AppComponent create(LevelTravelApp arg0) {
      Preconditions.checkNotNull(arg0);
      return new DaggerAppComponent(new PresentationModule(), new DatabaseModule(), new NetworkModule(), arg0);
    }
  }

  private static final class SplashScreenActivitySubcomponentFactory implements AndroidInjector.Factory<SplashScreenActivity> {
    private final DaggerAppComponent appComponent;

    private SplashScreenActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<SplashScreenActivity> create(SplashScreenActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SplashScreenActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class SplashScreenActivitySubcomponentImpl implements AndroidInjector<SplashScreenActivity> {
    private final SplashScreenActivity activity;

    private final DaggerAppComponent appComponent;

    private SplashScreenActivitySubcomponentImpl(DaggerAppComponent appComponent,
        SplashScreenActivity activityParam) {
      this.appComponent = appComponent;
      this.activity = activityParam;
    }

    private GooglePayFacade googlePayFacade() {
      return new GooglePayFacade(new GooglePayService(activity), appComponent.paymentApiProvider.get(), appComponent.cacheServiceProvider.get(), appComponent.jsonConverterProvider.get());
    }

    private SplashInteractor splashInteractor() {
      return SplashScreenInteractorFactory.createInstance(appComponent.cityFacadeProvider.get(), appComponent.tourRequestFacadeProvider.get(), appComponent.analyticsTrackerProvider.get(), appComponent.preferenceStoreProvider.get(), googlePayFacade(), appComponent.userPolicySourceProvider.get());
    }

    @Override
    public void inject(SplashScreenActivity arg0) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorOfObject());
      SplashScreenActivityInjector.injectPresenter(arg0, SplashScreenPresenterFactory.createInstance(splashInteractor(), appComponent.networkListenerProvider.get(), new SearchTourNavigator(activity), appComponent.sessionControllerProvider.get()));
    }
  }

  private static final class SearchTourActivitySubcomponentFactory implements AndroidInjector.Factory<SearchTourActivity> {
    private final DaggerAppComponent appComponent;

    private SearchTourActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<SearchTourActivity> create(SearchTourActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SearchTourActivitySubcomponentImpl(appComponent, new SearchTourModule(), new TriggerModule(), arg0);
    }
  }

  private static final class SearchTourActivitySubcomponentImpl implements AndroidInjector<SearchTourActivity> {
    private final SearchTourModule searchTourModule;

    private final TriggerModule triggerModule;

    private final DaggerAppComponent appComponent;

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
      initialize(activityParam);
    }

    private void initialize(SearchTourActivity activityParam) {
      this.activityProvider = InstanceFactory.create(activityParam);
      this.lifecycleScopeProvider = LifecycleScopeFactory.create(searchTourModule, activityProvider);
      this.popupLauncherProvider = TriggerPopupFactory.create(triggerModule, activityProvider);
      this.reviewPrompterProvider = RouterFactory.create(searchTourModule, activityProvider);
      this.activityNavigatorProvider = TrackerFactory.create(searchTourModule, activityProvider);
    }

    private SearchTourActivityViewModel searchTourActivityViewModel() {
      return app.di.search.SearchTourViewModelFactory.provideSearchTourViewModel(searchTourModule, activityProvider.get(), TriggerUseCaseFactory.provideUseCase(triggerModule, activityProvider.get(), appComponent.sessionControllerProvider.get()), appComponent.linkActionTrackerProvider.get(), appComponent.sessionControllerProvider.get(), appComponent.linkActionBusProvider.get(), activityNavigatorProvider.get(), appComponent.eventLoggerProvider.get(), SearchUseCaseFactory.create(searchTourModule, activityProvider, SearchServiceFactory.create(searchTourModule, activityProvider), appComponent.remoteConfigServiceProvider, appComponent.jsonConverterProvider).get(), appComponent.userPolicySourceProvider.get(), appComponent.preferenceStoreProvider.get(), appComponent.triggerDispatcherProvider.get());
    }

    @Override
    public void inject(SearchTourActivity arg0) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorOfObject());
      SearchTourActivityInjector.injectViewModel(arg0, searchTourActivityViewModel());
      SearchTourActivityInjector.injectUseCase(arg0, appComponent.eventLoggerProvider.get());
      SearchTourActivityInjector.injectTriggerViewModel(arg0, TriggerViewModelFactory.create(triggerModule, activityProvider, appComponent.triggerSourceProvider, (Provider) TriggerSurveySupplierActorFactory.create(lifecycleScopeProvider, popupLauncherProvider, new Provider() {
        @Override
        public Object get() {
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
      SearchTourActivityInjector.injectWishListViewModel(arg0, WishlistViewModelFactory.create(searchTourModule, activityProvider).get());
    }
  }

  /**
   * Tab hosts whose only injected member is DaggerFragment's own androidInjector.
   */
  private static final class HostFragmentSubcomponentFactory implements AndroidInjector.Factory<Fragment> {
    private final DaggerAppComponent appComponent;

    private HostFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<Fragment> create(Fragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AndroidInjector<Fragment>() {
        @Override
        public void inject(Fragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector((dagger.android.support.DaggerFragment) instance, appComponent.dispatchingAndroidInjectorOfObject());
        }
      };
    }
  }

  private static final class SearchTourHostSubcomponentFactory implements SearchTourHostSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private SearchTourHostSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SearchTourHostSubcomponent create(SearchTourHostFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SearchTourHostSubcomponentImpl(appComponent);
    }
  }

  private static final class SearchTourHostSubcomponentImpl implements SearchTourHostSubcomponent {
    private final DaggerAppComponent appComponent;

    private SearchTourHostSubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SearchTourHostFragment arg0) {
      DaggerFragment_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorOfObject());
      SearchTourHostFragmentInjector.injectSearchTourService(arg0, appComponent.remoteConfigServiceProvider.get());
      SearchTourHostFragmentInjector.injectHostNavigator(arg0, new HostPresenter(appComponent.hitStorageFacadeProvider.get()));
      SearchTourHostFragmentInjector.injectCommonUseCase(arg0, appComponent.eventLoggerProvider.get());
    }
  }

  private static final class SearchTourFragmentSubcomponentFactory implements SearchTourFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private SearchTourFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SearchTourFragmentSubcomponent create(SearchTourFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SearchTourFragmentSubcomponentImpl(appComponent, new search.tour.injection.SearchTourModule(), arg0);
    }
  }

  /**
   * The legacy search form, inside SearchTourHostFragment: search results open in the host.
   */
  private static final class SearchTourFragmentSubcomponentImpl implements SearchTourFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final search.tour.injection.SearchTourModule searchTourModule;

    private final SearchTourFragment fragment;

    private SearchTourFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        search.tour.injection.SearchTourModule searchTourModuleParam, SearchTourFragment fragmentParam) {
      this.appComponent = appComponent;
      this.searchTourModule = searchTourModuleParam;
      this.fragment = fragmentParam;
    }

    private FragmentNavigator fragmentNavigator() {
      AdultsAndKidsRouter router = SearchTourPresenterFactory.provideSearchTourPresenter(searchTourModule, fragment, appComponent.remoteConfigServiceProvider.get());
      return SearchTourHostPresenterFactory.provideSearchTourHostPresenter(searchTourModule, (SearchTourHostFragment) fragment.requireParentFragment(), router);
    }

    private SearchTourPresenter searchTourPresenter() {
      SearchTourPresenter instance = level.travel.presentation.user_story.search_tour.modules.search.presenter.SearchTourPresenterFactory.newInstance(fragment, new tour.search.TourSearchInteractor(appComponent.tourRequestFacadeProvider.get(), appComponent.countryRemoteServiceProvider.get(), appComponent.analyticsTrackerProvider.get(), appComponent.cacheServiceProvider.get(), appComponent.eventLoggerProvider.get()), SearchTourViewModelFactory.createInstance(appComponent.cacheServiceProvider.get(), RepositoryFactoryF.provide(appComponent.databaseModule, appComponent.appDatabaseProvider.get())), fragmentNavigator(), new TourRequestHolder(), appComponent.networkListenerProvider.get(), ReceiveCouponUseCaseFactory.newInstance(CouponServiceFactory.newInstance(appComponent.couponsApiProvider.get()), RepositoryFactoryF.provide(appComponent.databaseModule, appComponent.appDatabaseProvider.get())), appComponent.triggerDispatcherProvider.get(), SearchSaveUseCaseFactory.newInstance(SearchHistoryLocalServiceFactory.newInstance(RepositoryFactoryB.provide(appComponent.databaseModule, appComponent.appDatabaseProvider.get()))), appComponent.applicationScopeProvider.get());
      SearchTourPresenterInjector.injectDestinationPlaceNetworkService(instance, DestinationPlaceNetworkServiceFactory.newInstance(appComponent.referencesApiProvider.get()));
      return instance;
    }

    @Override
    public void inject(SearchTourFragment arg0) {
      DaggerFragment_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorOfObject());
      arg0.defaultViewModelFactory = appComponent.assistedSavedStateViewModelFactoryProvider;
      SearchTourFragmentInjector.injectViewModelFactory(arg0, searchTourPresenter());
    }
  }

  private static final class CompactSearchFragmentSubcomponentFactory implements AndroidInjector.Factory<CompactSearchFragment> {
    private final DaggerAppComponent appComponent;

    private CompactSearchFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<CompactSearchFragment> create(CompactSearchFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CompactSearchFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * The compact search form of the legacy search screen; its pickers open from the parent form.
   */
  private static final class CompactSearchFragmentSubcomponentImpl implements AndroidInjector<CompactSearchFragment> {
    private final DaggerAppComponent appComponent;

    private final CompactSearchFragment fragment;

    private CompactSearchFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        CompactSearchFragment fragmentParam) {
      this.appComponent = appComponent;
      this.fragment = fragmentParam;
    }

    private AdultsAndKidsRouter adultsAndKidsRouter() {
      return SearchTourPresenterFactory.provideSearchTourPresenter(new search.tour.injection.SearchTourModule(), (SearchTourFragment) fragment.requireParentFragment(), appComponent.remoteConfigServiceProvider.get());
    }

    @Override
    public void inject(CompactSearchFragment arg0) {
      DaggerFragment_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorOfObject());
      arg0.defaultViewModelFactory = appComponent.assistedSavedStateViewModelFactoryProvider;
      CompactSearchFragmentInjector.injectPresenter(arg0, CompactSearchPresenterFactory.newInstance(fragment, CompactSearchInteractorFactory.newInstance(appComponent.tourRequestFacadeProvider.get(), DestinationPlaceFacadeFactory.newInstance(appComponent.cityLocalDataSourceProvider.get(), appComponent.countryRemoteServiceProvider.get(), DestinationPlaceNetworkServiceFactory.newInstance(appComponent.referencesApiProvider.get())), appComponent.connectivityCheckerProvider.get()), CompactSearchViewModelFactory.newInstance(appComponent.resourceProvider.get(), appComponent.remoteConfigServiceProvider.get()), adultsAndKidsRouter(), CompactSearchPresentationFactory.createState(), appComponent.networkListenerProvider.get(), SearchLandUseCaseFactory.newInstance(MelroNixFacadeFactory.newInstance(appComponent.hitStorageServiceProvider.get(), SearchTourFactory.newInstance(), MelroNixNetworkServiceFactory.newInstance(appComponent.searchApiProvider.get()), appComponent.sessionControllerProvider.get())), appComponent.remoteConfigServiceProvider.get(), appComponent.applicationScopeProvider.get()));
    }
  }

  private static final class ClientProfileHostFragmentSubcomponentFactory implements AndroidInjector.Factory<ClientProfileHostFragment> {
    private final DaggerAppComponent appComponent;

    private ClientProfileHostFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<ClientProfileHostFragment> create(ClientProfileHostFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AndroidInjector<ClientProfileHostFragment>() {
        @Override
        public void inject(ClientProfileHostFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
          ClientProfileHostFragmentInjector.injectPresenter(instance, new ClientProfilePresenterImpl(instance, appComponent.sessionControllerProvider.get()));
        }
      };
    }
  }

  /**
   * Screens on ViewModelLayoutFragment whose only own member is the view-model factory.
   */
  private static final class ViewModelLayoutFragmentSubcomponentFactory implements AndroidInjector.Factory<ViewModelLayoutFragment> {
    private final DaggerAppComponent appComponent;

    private ViewModelLayoutFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<ViewModelLayoutFragment> create(ViewModelLayoutFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AndroidInjector<ViewModelLayoutFragment>() {
        @Override
        public void inject(ViewModelLayoutFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
          instance.defaultViewModelFactory = appComponent.assistedSavedStateViewModelFactoryProvider;
        }
      };
    }
  }

  private static final class IntroFragmentSubcomponentFactory implements IntroFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private IntroFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IntroFragmentSubcomponent create(IntroFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new IntroFragmentSubcomponent() {
        @Override
        public void inject(IntroFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
          instance.defaultViewModelFactory = appComponent.assistedSavedStateViewModelFactoryProvider;
        }
      };
    }
  }
}
