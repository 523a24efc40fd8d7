package app.di2;

import android.content.Context;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.work.ListenableWorker;
import app.analytics.MindboxTracker;
import app.analytics.PushProviders;
import app.analytics.SessionManagerFactory;
import app.di.search.LifecycleScopeFactory;
import app.di.search.RouterFactory;
import app.di.search.SearchServiceFactory;
import app.di.search.SearchTourModule;
import app.di.search.SearchUseCaseFactory;
import app.di.search.TrackerFactory;
import app.di.search.WishlistViewModelFactory;
import app.gateway.PreferenceStore;
import app.gateway.PreferenceStoreImpl;
import app.gateway.UserPolicyRepository;
import app.gateway.UserPolicySource;
import app.navigation.ActivityNavigator;
import app.review.ReviewPrompter;
import app.storage2.ClientFeaturePrefs;
import app.storage2.ClientFeatureRepository;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import factory.ChildWorkerFactory;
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
import level.travel.business_logic.facade.tour_request.TourRequestFacadeApi;
import level.travel.business_logic.facade.tour_request.TourRequestFacadeFactory;
import level.travel.business_logic.service.CacheService;
import level.travel.business_logic.service.RemoteConfigService;
import level.travel.business_logic.service.SharedPreferencesCache;
import level.travel.business_logic.service.UserPoliciesServiceFactory;
import level.travel.business_logic.service.UserServiceFactory;
import level.travel.business_logic.service.city.CityLocalServiceFactory;
import level.travel.business_logic.service.city.CityNetworkServiceFactory;
import level.travel.business_logic.service.client.ClientLocalServiceFactory;
import level.travel.business_logic.service.client.ClientNetworkServiceFactory;
import level.travel.business_logic.service.client_city.ClientCityNetworkServiceFactory;
import level.travel.business_logic.service.tour_request.TourRequestLocalServiceFactory;
import level.travel.business_logic.use_case.common.EventLogger;
import level.travel.business_logic.use_case.core.ConfigureAppUseCase;
import level.travel.business_logic.use_case.core.CoreUseCaseFactory;
import level.travel.business_logic.use_case.core.FirstLaunchUseCase;
import level.travel.business_logic.use_case.core.TriggerDispatcher;
import level.travel.core.repository.AppDatabase;
import level.travel.core.worker.NotificationExpirationWorker;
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
import level.travel.presentation.user_story.search_tour.modules.host.view.SearchTourHostFragment;
import level.travel.presentation.user_story.search_tour.modules.host.view.SearchTourHostFragmentInjector;
import level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourActivity;
import level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourActivityInjector;
import level.travel.presentation.user_story.search_tour.modules.search.view_model.SearchTourActivityViewModel;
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
import level.travel.presentation.user_story.popup.PopupLauncher;
import search.launcher.SearchTourNavigator;
import search.tour.injection.SearchTourHostSubcomponent;
import workers.WorkerInjectorFactory;

/**
 * AppComponent in the form Dagger generates it: the application graph with its modules, the
 * dagger-android injectors of the activities and fragments, and the worker factories. Bindings with
 * one instance per application are wrapped in DoubleCheck; all others build a new object on each
 * get().
 */
public final class DaggerAppComponent implements AppComponent {
  private final LevelTravelApp application;

  private final PresentationModule presentationModule;

  private final DatabaseModule databaseModule;

  private final NetworkModule networkModule;

  private final DaggerAppComponent appComponent = this;

  private Provider<SplashScreenActivitySubcomponentFactory> splashScreenActivitySubcomponentFactoryProvider;

  private Provider<SearchTourActivitySubcomponentFactory> searchTourActivitySubcomponentFactoryProvider;

  private Provider<SearchTourHostSubcomponentFactory> searchTourHostSubcomponentFactoryProvider;

  private Provider<Context> contextProvider;

  private Provider<JsonConverter> jsonConverterProvider;

  private Provider<PushProviders> pushProvidersProvider;

  private Provider<INetworkListener> networkListenerProvider;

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

  private Provider<NetworkConfig> networkConfigProvider;

  private Provider<ServerSource> serverSourceProvider;

  private Provider<ReferencesApi> referencesApiProvider;

  private Provider<ClientApi> clientApiProvider;

  private Provider<LegalDocumentsApi> legalDocumentsApiProvider;

  private Provider<RemoteConfigService> remoteConfigServiceProvider;

  private Provider<MindboxTracker> mindboxTrackerProvider;

  private Provider<ClientLocalService2> clientLocalServiceProvider;

  private Provider<ClientService> clientServiceProvider;

  private Provider<ClientFeatureRepository> clientFeatureRepositoryProvider;

  private Provider<CityLocalDataSource> cityLocalDataSourceProvider;

  private Provider<CityFacadeApi> cityFacadeProvider;

  private Provider<TourRequestFacadeApi> tourRequestFacadeProvider;

  private Provider<UserPolicySource> userPolicySourceProvider;

  private Provider<TriggerDispatcher> triggerDispatcherProvider;

  private Provider<EventLogger> eventLoggerProvider;

  private Provider<NotificationExpirationWorker.NotificationExpirationWorkerFactory> notificationExpirationWorkerFactoryProvider;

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
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(3)
        .put(SplashScreenActivity.class, (Provider) splashScreenActivitySubcomponentFactoryProvider)
        .put(SearchTourActivity.class, (Provider) searchTourActivitySubcomponentFactoryProvider)
        .put(SearchTourHostFragment.class, (Provider) searchTourHostSubcomponentFactoryProvider)
        .build();
  }

  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  private WorkerInjectorFactory workerInjectorFactory() {
    return new WorkerInjectorFactory((Map) MapBuilder.<Class<? extends ListenableWorker>, Provider<? extends ChildWorkerFactory<? extends ListenableWorker>>>newMapBuilder(1)
        .put(NotificationExpirationWorker.class, notificationExpirationWorkerFactoryProvider)
        .build());
  }

  private ConfigureAppUseCase configureAppUseCase() {
    return new ConfigureAppUseCase(applicationScopeProvider.get(), appsFlyerServiceProvider.get(), mindboxTrackerProvider.get(), cacheServiceProvider.get(), clientLocalServiceProvider.get(), remoteConfigServiceProvider.get(), coilServiceProvider.get(), workerInjectorFactory(), sessionControllerProvider.get(), clientServiceProvider.get(), clientFeatureRepositoryProvider.get(), contextProvider.get(), resourceProvider.get(), deviceMetadataProvider.get());
  }

  private FirstLaunchUseCase firstLaunchUseCase() {
    return new FirstLaunchUseCase(cacheServiceProvider.get(), sessionControllerProvider.get(), new PurchaseBannerPrefs(contextProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize() {
    this.splashScreenActivitySubcomponentFactoryProvider = new Provider<SplashScreenActivitySubcomponentFactory>() {
      @Override
      public SplashScreenActivitySubcomponentFactory get() {
        return new SplashScreenActivitySubcomponentFactory(appComponent);
      }
    };
    this.searchTourActivitySubcomponentFactoryProvider = new Provider<SearchTourActivitySubcomponentFactory>() {
      @Override
      public SearchTourActivitySubcomponentFactory get() {
        return new SearchTourActivitySubcomponentFactory(appComponent);
      }
    };
    this.searchTourHostSubcomponentFactoryProvider = new Provider<SearchTourHostSubcomponentFactory>() {
      @Override
      public SearchTourHostSubcomponentFactory get() {
        return new SearchTourHostSubcomponentFactory(appComponent);
      }
    };
    this.contextProvider = (Provider) InstanceFactory.create(application);
    this.jsonConverterProvider = DoubleCheck.provider(ServiceFactoryA.create(presentationModule));
    this.pushProvidersProvider = DoubleCheck.provider(ServiceFactoryB.create(presentationModule));
    this.networkListenerProvider = DoubleCheck.provider(NetworkListenerFactory.create(presentationModule));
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
    this.networkConfigProvider = DoubleCheck.provider(NetworkClientFactory.create(networkModule, jsonConverterProvider));
    this.serverSourceProvider = DoubleCheck.provider(ApiSourceFromClientFactory.create(networkModule, networkConfigProvider));
    this.referencesApiProvider = DoubleCheck.provider(MapServiceFactory.create(networkModule, serverSourceProvider));
    this.clientApiProvider = DoubleCheck.provider(SearchServiceFactory.create(networkModule, serverSourceProvider));
    this.legalDocumentsApiProvider = DoubleCheck.provider(LoyaltyServiceFactory.create(networkModule, serverSourceProvider));
    this.remoteConfigServiceProvider = (Provider) DoubleCheck.provider(UserServiceFactory.create(jsonConverterProvider));
    this.mindboxTrackerProvider = (Provider) DoubleCheck.provider(SessionManagerFactory.create(contextProvider, cacheServiceProvider, jsonConverterProvider, pushProvidersProvider));
    this.clientLocalServiceProvider = (Provider) DoubleCheck.provider(ClientLocalServiceFactory.create(RepositoryFactoryE.create(databaseModule, appDatabaseProvider), sessionControllerProvider, jsonConverterProvider));
    this.clientServiceProvider = (Provider) DoubleCheck.provider(ClientNetworkServiceFactory.create(clientApiProvider, jsonConverterProvider));
    this.clientFeatureRepositoryProvider = DoubleCheck.provider(new Provider<ClientFeatureRepository>() {
      @Override
      public ClientFeatureRepository get() {
        return new ClientFeaturePrefs(contextProvider.get(), jsonConverterProvider.get());
      }
    });
    this.cityLocalDataSourceProvider = (Provider) DoubleCheck.provider(CityLocalServiceFactory.create(RepositoryFactoryD.create(databaseModule, appDatabaseProvider)));
    this.cityFacadeProvider = (Provider) DoubleCheck.provider(CityFacadeFactory.create(cityLocalDataSourceProvider, (Provider) CityNetworkServiceFactory.create(referencesApiProvider), (Provider) ClientCityNetworkServiceFactory.create(referencesApiProvider)));
    this.tourRequestFacadeProvider = (Provider) DoubleCheck.provider(TourRequestFacadeFactory.create((Provider) TourRequestLocalServiceFactory.create(RepositoryFactoryC.create(databaseModule, appDatabaseProvider)), cityLocalDataSourceProvider));
    this.userPolicySourceProvider = DoubleCheck.provider(new Provider<UserPolicySource>() {
      @Override
      public UserPolicySource get() {
        return new UserPolicyRepository(UserPoliciesServiceFactory.create(cacheServiceProvider, legalDocumentsApiProvider).get());
      }
    });
    this.triggerDispatcherProvider = (Provider) CoreUseCaseFactory.create(triggerSourceProvider);
    this.notificationExpirationWorkerFactoryProvider = NotificationExpirationWorkerFactoryProvider.create(notificationHandlerProvider);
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

    private SplashInteractor splashInteractor() {
      return SplashScreenInteractorFactory.createInstance(appComponent.cityFacadeProvider.get(), appComponent.tourRequestFacadeProvider.get(), appComponent.analyticsTrackerProvider.get(), appComponent.preferenceStoreProvider.get(), appComponent.googlePayFacadeProvider.get(), appComponent.userPolicySourceProvider.get());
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
      SearchTourActivityInjector.injectTriggerViewModel(arg0, TriggerViewModelFactory.create(triggerModule, activityProvider, appComponent.triggerSourceProvider, (Provider) TriggerSurveySupplierActorFactory.create(lifecycleScopeProvider, popupLauncherProvider, appComponent.surveyStateStoreProvider, appComponent.resourceProvider, appComponent.remoteConfigServiceProvider), (Provider) TriggerRateAppActorFactory.create(lifecycleScopeProvider, reviewPrompterProvider, appComponent.rateAppStateStoreProvider, appComponent.eventLoggerProvider, appComponent.cacheServiceProvider), (Provider) TriggerPushPermissionActorFactory.create(lifecycleScopeProvider, popupLauncherProvider, appComponent.pushPermissionStoreProvider)).get());
      SearchTourActivityInjector.injectWishListViewModel(arg0, WishlistViewModelFactory.create(searchTourModule, activityProvider).get());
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
      return new SearchTourHostSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class SearchTourHostSubcomponentImpl implements SearchTourHostSubcomponent {
    private final DaggerAppComponent appComponent;

    private SearchTourHostSubcomponentImpl(DaggerAppComponent appComponent,
        SearchTourHostFragment fragmentParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SearchTourHostFragment arg0) {
      SearchTourHostFragmentInjector.injectSearchTourService(arg0, appComponent.remoteConfigServiceProvider.get());
      SearchTourHostFragmentInjector.injectHostNavigator(arg0, appComponent.hostNavigatorProvider.get());
      SearchTourHostFragmentInjector.injectCommonUseCase(arg0, appComponent.eventLoggerProvider.get());
    }
  }
}
