/*
 * Assembles the application's object graph and hands it out in three ways. Factory.create builds
 * fresh modules and the constructor, after which initialize assigns every provider field in
 * dependency order. inject(LevelTravelApp) then pulls singletons and freshly built use cases and
 * registers them on the application. Activities, fragments and the push service reach the graph
 * through the class-keyed injector map behind each DispatchingAndroidInjector. View models reach
 * it through the assisted factory map. The provider fields are the shared state: they are written
 * once in initialize and afterwards only read, by this class, its nested factories and the
 * injector classes it passes itself to.
 */
package app.di2;

import android.content.Context;
import androidx.fragment.app.Fragment;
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
import app.analytics.MindboxTrackerFactory;
import app.gateway.PreferenceStore;
import app.gateway.PreferenceStoreImpl;
import app.gateway.UserPolicyRepository;
import app.gateway.UserPolicySource;
import app.notification.NotificationHandler;
import app.notification.NotificationHandlerImpl;
import app.storage2.ClientFeaturePrefs;
import app.storage2.ClientFeatureRepository;
import app.storage2.PurchaseBannerPrefs;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import hits.HitStorageFacade;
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
import level.travel.business_logic.service.client.IClientLocalService;
import level.travel.business_logic.service.client.ClientLocalServiceFactory;
import level.travel.business_logic.service.client.ClientNetworkServiceFactory;
import level.travel.business_logic.service.client.ClientService;
import level.travel.business_logic.service.client_city.ClientCityNetworkServiceFactory;
import level.travel.business_logic.service.country.CountryNetworkServiceFactory;
import level.travel.business_logic.service.country.CountryRemoteService;
import level.travel.business_logic.service.hit_storage.HitStorageDataFactory;
import level.travel.business_logic.service.hit_storage.HitStorageService;
import level.travel.business_logic.service.hit_storage.HitStorageServiceFactory;
import level.travel.business_logic.service.hit_storage.HitStorageSourceFactory;
import level.travel.business_logic.service.popup.CouponServiceFactory;
import level.travel.business_logic.service.tour_request.TourRequestLocalServiceFactory;
import level.travel.business_logic.use_case.common.DualDependencyUseCaseFactory;
import level.travel.business_logic.use_case.common.EventLogger;
import level.travel.business_logic.use_case.common.LinkActionTracker;
import level.travel.business_logic.use_case.common.LogEventUseCaseFactory;
import level.travel.business_logic.use_case.core.ConfigureAppUseCase;
import level.travel.business_logic.use_case.core.CoreUseCaseFactory;
import level.travel.business_logic.use_case.core.FirstLaunchUseCase;
import level.travel.business_logic.use_case.core.TriggerDispatcher;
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
import level.travel.presentation.ViewModelLayoutFragment;
import level.travel.presentation.TriggerSource;
import viewmodel.assisted.AssistedSavedStateViewModelFactory;
import viewmodel.assisted.AssistedViewModelFactory;
import workers.WorkerInjectorFactory;
import app.ralbeza.RalbeZaScreen;
import level.travel.business_logic.facade.help.HelpFacadeFactory;
import level.travel.business_logic.use_case.contacts.RalbeZaLinksUseCaseFactory;
import level.travel.presentation.user_story.contacts.modules.contacts_faq.view.RalbeZaFragment;
import level.travel.presentation.user_story.contacts.modules.contacts_faq.view_model.RalbeZaViewModel;
import level.travel.presentation.user_story.contacts.modules.contacts_faq.view_model.RalbeZaViewModelFactory;
import level.travel.presentation.user_story.contacts.modules.contacts_faq.view_model.RalbeZaViewModelProviderFactory;
import level.travel.presentation.user_story.intro.IntroViewModel;
import level.travel.presentation.user_story.intro.IntroViewModelFactory;
import level.travel.presentation.user_story.intro.IntroViewModelProvider;
import level.travel.presentation.user_story.popup.push_permission.PushPermissionViewModel;
import level.travel.presentation.user_story.popup.push_permission.PushPermissionViewModelFactory;
import level.travel.presentation.user_story.popup.push_permission.PushPermissionViewModelProvider;

/**
 * AppComponent in the form Dagger generates it: the application graph (PresentationModule,
 * DatabaseModule, NetworkModule and the services, facades and use cases built through their
 * factories), the dagger-android injectors of the activities and fragments, the view-model
 * factories and the worker factories. Bindings with one instance per application are wrapped in
 * DoubleCheck; all others build a new object on each get(). Every DispatchingAndroidInjector serves
 * the whole map, so a fragment finds its injector from whichever host injects it first.
 *
 * {@link #mapOfClassOfAndProviderOfAndroidInjectorFactoryOf()} (its injector may live in a file
 * app/di2/&lt;Part&gt;Injectors.java of this package, which reads the providers below), and a view
 * model built by AssistedSavedStateViewModelFactory with one line in
 * {@link #mapOfClassOfAndAssistedViewModelFactoryOf()}.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * initialize wraps this object as the Context binding, so every Context the graph hands out is
   * this one application instance.
   */
  private final LevelTravelApp application;

  /**
   * Created by Factory.create and read by the factory create calls in initialize; it must be set
   * before initialize runs.
   */
  private final PresentationModule presentationModule;

  /**
   * Package-private, not private, so same-package code holding this component can reach the
   * database module directly.
   */
  final DatabaseModule databaseModule;

  private final NetworkModule networkModule;

  private final DaggerAppComponent appComponent = this;

  /**
   * Provider fields are package-private and assigned only inside initialize, so a reader that runs
   * before initialize finishes sees null. Unless noted, each one is a DoubleCheck singleton for
   * the component's lifetime.
   */
  Provider<Context> contextProvider;

  Provider<JsonConverter> jsonConverterProvider;

  Provider<PushProviders> pushProvidersProvider;

  Provider<INetworkListener> networkListenerProvider;

  Provider<ConnectivityChecker> connectivityCheckerProvider;

  Provider<DeviceMetadata> deviceMetadataProvider;

  Provider<LinkActionBus> linkActionBusProvider;

  Provider<ResourceProvider> resourceProvider;

  Provider<SessionController> sessionControllerProvider;

  Provider<TriggerSource> triggerSourceProvider;

  /**
   * This provider and the next are stored as returned by their factories, without DoubleCheck, so
   * whether get() reuses a dispatcher is up to those factories.
   */
  Provider<CoroutineDispatcher> ioDispatcherProvider;

  Provider<CoroutineDispatcher> defaultDispatcherProvider;

  Provider<CoroutineScope> applicationScopeProvider;

  /**
   * One database per component; the DAO factories and anonymous providers below call get() on it
   * lazily, so the database is first built when some DAO is first needed.
   */
  Provider<AppDatabase> appDatabaseProvider;

  Provider<CacheService> cacheServiceProvider;

  Provider<PreferenceStore> preferenceStoreProvider;

  /**
   * Kept as Provider<Object> and passed on through raw casts, so the compiler does not check the
   * type of the network client it carries.
   */
  Provider<Object> networkConfigProvider;

  Provider<ServerSource> serverSourceProvider;

  Provider<ReferencesApi> referencesApiProvider;

  Provider<ClientApi> clientApiProvider;

  Provider<LegalDocumentsApi> legalDocumentsApiProvider;

  Provider<CouponsApi> couponsApiProvider;

  Provider<SearchApi> searchApiProvider;

  Provider<PaymentApi> paymentApiProvider;

  Provider<RemoteConfigService> remoteConfigServiceProvider;

  Provider<AnalyticsTracker> analyticsTrackerProvider;

  Provider<MindboxTracker> mindboxTrackerProvider;

  Provider<IClientLocalService> clientLocalServiceProvider;

  Provider<ClientService> clientServiceProvider;

  Provider<ClientFeatureRepository> clientFeatureRepositoryProvider;

  Provider<AppsFlyerPropertyStore> appsFlyerServiceProvider;

  Provider<HitStorageService> hitStorageServiceProvider;

  Provider<HitStorageFacade> hitStorageFacadeProvider;

  Provider<EventLogger> eventLoggerProvider;

  Provider<level.travel.presentation.IntStateHolder> intStateHolderProvider;

  Provider<LinkActionTracker> linkActionTrackerProvider;

  Provider<CityLocalDataSource> cityLocalDataSourceProvider;

  Provider<CityFacadeApi> cityFacadeProvider;

  Provider<TourRequestFacade> tourRequestFacadeProvider;

  Provider<CountryRemoteService> countryRemoteServiceProvider;

  Provider<UserPolicySource> userPolicySourceProvider;

  Provider<TriggerDispatcher> triggerDispatcherProvider;

  /**
   * Feeds both the notification expiration worker factory and, through it, the
   * WorkerInjectorFactory built for ConfigureAppUseCase.
   */
  Provider<NotificationHandler> notificationHandlerProvider;

  /**
   * Not a DoubleCheck: every get() builds a new AssistedSavedStateViewModelFactory over a newly
   * built view-model map.
   */
  Provider<AssistedSavedStateViewModelFactory> assistedSavedStateViewModelFactoryProvider;

  /**
   * Private; the only way in is factory().create(app), which supplies new module instances.
   */
  private DaggerAppComponent(PresentationModule presentationModuleParam,
      DatabaseModule databaseModuleParam, NetworkModule networkModuleParam,
      LevelTravelApp applicationParam) {
    // The modules and application are stored before initialize() because the factory create calls
    // there read these fields at once; calling initialize first would hand those factories null
    // modules.
    this.presentationModule = presentationModuleParam;
    this.databaseModule = databaseModuleParam;
    this.networkModule = networkModuleParam;
    this.application = applicationParam;
    initialize();
  }

  /**
   * Entry point for building the component; the returned builder needs the LevelTravelApp in
   * create.
   */
  public static AppComponent.Builder factory() {
    return new Factory();
  }

  /**
   * Builds the class-to-injector-factory map that DispatchingAndroidInjector consults when an
   * activity, fragment or service asks to be injected. The map is rebuilt on every call, with new
   * factory objects that all point back at this component.
   */
  Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // The 32 is only the starting size and more entries are accepted. Each value is a new factory
    // wrapped by InstanceFactory and cast to a raw Provider to fit the map's type. One factory
    // type can serve several screens: ComposePickerFactory appears under four fragment classes,
    // each with its own instance. For example, injecting a RalbeZaFragment looks up
    // RalbeZaFragment.class, gets a ViewModelLayoutFragmentSubcomponentFactory, and that factory's
    // injector sets the fragment's android injector and view-model factory. The DeepLink entries
    // evaluate new XModule()::provideDeepLinkRouter here, so each map build creates one module
    // instance per entry.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(32)
        .put(RalbeZaScreen.class, (Provider) InstanceFactory.create(new HostFragmentSubcomponentFactory(this)))
        .put(wishlist.WishListFeedScreen.class, (Provider) InstanceFactory.create(new HostFragmentSubcomponentFactory(this)))
        .put(RalbeZaFragment.class, (Provider) InstanceFactory.create(new ViewModelLayoutFragmentSubcomponentFactory(this)))
        .put(level.travel.presentation.user_story.intro.IntroFragment.class, (Provider) InstanceFactory.create(new ViewModelLayoutFragmentSubcomponentFactory(this)))
        .put(level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchFragment.class, (Provider) InstanceFactory.create(new SearchInjectors.CompactSearchFragmentFactory(this)))
        .put(level.travel.presentation.user_story.search.SearchFragment.class, (Provider) InstanceFactory.create(new SearchWizardInjectors.SearchFragmentFactory(this)))
        .put(level.travel.presentation.user_story.reference.modules.adults_and_kids_old.view.AdultsAndKidsFragmentOld.class, (Provider) InstanceFactory.create(new SearchInjectors.AdultsAndKidsFragmentOldFactory(this)))
        .put(level.travel.presentation.user_story.reference.modules.departure_city_old.view.DepartureCityListFragmentOld.class, (Provider) InstanceFactory.create(new SearchInjectors.DepartureCityListFragmentOldFactory(this)))
        .put(level.travel.presentation.user_story.reference.modules.destination_city_old.view.DestinationPlaceListFragmentOld.class, (Provider) InstanceFactory.create(new SearchInjectors.DestinationPlaceListFragmentOldFactory(this)))
        .put(level.travel.presentation.user_story.reference.modules.flight_dates.view.ElroLiaFragment.class, (Provider) InstanceFactory.create(new SearchInjectors.ElroLiaFragmentFactory(this)))
        .put(level.travel.presentation.user_story.reference.modules.adults_and_kids.AdultsAndKidsFragment.class, (Provider) InstanceFactory.create(new SearchInjectors.ComposePickerFactory(this)))
        .put(level.travel.presentation.user_story.reference.modules.calendar.ReferenceCalendarFragment.class, (Provider) InstanceFactory.create(new SearchInjectors.ComposePickerFactory(this)))
        .put(level.travel.presentation.user_story.reference.modules.departure_city.DepartureCityListFragment.class, (Provider) InstanceFactory.create(new SearchInjectors.ComposePickerFactory(this)))
        .put(level.travel.presentation.user_story.reference.modules.destination_city.DestinationPlaceListFragment.class, (Provider) InstanceFactory.create(new SearchInjectors.ComposePickerFactory(this)))
        .put(level.travel.presentation.user_story.auth.view.AuthFragment.class, (Provider) InstanceFactory.create(new AccountInjectors.AuthFragmentSubcomponentFactory(this)))
        .put(app.landatro.ui.LandaTroFragment.class, (Provider) InstanceFactory.create(new AccountInjectors.AccountScreenFactory(this)))
        .put(app.binding2.OrderDetailsFragment.class, (Provider) InstanceFactory.create(new AccountInjectors.AccountScreenFactory(this)))
        .put(level.travel.presentation.user_story.client_profile.client_profile_edit.ClientProfileEditFragment.class, (Provider) InstanceFactory.create(new AccountInjectors.AccountScreenFactory(this)))
        .put(level.travel.presentation.user_story.client_profile.client_password_edit.ClientPasswordEditFragment.class, (Provider) InstanceFactory.create(new AccountInjectors.AccountScreenFactory(this)))
        .put(level.travel.presentation.user_story.auth.sms.SmsConfirmationFragment.class, (Provider) InstanceFactory.create(new AccountInjectors.AccountScreenFactory(this)))
        .put(level.travel.presentation.user_story.client_profile.notifications.NotificationsFragment.class, (Provider) InstanceFactory.create(new AccountInjectors.AccountScreenFactory(this)))
        .put(level.travel.presentation.user_story.client_profile.order_documents.FenvoTraFragment.class, (Provider) InstanceFactory.create(new AccountInjectors.AccountScreenFactory(this)))
        .put(level.travel.presentation.user_story.client_profile.order_changing.OrderChangingFragment.class, (Provider) InstanceFactory.create(new AccountInjectors.AccountScreenFactory(this)))
        .put(level.travel.presentation.user_story.auth.password.view.PasswordChangingFragment.class, (Provider) InstanceFactory.create(new AccountInjectors.AccountScreenFactory(this)))
        .put(level.travel.presentation.user_story.auth.view.RegistrationFinishedDialog.class, (Provider) InstanceFactory.create(new AccountInjectors.AccountScreenFactory(this)))
        .put(level.travel.presentation.user_story.popup.chooser.OptionChooserPopupFragment.class, (Provider) InstanceFactory.create(new RestInjectors.PopupFragmentFactory(this)))
        .put(level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutFragment.class, (Provider) InstanceFactory.create(new CheckoutInjectors.CheckoutFragmentFactory(this, level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixHostRouter::new)))
        .put(level.travel.presentation.user_story.tour_feed.modules.checkout.modules.hotel.CheckoutHotelFragment.class, (Provider) InstanceFactory.create(new CheckoutInjectors.CheckoutStepFactory(this)))
        .put(level.travel.presentation.user_story.tour_feed.modules.checkout.modules.tourist.CheckoutTouristFragment.class, (Provider) InstanceFactory.create(new CheckoutTouristInjectors.CheckoutTouristFragmentFactory(this, level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixHostRouter::new)))
        .put(level.travel.presentation.user_story.tour_feed.modules.checkout.modules.services.CheckoutServicesFragment.class, (Provider) InstanceFactory.create(new CheckoutInjectors.CheckoutStepFactory(this)))
        .put(level.travel.presentation.user_story.tour_feed.modules.checkout.modules.flight_filters.FlightFiltersFragment.class, (Provider) InstanceFactory.create(new CheckoutInjectors.CheckoutStepFactory(this)))
        .put(level.travel.presentation.user_story.tour_feed.modules.checkout.modules.order_wish.OrderWishFragment.class, (Provider) InstanceFactory.create(new CheckoutInjectors.CheckoutStepFactory(this)))
        .put(level.travel.presentation.user_story.tour_feed.modules.feed.view.MelroNixFragment.class, (Provider) InstanceFactory.create(new ResultsInjectors.MelroNixFragmentFactory(this, level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixHostRouter::new)))
        .put(level.travel.presentation.user_story.tour_feed.modules.explore.ExploreFragment.class, (Provider) InstanceFactory.create(new ExploreInjectors.ExploreFragmentFactory(this, host -> new level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixHostRouter(host))))
        .put(level.travel.presentation.user_story.splash.view.SplashScreenActivity.class, (Provider) InstanceFactory.create(new StartInjectors.SplashScreenActivitySubcomponentFactory(this)))
        .put(level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourActivity.class, (Provider) InstanceFactory.create(new StartInjectors.SearchTourActivitySubcomponentFactory(this)))
        .put(level.travel.presentation.user_story.search_tour.modules.host.view.SearchTourHostFragment.class, (Provider) InstanceFactory.create(new StartInjectors.SearchTourHostSubcomponentFactory(this)))
        .put(level.travel.presentation.user_story.client_profile.host.view.ClientProfileHostFragment.class, (Provider) InstanceFactory.create(new StartInjectors.ClientProfileHostFragmentSubcomponentFactory(this)))
        .put(level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourFragment.class, (Provider) InstanceFactory.create(new StartInjectors.SearchTourFragmentFactory(this)))
        .put(level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view.WishListFeedFragment.class, (Provider) InstanceFactory.create(new StartInjectors.WishListFeedFragmentFactory(this)))
        .put(level.travel.presentation.user_story.deeplink.view.DeepLinkHostFragment.class, (Provider) InstanceFactory.create(new DeepLinkInjectors.DeepLinkFragmentFactory<level.travel.presentation.user_story.deeplink.view.DeepLinkHostFragment>(this, new app.deeplink.di.DeepLinkHostModule()::provideDeepLinkRouter)))
        .put(level.travel.presentation.user_story.deeplink.view.PushLinkHostFragment.class, (Provider) InstanceFactory.create(new DeepLinkInjectors.DeepLinkFragmentFactory<level.travel.presentation.user_story.deeplink.view.PushLinkHostFragment>(this, new app.deeplink.di.PushLinkHostModule()::provideDeepLinkRouter)))
        .put(level.travel.presentation.user_story.deeplink.view.DeepLinkFragment.class, (Provider) InstanceFactory.create(new DeepLinkInjectors.DeepLinkFragmentFactory<level.travel.presentation.user_story.deeplink.view.DeepLinkFragment>(this, new app.deeplink.di.DeepLinkFragmentModule()::provideDeepLinkRouter)))
        .put(level.travel.presentation.user_story.deeplink.view.DeepLinkAltFragment.class, (Provider) InstanceFactory.create(new DeepLinkInjectors.DeepLinkFragmentFactory<level.travel.presentation.user_story.deeplink.view.DeepLinkAltFragment>(this, new app.deeplink.di.DeepLinkDetailModule()::provideDeepLinkRouter)))
        .put(level.travel.presentation.user_story.deeplink.view.DeepLinkFullFragment.class, (Provider) InstanceFactory.create(new DeepLinkInjectors.DeepLinkFragmentFactory<level.travel.presentation.user_story.deeplink.view.DeepLinkFullFragment>(this, new app.deeplink.di.DeepLinkFeedModule()::provideDeepLinkRouter)))
        .put(level.travel.presentation.user_story.deeplink.view.DeepLinkCompactFragment.class, (Provider) InstanceFactory.create(new DeepLinkInjectors.DeepLinkFragmentFactory<level.travel.presentation.user_story.deeplink.view.DeepLinkCompactFragment>(this, new app.deeplink.di.DeepLinkSearchModule()::provideDeepLinkRouter)))
        .put(level.travel.presentation.user_story.tour_feed.modules.checkout.modules.payment.CheckoutPaymentFragment.class, (Provider) InstanceFactory.create(new ViewModelLayoutFragmentSubcomponentFactory(this)))
        .put(app.payment.PaymentFragment2.class, (Provider) InstanceFactory.create(new PaymentInjectors.PaymentHostSubcomponentFactory(this)))
        .put(level.travel.presentation.user_story.payment.modules.confirmation.PaymentFragment.class, (Provider) InstanceFactory.create(new PaymentInjectors.PaymentScreenSubcomponentFactory(this)))
        .put(level.travel.presentation.user_story.payment.modules.google_pay.GooglePayFragment.class, (Provider) InstanceFactory.create(new PaymentInjectors.PaymentScreenSubcomponentFactory(this)))
        .put(level.travel.presentation.user_story.payment.modules.auth.PaymentAuthFragment.class, (Provider) InstanceFactory.create(new PaymentInjectors.PaymentScreenSubcomponentFactory(this)))
        .put(paymentmethods.PaymentMethodsView.class, (Provider) InstanceFactory.create(new PaymentInjectors.PaymentMethodsSubcomponentFactory(this)))
        .put(level.travel.presentation.user_story.tour_feed.modules.filter.view.TorlaVelFragment.class, (Provider) InstanceFactory.create(new ResultsInjectors.TorlaVelFragmentFactory(this)))
        .put(level.travel.presentation.user_story.tour_feed.modules.map.view.MelroNixMapFragment.class, (Provider) InstanceFactory.create(new ResultsInjectors.MelroNixMapFragmentFactory(this)))
        .put(level.travel.presentation.user_story.tour_feed.modules.search_hotels.view.SearchHotelFragment.class, (Provider) InstanceFactory.create(new ResultsInjectors.SearchHotelFragmentFactory(this)))
        .put(level.travel.presentation.user_story.tour_feed.modules.explore_another.ExploreAnotherFragment.class, (Provider) InstanceFactory.create(new ExploreInjectors.ExploreAnotherFragmentFactory(this)))
        .put(level.travel.presentation.user_story.tour_feed.modules.dalravel.view.DalravelFragment.class, (Provider) InstanceFactory.create(new PaymentInjectors.DalravelSubcomponentFactory(this)))
        .put(level.travel.presentation.user_story.tour_feed.modules.hotel_details.view.HotelDetailsFragment.class, (Provider) InstanceFactory.create(new HotelInjectors.HotelDetailsFragmentFactory(this, level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixHostRouter::new)))
        .put(level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view.NorreNoFragment.class, (Provider) InstanceFactory.create(new HotelInjectors.NorreNoFragmentFactory(this, level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixHostRouter::new)))
        .put(level.travel.presentation.user_story.tour_feed.modules.hotel_offer.modules.operator_filters.OperatorFilterFragment.class, (Provider) InstanceFactory.create(new HotelInjectors.OperatorFilterFragmentFactory(this)))
        .put(rooms.RoomDescriptionFragment.class, (Provider) InstanceFactory.create(new HotelInjectors.RoomDescriptionFragmentFactory(this, level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixHostRouter::new)))
        .put(level.travel.presentation.user_story.tour_feed.modules.hotel_testimonials.view.HotelTestimonialsFragment.class, (Provider) InstanceFactory.create(new HotelInjectors.HotelTestimonialsFragmentFactory(this)))
        .put(level.travel.presentation.user_story.tour_feed.modules.hotel_experience.HotelExperienceFragment.class, (Provider) InstanceFactory.create(new HotelInjectors.HotelExperienceFragmentFactory(this, level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixHostRouter::new)))
        .put(level.travel.fcm.PushService.class, (Provider) InstanceFactory.create(new RestInjectors.PushServiceFactory(this)))
        .put(level.travel.presentation.user_story.onboarding.tour_buy.OnboardingTourBuyFragment.class, (Provider) InstanceFactory.create(new RestInjectors.ViewModelDialogFactory(this)))
        .put(level.travel.presentation.user_story.price_alert.modules.frame.PriceAlertFrameFragment.class, (Provider) InstanceFactory.create(new RestInjectors.PriceAlertFrameFragmentFactory(this)))
        .put(level.travel.presentation.user_story.popup.push_permission.PushPermissionPopupFragment.class, (Provider) InstanceFactory.create(new RestInjectors.PopupFragmentFactory(this)))
        .put(level.travel.presentation.user_story.popup.survey.SurveyPopupFragment.class, (Provider) InstanceFactory.create(new RestInjectors.PopupFragmentFactory(this)))
        .put(level.travel.presentation.user_story.popup.coupon.CouponPopupFragment.class, (Provider) InstanceFactory.create(new RestInjectors.PopupFragmentFactory(this)))
        .put(level.travel.presentation.user_story.auth.view.AuthSuggestionPopupFragment.class, (Provider) InstanceFactory.create(new RestInjectors.AuthSuggestionPopupFactory(this)))
        .put(level.travel.presentation.user_story.survey.SurveyHostFragment.class, (Provider) InstanceFactory.create(new RestInjectors.SurveyHostFragmentFactory(this)))
        .put(level.travel.presentation.user_story.policies.PoliciesFragment.class, (Provider) InstanceFactory.create(new RestInjectors.PoliciesFragmentFactory(this)))
        .build();
  }

  /**
   * Each call returns a new DispatchingAndroidInjector over a newly built class map. The
   * string-keyed map is empty, so lookups succeed only by class. Because every host gets the full
   * map, a screen can be injected from whichever host reaches it first.
   */
  DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Maps each view-model class to the assisted factory that builds it.
   * AssistedSavedStateViewModelFactory receives this map and picks the factory by the requested
   * class.
   */
  Map<Class<? extends ViewModel>, AssistedViewModelFactory<? extends ViewModel>> mapOfClassOfAndAssistedViewModelFactoryOf(
      ) {
    // Every entry calls get() on its provider while the map is built, so the assisted factories
    // exist as soon as the map does. The dependency providers passed in are read later, when a
    // view model is built. In the RalbeZa entry, a HelpFacade made from referencesApiProvider
    // feeds a links use case, which together with the event logger feeds the view-model factory.
    // The AdultsAndKidsFragmentViewModel lambda ignores the saved-state handle and builds the view
    // model with no arguments.
    return MapBuilder.<Class<? extends ViewModel>, AssistedViewModelFactory<? extends ViewModel>>newMapBuilder(16)
        .put(RalbeZaViewModel.class, (AssistedViewModelFactory) RalbeZaViewModelProviderFactory.create(RalbeZaViewModelFactory.create((Provider) RalbeZaLinksUseCaseFactory.create((Provider) HelpFacadeFactory.create(referencesApiProvider)), eventLoggerProvider)).get())
        .put(IntroViewModel.class, (AssistedViewModelFactory) IntroViewModelProvider.create(IntroViewModelFactory.create(eventLoggerProvider, triggerDispatcherProvider, userPolicySourceProvider, analyticsTrackerProvider, cacheServiceProvider)).get())
        .put(level.travel.presentation.user_story.tour_feed.modules.checkout.modules.payment.CheckoutPaymentViewModel.class, (AssistedViewModelFactory) level.travel.presentation.user_story.tour_feed.modules.checkout.modules.payment.PaymentViewModelProvider.create(level.travel.presentation.user_story.tour_feed.modules.checkout.modules.payment.PaymentFactory.create()).get())
        .put(level.travel.presentation.user_story.onboarding.tour_buy.OnboardingTourBuyViewModel.class, (AssistedViewModelFactory) level.travel.presentation.user_story.onboarding.tour_buy.OnboardingTourBuyViewModelProvider.create(RestInjectors.tourBuyStories(this)).get())
        .put(PushPermissionViewModel.class, (AssistedViewModelFactory) PushPermissionViewModelProvider.create(PushPermissionViewModelFactory.create(eventLoggerProvider, cacheServiceProvider)).get())
        .put(reference.AdultsAndKidsFragmentViewModel.class, (AssistedViewModelFactory<reference.AdultsAndKidsFragmentViewModel>) handle -> new reference.AdultsAndKidsFragmentViewModel())
        .put(level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.SearchSubjectsViewModel.class, (AssistedViewModelFactory) level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModelAdapter.createFactoryProvider(level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModelProvider.create()).get())
        .put(level.travel.presentation.user_story.tour_feed.modules.filter.view_model.TorlaVelViewModel.class, (AssistedViewModelFactory) level.travel.presentation.user_story.tour_feed.modules.filter.view_model.TorlaVelScreenViewModelProviderFactory.create(level.travel.presentation.user_story.tour_feed.modules.filter.view_model.TorlaVelScreenViewModelCreator.create()).get())
        .build();
  }

  /**
   * Builds a new WorkerInjectorFactory on each call. Its single entry maps
   * NotificationExpirationWorker to a factory provider that reads the shared notification handler.
   * The raw Map cast lets the worker-keyed map fit the constructor's parameter type.
   */
  private WorkerInjectorFactory workerInjectorFactory() {
    return new WorkerInjectorFactory((Map) MapBuilder.<Class<? extends ListenableWorker>, Provider<?>>newMapBuilder(1)
        .put(NotificationExpirationWorker.class, NotificationExpirationWorkerFactoryProvider.create(notificationHandlerProvider))
        .build());
  }

  /**
   * Builds a new use case on each call. It takes the singletons from their providers, a new
   * CoilService over the application context and a new WorkerInjectorFactory. Both
   * contextProvider.get() calls return the same application object.
   */
  private ConfigureAppUseCase configureAppUseCase() {
    return new ConfigureAppUseCase(applicationScopeProvider.get(), appsFlyerServiceProvider.get(), mindboxTrackerProvider.get(), cacheServiceProvider.get(), clientLocalServiceProvider.get(), remoteConfigServiceProvider.get(), new CoilService(contextProvider.get()), workerInjectorFactory(), sessionControllerProvider.get(), clientServiceProvider.get(), clientFeatureRepositoryProvider.get(), contextProvider.get(), resourceProvider.get(), deviceMetadataProvider.get());
  }

  /**
   * Called once per application injection; a new PurchaseBannerPrefs is built around the
   * application context on each call.
   */
  private FirstLaunchUseCase firstLaunchUseCase() {
    return new FirstLaunchUseCase(cacheServiceProvider.get(), sessionControllerProvider.get(), new PurchaseBannerPrefs(contextProvider.get()));
  }

  /**
   * Assigns every provider in dependency order. A factory create call stores the provider object
   * it is given at that moment, so a provider must be assigned before any later line passes it on.
   * Anonymous Provider classes read the fields only inside get(), so for them only the field's
   * value at get() time matters. DoubleCheck.provider makes the first get() build the object and
   * every later get() return that same object, with locking so concurrent first calls still build
   * it once.
   */
  @SuppressWarnings("unchecked")
  private void initialize() {
    // InstanceFactory returns the stored application on every get(); the raw cast exposes it as
    // Provider<Context>.
    this.contextProvider = (Provider) InstanceFactory.create(application);
    // The JSON converter is shared by the network client, the trackers, client services, feature
    // prefs and hit storage, so all of them use one instance.
    this.jsonConverterProvider = DoubleCheck.provider(JsonConverterFactory.create(presentationModule));
    this.pushProvidersProvider = DoubleCheck.provider(PushProvidersFactory.create(presentationModule));
    this.networkListenerProvider = DoubleCheck.provider(NetworkListenerFactory.create(presentationModule));
    this.connectivityCheckerProvider = DoubleCheck.provider(ConnectivityCheckerFactory.create(presentationModule, contextProvider, networkListenerProvider));
    this.deviceMetadataProvider = DoubleCheck.provider(DeviceMetadataFactory.create(presentationModule, contextProvider));
    this.linkActionBusProvider = DoubleCheck.provider(LinkActionBusFactory.create(presentationModule));
    this.resourceProvider = DoubleCheck.provider(ResourceProviderFactory.create(presentationModule, contextProvider));
    this.sessionControllerProvider = DoubleCheck.provider(SessionControllerFactory.create(presentationModule));
    this.triggerSourceProvider = DoubleCheck.provider(TriggerSourceFactory.create(presentationModule));
    this.ioDispatcherProvider = IoDispatcherFactory.create();
    this.defaultDispatcherProvider = MainDispatcherFactory.create();
    // The application scope is built once from the default dispatcher provider; the event logger
    // and ConfigureAppUseCase then share this one scope.
    this.applicationScopeProvider = DoubleCheck.provider(ScopeFactory.create(defaultDispatcherProvider));
    // The database is built lazily through the DatabaseModule factory with the application
    // context, once per component.
    this.appDatabaseProvider = DoubleCheck.provider(DatabaseFactory.create(databaseModule, contextProvider));
    // The cache is the SharedPreferences-backed CacheService; preference store, trackers, hit
    // storage, user policies and several view models all share this one instance.
    this.cacheServiceProvider = DoubleCheck.provider(new Provider<CacheService>() {
      @Override
      public CacheService get() {
        return new SharedPreferencesCache(contextProvider.get());
      }
    });
    // The preference store wraps the shared cache, so both read and write the same underlying
    // preferences.
    this.preferenceStoreProvider = DoubleCheck.provider(new Provider<PreferenceStore>() {
      @Override
      public PreferenceStore get() {
        return new PreferenceStoreImpl(cacheServiceProvider.get());
      }
    });
    // The chain runs network client, then server source, then each API. Every API provider below
    // is built by its network-module factory from the one server source, so all APIs share one
    // client configuration.
    this.networkConfigProvider = (Provider) DoubleCheck.provider(NetworkClientFactory.create(networkModule, jsonConverterProvider));
    this.serverSourceProvider = DoubleCheck.provider(ApiSourceFromClientFactory.create(networkModule, (Provider) networkConfigProvider));
    this.referencesApiProvider = DoubleCheck.provider(MapServiceFactory.create(networkModule, serverSourceProvider));
    this.clientApiProvider = DoubleCheck.provider(level.travel.network.SearchServiceFactory.create(networkModule, serverSourceProvider));
    this.legalDocumentsApiProvider = DoubleCheck.provider(LoyaltyServiceFactory.create(networkModule, serverSourceProvider));
    this.couponsApiProvider = DoubleCheck.provider(BookingServiceFactory.create(networkModule, serverSourceProvider));
    this.searchApiProvider = DoubleCheck.provider(level.travel.network.CouponServiceFactory.create(networkModule, serverSourceProvider));
    this.paymentApiProvider = DoubleCheck.provider(ChatServiceFactory.create(networkModule, serverSourceProvider));
    // The raw casts on this and later lines let a factory's concrete result type be stored under
    // the interface type of the field.
    this.remoteConfigServiceProvider = (Provider) DoubleCheck.provider(UserServiceFactory.create(jsonConverterProvider));
    this.analyticsTrackerProvider = (Provider) DoubleCheck.provider(analytics2.ServiceFactory.create(contextProvider, jsonConverterProvider));
    this.mindboxTrackerProvider = (Provider) DoubleCheck.provider(MindboxTrackerFactory.create(contextProvider, cacheServiceProvider, jsonConverterProvider, pushProvidersProvider));
    // The client local service gets its Room DAO through ClientRoomDaoFactory, which calls
    // appDatabaseProvider.get() on each get(). The outer DoubleCheck keeps the service itself
    // single.
    this.clientLocalServiceProvider = (Provider) DoubleCheck.provider(ClientLocalServiceFactory.create(ClientRoomDaoFactory.create(databaseModule, appDatabaseProvider), sessionControllerProvider, jsonConverterProvider));
    this.clientServiceProvider = (Provider) DoubleCheck.provider(ClientNetworkServiceFactory.create(clientApiProvider, jsonConverterProvider));
    // Feature flags are stored in preferences through ClientFeaturePrefs, built once from the
    // application context and the shared converter.
    this.clientFeatureRepositoryProvider = DoubleCheck.provider(new Provider<ClientFeatureRepository>() {
      @Override
      public ClientFeatureRepository get() {
        return new ClientFeaturePrefs(contextProvider.get(), jsonConverterProvider.get());
      }
    });
    // The AppsFlyer tracker factory's provider is passed in unwrapped, so how many trackers exist
    // is decided by that factory and by how the service uses it.
    this.appsFlyerServiceProvider = (Provider) DoubleCheck.provider(AppsFlyerServiceFactory.create(contextProvider, clientLocalServiceProvider, (Provider) AppsFlyerTrackerFactory.create()));
    // Hit storage is assembled from several inputs: a data source factory over the cache, the
    // converter and a hit DAO, where the anonymous provider fetches the DAO on each get(); the
    // client local service; a network hit store from the server source; and a provider that builds
    // a new AffiliateMarkerService on each get(). The rest are the source factory, converter,
    // session controller, network listener and remote config. Only the outer DoubleCheck makes the
    // service itself single.
    this.hitStorageServiceProvider = DoubleCheck.provider(HitStorageServiceFactory.create((Provider) HitStorageDataFactory.create(cacheServiceProvider, jsonConverterProvider, new Provider() {
      @Override
      public Object get() {
        return databaseModule.provideHitDao(appDatabaseProvider.get());
      }
    }), clientLocalServiceProvider, HitStorageFactory.create(networkModule, serverSourceProvider), new Provider() {
      @Override
      public Object get() {
        return new factory.AffiliateMarkerService(cacheServiceProvider.get(), jsonConverterProvider.get());
      }
    }, (Provider) HitStorageSourceFactory.create(), jsonConverterProvider, sessionControllerProvider, networkListenerProvider, remoteConfigServiceProvider));
    // The facade wraps the one hit storage service, so the event logger and the link action
    // tracker both write through the same service.
    this.hitStorageFacadeProvider = DoubleCheck.provider(new Provider<HitStorageFacade>() {
      @Override
      public HitStorageFacade get() {
        return new HitStorageFacade(hitStorageServiceProvider.get());
      }
    });
    this.intStateHolderProvider = DoubleCheck.provider(IntStateHolderFactory.create(presentationModule));
    // The event logger fans out to analytics, hit storage, a new AppsFlyerTracker built over the
    // shared AppsFlyer service, and Mindbox, using the IO dispatcher and the application scope.
    // Every provider it takes is assigned above.
    this.eventLoggerProvider = (Provider) DoubleCheck.provider(LogEventUseCaseFactory.create(analyticsTrackerProvider, hitStorageFacadeProvider, new Provider() {
      @Override
      public Object get() {
        return new AppsFlyerTracker(appsFlyerServiceProvider.get());
      }
    }, mindboxTrackerProvider, ioDispatcherProvider, applicationScopeProvider));
    // Not wrapped in DoubleCheck: each get() builds a new tracker around a new
    // AffiliateMarkerServiceAdapter and AffiliateMarkerService, while sharing the single hit
    // storage facade.
    this.linkActionTrackerProvider = (Provider) DualDependencyUseCaseFactory.create(new Provider() {
      @Override
      public Object get() {
        return new AffiliateMarkerServiceAdapter(new factory.AffiliateMarkerService(cacheServiceProvider.get(), jsonConverterProvider.get()));
      }
    }, hitStorageFacadeProvider);
    // The city local data source reads the city DAO through CityDaoFactory; the city facade and
    // the tour request facade below both take this same instance.
    this.cityLocalDataSourceProvider = (Provider) DoubleCheck.provider(CityLocalServiceFactory.create(CityDaoFactory.create(databaseModule, appDatabaseProvider)));
    // The city facade combines the local source with two network services, both built from the
    // references API provider.
    this.cityFacadeProvider = (Provider) DoubleCheck.provider(CityFacadeFactory.create(cityLocalDataSourceProvider, (Provider) CityNetworkServiceFactory.create(referencesApiProvider), (Provider) ClientCityNetworkServiceFactory.create(referencesApiProvider)));
    this.tourRequestFacadeProvider = DoubleCheck.provider(TourRequestFacadeFactory.create((Provider) TourRequestLocalServiceFactory.create(TourRequestDaoFactory.create(databaseModule, appDatabaseProvider)), cityLocalDataSourceProvider));
    this.countryRemoteServiceProvider = (Provider) DoubleCheck.provider(CountryNetworkServiceFactory.create(referencesApiProvider));
    // Inside the singleton's get(), a user policies service is built once from the cache and the
    // legal documents API and wrapped in UserPolicyRepository.
    this.userPolicySourceProvider = DoubleCheck.provider(new Provider<UserPolicySource>() {
      @Override
      public UserPolicySource get() {
        return new UserPolicyRepository(UserPoliciesServiceFactory.create(cacheServiceProvider, legalDocumentsApiProvider).get());
      }
    });
    this.triggerDispatcherProvider = (Provider) DoubleCheck.provider(CoreUseCaseFactory.create(triggerSourceProvider));
    // The notification handler uses NotificationDaoFactory.provide, the static form, so a null DAO
    // from the module fails its not-null check when the handler is first built.
    this.notificationHandlerProvider = DoubleCheck.provider(new Provider<NotificationHandler>() {
      @Override
      public NotificationHandler get() {
        return new NotificationHandlerImpl(contextProvider.get(), NotificationDaoFactory.provide(databaseModule, appDatabaseProvider.get()), linkActionBusProvider.get(), sessionControllerProvider.get());
      }
    });
    // The view-model factory is built fresh on every get(); see the field comment for what that
    // costs.
    this.assistedSavedStateViewModelFactoryProvider = new Provider<AssistedSavedStateViewModelFactory>() {
      @Override
      public AssistedSavedStateViewModelFactory get() {
        return new AssistedSavedStateViewModelFactory(mapOfClassOfAndAssistedViewModelFactoryOf());
      }
    };
  }

  /**
   * Interface method; the work is done in injectLevelTravelApp.
   */
  @Override
  public void inject(LevelTravelApp arg0) {
    injectLevelTravelApp(arg0);
  }

  /**
   * Fills the application's members. Each register call below receives either a shared singleton
   * or, for the two use cases, a newly built object.
   */
  private LevelTravelApp injectLevelTravelApp(LevelTravelApp instance) {
    // The application's injector covers every class in the map, so activities and fragments later
    // injected through it find their factory by class.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    TravelAppRegistrar.registerNetworkListener(instance, networkListenerProvider.get());
    // Building ConfigureAppUseCase here calls get() on its singleton providers, so those objects
    // are created during application injection rather than on first use elsewhere.
    TravelAppRegistrar.registerCoreUseCase(instance, configureAppUseCase());
    TravelAppRegistrar.registerCoreUseCaseListener(instance, firstLaunchUseCase());
    TravelAppRegistrar.registerNavigator(instance, sessionControllerProvider.get());
    // The event logger registered here is the same singleton the view-model factories read through
    // eventLoggerProvider.
    TravelAppRegistrar.registerCommonUseCase(instance, eventLoggerProvider.get());
    TravelAppRegistrar.registerService(instance, cacheServiceProvider.get());
    TravelAppRegistrar.registerPresenter(instance, deviceMetadataProvider.get());
    return instance;
  }

  /**
   * Builder used by factory(); each create call makes an independent component with its own
   * modules and singletons.
   */
  private static final class Factory implements AppComponent.Builder {
    @Override
    public AppComponent create(LevelTravelApp arg0) {
      // Fails fast on a null application, because the component would otherwise store null and
      // every Context it later handed out would be null.
      Preconditions.checkNotNull(arg0);
      return new DaggerAppComponent(new PresentationModule(), new DatabaseModule(), new NetworkModule(), arg0);
    }
  }

  /**
   * Tab hosts whose only injected member is DaggerFragment's own androidInjector, if any.
   */
  static final class HostFragmentSubcomponentFactory implements AndroidInjector.Factory<Fragment> {
    /**
     * Held so the injectors it creates can build a DispatchingAndroidInjector from this component
     * on every injection.
     */
    private final DaggerAppComponent appComponent;

    HostFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<Fragment> create(Fragment arg0) {
      // A null fragment fails here, before any injector is returned.
      Preconditions.checkNotNull(arg0);
      return new AndroidInjector<Fragment>() {
        @Override
        public void inject(Fragment instance) {
          // Hosts on base.BaseFragment (app.ui.host.ActivityFragmentHost) have no members of their own.
          if (instance instanceof dagger.android.support.DaggerFragment) {
            // Only DaggerFragment instances receive an injector; any other fragment passes through
            // unchanged. A new dispatching injector over the full map is built on each call.
            DaggerFragment_MembersInjector.injectAndroidInjector((dagger.android.support.DaggerFragment) instance, appComponent.dispatchingAndroidInjectorOfObject());
          }
        }
      };
    }
  }

  /**
   * Screens on ViewModelLayoutFragment whose only own member is the view-model factory.
   */
  static final class ViewModelLayoutFragmentSubcomponentFactory implements AndroidInjector.Factory<ViewModelLayoutFragment> {
    private final DaggerAppComponent appComponent;

    ViewModelLayoutFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Serves RalbeZaFragment, IntroFragment and CheckoutPaymentFragment, as keyed in the injector
     * map; create rejects null.
     */
    @Override
    public AndroidInjector<ViewModelLayoutFragment> create(ViewModelLayoutFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AndroidInjector<ViewModelLayoutFragment>() {
        @Override
        public void inject(ViewModelLayoutFragment instance) {
          // Gives the fragment its own dispatching injector, so fragments it hosts can be injected
          // through the same full map.
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
          // The fragment receives the provider, not a built factory, so the view-model factory and
          // its map are built only when the fragment calls get(), and again on each later call.
          instance.defaultViewModelFactory = appComponent.assistedSavedStateViewModelFactoryProvider;
        }
      };
    }
  }
}
