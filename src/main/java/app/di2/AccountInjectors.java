/*
 * Builds the object graphs of the account screens by hand from a DaggerAppComponent. One factory
 * serves only the sign-in fragment; the other serves several fragment types and dispatches on the
 * runtime type of the instance it injects. Both build presenters, facades and use cases fresh for
 * each injection from the component's providers. Screens that use view models get a copy of the
 * component's assisted factory map with their own entries added. Several collaborators come from
 * requireActivity or requireParentFragment, during injection or when a view model is created, so
 * the fragment must be attached by then. A static, synchronized cache keeps one download status
 * tracker per component.
 */
package app.di2;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import api.DalravelApi;
import api.OrderApi;
import api.PackageApi;
import app.binding2.OrderDetailsFragment;
import app.landatro.ui.LandaTroFragment;
import app.orders.details.OrderDetailsInteractor;
import app.storage2.NotificationStatePrefs;
import dagger.android.support.DaggerDialogFragment;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment;
import level.travel.presentation.user_story.auth.view.RegistrationFinishedDialog;
import level.travel.presentation.user_story.auth.view_model.RegistrationFinishedViewModel;
import host.factory.HostComponentFactory;
import level.travel.DownloadController;
import level.travel.EnabledFlag;
import level.travel.business_logic.facade.hotel.HotelPackageFacade;
import level.travel.business_logic.facade.order.OrderEditingFacade;
import level.travel.business_logic.service.client.ClientLocalService;
import level.travel.business_logic.service.hotel_package.HotelPackageNetworkService;
import level.travel.business_logic.service.order.OrderCancellationService;
import level.travel.business_logic.use_case.DalravelPhoneVerifierUseCase;
import level.travel.business_logic.use_case.auth.ChangePasswordUseCase;
import level.travel.business_logic.use_case.auth.CheckResetPasswordTokenUseCase;
import level.travel.business_logic.use_case.auth.ConfirmEmailUseCase;
import level.travel.business_logic.use_case.client.SendAttachmentUseCase;
import level.travel.business_logic.use_case.core.DownloadFileUseCase;
import level.travel.business_logic.use_case.notifications.NotificationsLoadUseCase;
import level.travel.business_logic.use_case.notifications.PrefsLastFetchTimeProvider;
import level.travel.business_logic.use_case.notifications.PrefsNotificationIdsProvider;
import level.travel.business_logic.use_case.notifications.PrefsNotificationsResetter;
import level.travel.business_logic.use_case.order.cancellation.CancellationReasonsUseCase;
import level.travel.business_logic.use_case.order.cancellation.OrderCancellationUseCase;
import level.travel.presentation.DownloadStatusTracker;
import level.travel.presentation.ViewModelLayoutFragment;
import level.travel.presentation.user_story.auth.password.view.PasswordChangingFragment;
import level.travel.presentation.user_story.auth.password.view_model.PasswordChangingViewModel;
import level.travel.presentation.user_story.client_profile.client_password_edit.ClientPasswordEditFragment;
import level.travel.presentation.user_story.client_profile.client_password_edit.ClientPasswordEditInteractor;
import level.travel.presentation.user_story.client_profile.client_password_edit.ClientPasswordEditRouter;
import level.travel.presentation.user_story.client_profile.client_password_edit.ClientPasswordEditScreenViewModel;
import level.travel.presentation.user_story.client_profile.client_profile_edit.ClientPasswordEditPresenter;
import level.travel.presentation.user_story.client_profile.client_profile_edit.ClientProfileEditFragment;
import level.travel.presentation.user_story.client_profile.client_profile_edit.ClientProfileEditInteractor;
import level.travel.presentation.user_story.client_profile.client_profile_edit.ClientProfileEditPresenter;
import level.travel.presentation.user_story.client_profile.client_profile_edit.ClientProfileEditRouter;
import level.travel.presentation.user_story.client_profile.client_profile_edit.ClientProfileEditScreenViewModel;
import level.travel.presentation.user_story.client_profile.host.view.ClientProfileHostFragment;
import level.travel.presentation.user_story.client_profile.notifications.NotificationsFragment;
import level.travel.presentation.user_story.client_profile.notifications.NotificationsFragmentRouter;
import level.travel.presentation.user_story.client_profile.notifications.NotificationsViewModel;
import level.travel.presentation.user_story.client_profile.order_changing.OrderChangingFragment;
import level.travel.presentation.user_story.client_profile.order_changing.OrderChangingFragmentInjector;
import level.travel.presentation.user_story.client_profile.order_changing.cancellation.OrderCancellationViewModel;
import level.travel.presentation.user_story.client_profile.order_details.presenter.OrderDetailsPresenterFactory;
import level.travel.presentation.user_story.client_profile.order_details.presenter.OrderDetailsPresenterState;
import level.travel.presentation.user_story.client_profile.order_details.view_model.OrderDetailsScreenViewModel;
import level.travel.presentation.user_story.client_profile.order_documents.FenvoTraFragment;
import level.travel.presentation.user_story.client_profile.order_documents.FenvoTraViewModel;
import level.travel.presentation.user_story.client_profile.order_documents.FragmentFenvoTraRouter;
import level.travel.presentation.user_story.client_profile.order_feed.DalravelUseCase;
import level.travel.presentation.user_story.client_profile.order_feed.DalravelUseCaseFactory;
import level.travel.presentation.user_story.client_profile.order_feed.FragmentLandaTroNavigator;
import level.travel.presentation.user_story.client_profile.order_feed.interactor.LandaTroInteractorFactory;
import level.travel.presentation.user_story.client_profile.order_feed.presenation.LandaTroPresenterFactory;
import level.travel.presentation.user_story.client_profile.order_feed.view_model.LandaTroScreenViewModel;
import level.travel.presentation.user_story.popup.chooser.FragmentOptionChooser;
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.DalravelCreditViewModel;
import navigation.LandaTroRouter;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.push.PushTokenRepository;
import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;
import level.travel.business_logic.facade.client.ClientFacade;
import level.travel.business_logic.facade.wish_list.WishListFacade;
import level.travel.business_logic.facade.wish_list.WishListFacadeFactory;
import level.travel.business_logic.service.google_auth.SmartLockPasswordSavingService;
import level.travel.business_logic.use_case.auth.EmailExistsUseCase;
import level.travel.business_logic.use_case.auth.LoginUseCase;
import level.travel.business_logic.use_case.auth.PhoneExistsUseCase;
import level.travel.business_logic.use_case.auth.RefreshWishListUseCase;
import level.travel.business_logic.use_case.auth.RegistrationUseCase;
import level.travel.business_logic.use_case.auth.RestorePasswordUseCase;
import level.travel.business_logic.use_case.auth.SavePasswordUseCase;
import level.travel.network.NetworkModule;
import level.travel.network.PromoServiceFactory;
import level.travel.presentation.user_story.auth.DefaultMailAppResolver;
import level.travel.presentation.user_story.auth.router.AuthFragmentRouter;
import level.travel.presentation.user_story.auth.router.AuthNavigator;
import level.travel.presentation.user_story.auth.router.IAuthNavigation;
import level.travel.presentation.user_story.auth.sms.SmsConfirmationFragment;
import level.travel.presentation.user_story.auth.sms.view_model.SmsConfirmationModule;
import level.travel.presentation.user_story.auth.sms.view_model.SmsConfirmationModuleProvider;
import level.travel.presentation.user_story.auth.sms.view_model.SmsConfirmationResultViewModel;
import level.travel.presentation.user_story.auth.sms.view_model.SmsConfirmationViewModel;
import level.travel.business_logic.service.sms.SmsRetriever;
import level.travel.business_logic.use_case.auth.ConfirmPhoneUseCase;
import level.travel.business_logic.use_case.auth.SendSmsCodeUseCase;
import level.travel.presentation.user_story.auth.view.AuthFragment;
import level.travel.presentation.user_story.auth.view.AuthFragmentMembersInjector;
import level.travel.presentation.user_story.auth.view_model.CheckEmailViewModel;
import level.travel.presentation.user_story.auth.view_model.CheckEmailViewModelFactory;
import level.travel.presentation.user_story.auth.view_model.CheckEmailViewModelProvider;
import level.travel.presentation.user_story.auth.view_model.LoginViewModel;
import level.travel.presentation.user_story.auth.view_model.LoginViewModelFactory;
import level.travel.presentation.user_story.auth.view_model.LoginViewModelProvider;
import level.travel.presentation.user_story.auth.view_model.PasswordViewModel;
import level.travel.presentation.user_story.auth.view_model.PasswordViewModelFactory;
import level.travel.presentation.user_story.auth.view_model.PasswordViewModelProvider;
import level.travel.presentation.user_story.auth.view_model.RegistrationViewModel;
import level.travel.presentation.user_story.auth.view_model.RegistrationViewModelFactory;
import level.travel.presentation.user_story.auth.view_model.RegistrationViewModelProvider;
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListViewModel;
import viewmodel.assisted.AssistedSavedStateViewModelFactory;
import viewmodel.assisted.AssistedViewModelFactory;
import wishlist.WishListLocalService;
import wishlist.WishListNetworkService;

/**
 * Injectors of the account part, in the form Dagger generates them for AppComponent's
 * AndroidInjector subcomponents. The sign-in screen's view models share the fragment's
 * IAuthNavigation, so the fragment gets its own view-model map on top of the application's.
 */
final class AccountInjectors {
  /**
   * Only holds the nested injector classes and the shared download cache; it is not instantiated.
   */
  private AccountInjectors() {
  }

  /**
   * Each create call builds a new AuthFragmentSubcomponentImpl, so the navigator and the activity
   * lookup belong to that one fragment instance.
   */
  static final class AuthFragmentSubcomponentFactory implements AndroidInjector.Factory<AuthFragment> {
    private final DaggerAppComponent appComponent;

    AuthFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<AuthFragment> create(AuthFragment arg0) {
      // A null fragment fails here with NullPointerException, before any router or navigator is
      // built around it.
      Preconditions.checkNotNull(arg0);
      return new AuthFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  static final class AuthFragmentSubcomponentImpl implements AndroidInjector<AuthFragment> {
    private final DaggerAppComponent appComponent;

    /**
     * Backed by InstanceFactory, so every get() returns the one AuthNavigator made in the
     * constructor; the fragment and the login, password and registration view models all receive
     * the same navigation object.
     */
    private final Provider<IAuthNavigation> navigationProvider;

    /**
     * A method reference, not a stored activity: each get() calls requireActivity on the fragment,
     * which throws IllegalStateException if the fragment is not attached at that moment.
     */
    private final Provider<Activity> activityProvider;

    private AuthFragmentSubcomponentImpl(DaggerAppComponent appComponent, AuthFragment fragment) {
      this.appComponent = appComponent;
      // Built eagerly, once per subcomponent, with a router that wraps this fragment.
      this.navigationProvider = InstanceFactory.<IAuthNavigation>create(new AuthNavigator(new AuthFragmentRouter(fragment)));
      this.activityProvider = fragment::requireActivity;
    }

    /**
     * No caching: each call builds a new ClientFacade over what the component's client service,
     * local service and feature repository providers return, so each use case below gets its own
     * facade.
     */
    private ClientFacade clientFacade() {
      return new ClientFacade(appComponent.clientServiceProvider.get(), appComponent.clientLocalServiceProvider.get(), appComponent.clientFeatureRepositoryProvider.get());
    }

    /**
     * Each call builds the whole chain anew, including a fresh NetworkModule, wiring the network
     * side to the current server source and the local side to the cache service.
     */
    private WishListFacade wishListFacade() {
      return WishListFacadeFactory.newInstance(new WishListNetworkService(PromoServiceFactory.newInstance(new NetworkModule(), appComponent.serverSourceProvider.get())), new WishListLocalService(appComponent.cacheServiceProvider.get()));
    }

    /**
     * Calls clientFacade and wishListFacade, so each login use case carries two new facades; the
     * login and password view models reach it through this::loginUseCase.
     */
    private LoginUseCase loginUseCase() {
      return new LoginUseCase(clientFacade(), appComponent.networkListenerProvider.get(), wishListFacade(), new PushTokenRepository(appComponent.cacheServiceProvider.get()));
    }

    /**
     * Scoped to the activity through ViewModelProvider, so screens of the same activity share one
     * WishListViewModel; the activity must be a FragmentActivity or the cast throws
     * ClassCastException.
     */
    private WishListViewModel wishListViewModel() {
      return new ViewModelProvider((androidx.fragment.app.FragmentActivity) activityProvider.get()).get(WishListViewModel.class);
    }

    /**
     * Starts from a copy of the application map, so the puts below leave the component's own map
     * unchanged, and adds six sign-in entries; a put replaces any application entry for the same
     * class. Use cases are passed as lambdas or method references, so they are only built when the
     * matching view model is created.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends ViewModel>, AssistedViewModelFactory<? extends ViewModel>> viewModelFactories() {
      Map<Class<? extends ViewModel>, AssistedViewModelFactory<? extends ViewModel>> map = new HashMap<>(appComponent.mapOfClassOfAndAssistedViewModelFactoryOf());
      // The provider's get() runs now, while the map is built, to obtain the assisted factory; the
      // raw casts bridge its generic type to the map's value type.
      map.put(LoginViewModel.class, (AssistedViewModelFactory) LoginViewModelProvider.create(LoginViewModelFactory.create((Provider) appComponent.contextProvider, () -> new EmailExistsUseCase(clientFacade(), appComponent.networkListenerProvider.get()), () -> new PhoneExistsUseCase(clientFacade(), appComponent.networkListenerProvider.get()), this::loginUseCase, appComponent.eventLoggerProvider, appComponent.resourceProvider, navigationProvider)).get());
      // The refresh and smart-lock saving suppliers read activityProvider only when they are
      // invoked, not while the map is built.
      map.put(PasswordViewModel.class, (AssistedViewModelFactory) PasswordViewModelProvider.create(PasswordViewModelFactory.create(() -> new RestorePasswordUseCase(appComponent.networkListenerProvider.get(), clientFacade()), navigationProvider, this::loginUseCase, () -> new RefreshWishListUseCase(wishListFacade(), wishListViewModel()), () -> new SavePasswordUseCase(new SmartLockPasswordSavingService(activityProvider.get())), appComponent.eventLoggerProvider, appComponent.resourceProvider)).get());
      map.put(RegistrationViewModel.class, (AssistedViewModelFactory) RegistrationViewModelProvider.create(RegistrationViewModelFactory.create(() -> new RegistrationUseCase(clientFacade(), appComponent.networkListenerProvider.get(), wishListFacade(), new PushTokenRepository(appComponent.cacheServiceProvider.get()), appComponent.clientServiceProvider.get()), appComponent.eventLoggerProvider, navigationProvider, appComponent.resourceProvider)).get());
      map.put(CheckEmailViewModel.class, (AssistedViewModelFactory) CheckEmailViewModelProvider.create(CheckEmailViewModelFactory.create(() -> new DefaultMailAppResolver(appComponent.contextProvider.get()), appComponent.eventLoggerProvider)).get());
      map.put(SmsConfirmationResultViewModel.class, (AssistedViewModelFactory) SmsConfirmationModuleProvider.create(SmsConfirmationModule.create()).get());
      // An inline assisted factory: each SmsConfirmationViewModel made from it gets its own use
      // cases, a login use case from loginUseCase and an SmsRetriever over the activity read at
      // that time.
      map.put(SmsConfirmationViewModel.class, (AssistedViewModelFactory<SmsConfirmationViewModel>) handle -> new SmsConfirmationViewModel(handle,
          new SendSmsCodeUseCase(clientFacade()), new ConfirmPhoneUseCase(clientFacade()), loginUseCase(), new SmsRetriever(activityProvider.get()),
          new CheckoutInjectors.CheckoutFragmentFactory(appComponent, null).checkoutUseCase(), appComponent.resourceProvider.get(),
          appComponent.sessionControllerProvider.get(), appComponent.applicationScopeProvider.get(), appComponent.eventLoggerProvider.get()));
      return map;
    }

    @Override
    public void inject(AuthFragment arg0) {
      DaggerFragment_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorOfObject());
      // The fragment receives the same navigator as the view models in the map, so both drive one
      // router.
      AuthFragmentMembersInjector.injectNavigation(arg0, navigationProvider.get());
      // InstanceFactory wraps one AssistedSavedStateViewModelFactory, so every read returns the
      // same factory; a second inject call replaces it with a fresh factory and map.
      arg0.defaultViewModelFactory = InstanceFactory.create(new AssistedSavedStateViewModelFactory(viewModelFactories()));
    }
  }

  /**
   * The screens of the orders tab (the order feed and what it opens) and the password reset
   * screen of the e-mail link, each with the presenter or view models its module would give it.
   */
  static final class AccountScreenFactory implements AndroidInjector.Factory<Fragment> {
    /**
     * Shared by every injector this factory returns and passed to downloads as its cache key.
     */
    private final DaggerAppComponent app;

    AccountScreenFactory(DaggerAppComponent appComponent) {
      this.app = appComponent;
    }

    /**
     * arg0 is only checked for null; the returned injector acts on the object given to its inject
     * method, so one injector can serve any of the types below.
     */
    @Override
    public AndroidInjector<Fragment> create(Fragment arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> {
        // Any DaggerFragment gets the application's dispatching injector first, so a screen that
        // also matches a branch below receives both.
        if (instance instanceof DaggerFragment) {
          DaggerFragment_MembersInjector.injectAndroidInjector((DaggerFragment) instance, app.dispatchingAndroidInjectorOfObject());
        }
        // Only the first matching branch runs; an instance of none of the listed types gets just
        // the DaggerFragment step above, or nothing if it is not a DaggerFragment.
        if (instance instanceof LandaTroFragment) inject((LandaTroFragment) instance);
        else if (instance instanceof OrderDetailsFragment) inject((OrderDetailsFragment) instance);
        else if (instance instanceof ClientProfileEditFragment) inject((ClientProfileEditFragment) instance);
        else if (instance instanceof ClientPasswordEditFragment) inject((ClientPasswordEditFragment) instance);
        else if (instance instanceof NotificationsFragment) viewModels((NotificationsFragment) instance, NotificationsViewModel.class, handle -> {
          // One preferences object per view model, shared by the last-fetch, ids and resetter
          // providers so they read and write the same store.
          NotificationStatePrefs prefs = new NotificationStatePrefs(app.contextProvider.get());
          // Built inside the assisted factory, so the router and use cases exist only once the
          // fragment asks for the view model.
          return new NotificationsViewModel(new NotificationsFragmentRouter((NotificationsFragment) instance), new NotificationsLoadUseCase(clientFacade()),
              new PrefsLastFetchTimeProvider(prefs), new PrefsNotificationIdsProvider(prefs), new PrefsNotificationsResetter(prefs), handle);
        });
        else if (instance instanceof FenvoTraFragment) viewModels((FenvoTraFragment) instance, FenvoTraViewModel.class, handle ->
            new FenvoTraViewModel(new FragmentFenvoTraRouter(instance), app.resourceProvider.get(), app.analyticsTrackerProvider.get(),
                new DownloadFileUseCase(app.contextProvider.get(), downloads(app)), downloads(app), handle));
        else if (instance instanceof OrderChangingFragment) {
          // The log-events member is set during injection, before the view-model factory is
          // installed; the cancellation view model itself is built later, on demand.
          OrderChangingFragmentInjector.injectLogEvents((OrderChangingFragment) instance, app.eventLoggerProvider.get());
          // One facade per injection, captured by the lambda below and shared by the cancellation
          // and reasons use cases; the OrderApi comes from the server source current at injection
          // time.
          OrderEditingFacade orders = new OrderEditingFacade(new OrderCancellationService(app.referencesApiProvider.get(), app.serverSourceProvider.get().produce(OrderApi.class)));
          // FragmentOptionChooser reads requireActivity only when the view model is created, so
          // the fragment must be attached then.
          viewModels((OrderChangingFragment) instance, OrderCancellationViewModel.class, handle -> new OrderCancellationViewModel(handle,
              new SendAttachmentUseCase(app.clientServiceProvider.get(), app.sessionControllerProvider.get()),
              new OrderCancellationUseCase(orders, app.sessionControllerProvider.get()), app.resourceProvider.get(),
              new FragmentOptionChooser(instance.requireActivity()), new CancellationReasonsUseCase(orders), app.cacheServiceProvider.get(),
              app.eventLoggerProvider.get()));
        }
        else if (instance instanceof RegistrationFinishedDialog) {
          // The DaggerFragment step above covers DaggerFragment; this dialog gets the dispatching
          // injector through DaggerDialogFragment's members injector instead.
          DaggerDialogFragment_MembersInjector.injectAndroidInjector((DaggerDialogFragment) instance, app.dispatchingAndroidInjectorOfObject());
          // Same pattern as viewModels, written inline: a copy of the application map with one
          // entry added for RegistrationFinishedViewModel.
          Map<Class<? extends ViewModel>, AssistedViewModelFactory<? extends ViewModel>> map = new HashMap<>(app.mapOfClassOfAndAssistedViewModelFactoryOf());
          map.put(RegistrationFinishedViewModel.class, (AssistedViewModelFactory<RegistrationFinishedViewModel>) handle -> new RegistrationFinishedViewModel(handle,
              new DefaultMailAppResolver(app.contextProvider.get()), app.eventLoggerProvider.get(), app.sessionControllerProvider.get()));
          // Built once per injection; the lambda hands back this same factory on every read.
          AssistedSavedStateViewModelFactory screen = new AssistedSavedStateViewModelFactory(map);
          ((RegistrationFinishedDialog) instance).defaultViewModelFactory = () -> screen;
        }
        else if (instance instanceof SmsConfirmationFragment) viewModels((SmsConfirmationFragment) instance, SmsConfirmationViewModel.class, handle ->
            new SmsConfirmationViewModel(handle, new SendSmsCodeUseCase(clientFacade()), new ConfirmPhoneUseCase(clientFacade()),
                new LoginUseCase(clientFacade(), app.networkListenerProvider.get(), wishListFacade(), new PushTokenRepository(app.cacheServiceProvider.get())),
                new SmsRetriever(instance.requireActivity()), new CheckoutInjectors.CheckoutFragmentFactory(app, null).checkoutUseCase(), app.resourceProvider.get(),
                app.sessionControllerProvider.get(), app.applicationScopeProvider.get(), app.eventLoggerProvider.get()));
        else if (instance instanceof PasswordChangingFragment) viewModels((PasswordChangingFragment) instance, PasswordChangingViewModel.class, handle ->
            new PasswordChangingViewModel(handle, new CheckResetPasswordTokenUseCase(clientFacade()), new ChangePasswordUseCase(clientFacade()),
                new ConfirmEmailUseCase(clientFacade()), new RestorePasswordUseCase(app.networkListenerProvider.get(), clientFacade()),
                new SavePasswordUseCase(new SmartLockPasswordSavingService(instance.requireActivity())), app.sessionControllerProvider.get()));
      };
    }

    /**
     * clientFacade and hotelPackages are called separately for the interactor and for credit, so
     * the two hold different facade instances. The prefs object feeds only the last-fetch and ids
     * providers; unlike the notifications screen, no resetter is built.
     */
    private void inject(LandaTroFragment fragment) {
      NotificationStatePrefs prefs = new NotificationStatePrefs(app.contextProvider.get());
      // credit(fragment) calls requireActivity right away, so the feed fragment must be attached
      // when injected; its download use case gets the same tracker as the documents screen for
      // this component.
      fragment.setPresenter(LandaTroPresenterFactory.newInstance(fragment,
          LandaTroInteractorFactory.newInstance(clientFacade(), app.analyticsTrackerProvider.get(), hotelPackages(), PaymentInjectors.credits(app), app.eventLoggerProvider.get()),
          new LandaTroScreenViewModel(app.resourceProvider.get()), new LandaTroRouter(fragment), app.intStateHolderProvider.get(),
          app.networkListenerProvider.get(), credit(fragment), new NotificationsLoadUseCase(clientFacade()),
          new PrefsLastFetchTimeProvider(prefs), new PrefsNotificationIdsProvider(prefs), app.sessionControllerProvider.get(),
          new DownloadFileUseCase(app.contextProvider.get(), downloads(app)), app.resourceProvider.get()));
    }

    private void inject(OrderDetailsFragment fragment) {
      // Each injection gets a new OrderDetailsPresenterState and a screen view model given
      // EnabledFlag(false); credit(fragment) reads the activity during injection.
      fragment.setPresenter(OrderDetailsPresenterFactory.newInstance(fragment, new OrderDetailsInteractor(clientFacade(), app.analyticsTrackerProvider.get()),
          new OrderDetailsScreenViewModel(app.resourceProvider.get(), new EnabledFlag(false)), new app.navigation2.FragmentNavigator(fragment),
          new OrderDetailsPresenterState(), app.intStateHolderProvider.get(), app.networkListenerProvider.get(), credit(fragment), app.eventLoggerProvider.get()));
    }

    private void inject(ClientProfileEditFragment fragment) {
      // The parent must be a ClientProfileHostFragment: requireParentFragment throws
      // IllegalStateException without a parent, and the cast throws ClassCastException for any
      // other type. The wish-list view model is activity-scoped and shared with other screens of
      // that activity.
      fragment.setPresenter(new ClientProfileEditPresenter(new ClientProfileEditInteractor(clientFacade(), wishListFacade()),
          new ClientProfileEditRouter(fragment, HostComponentFactory.INSTANCE.createClientProfilePresenter((ClientProfileHostFragment) fragment.requireParentFragment())),
          new ClientProfileEditScreenViewModel(), app.eventLoggerProvider.get(), fragment, app.networkListenerProvider.get(), app.resourceProvider.get(),
          new ViewModelProvider(fragment.requireActivity()).get(WishListViewModel.class)));
    }

    private void inject(ClientPasswordEditFragment fragment) {
      // Builds one client facade for the interactor; the fragment itself goes to both the router
      // and the presenter.
      fragment.setPresenter(new ClientPasswordEditPresenter(new ClientPasswordEditInteractor(clientFacade()), new ClientPasswordEditRouter(fragment),
          new ClientPasswordEditScreenViewModel(), app.networkListenerProvider.get(), fragment));
    }

    /** The screen's view-model factory: the application's map and the screen's own view model. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private <V extends ViewModel> void viewModels(ViewModelLayoutFragment fragment, Class<V> type, AssistedViewModelFactory<? extends V> factory) {
      // Copying keeps the component's map unchanged; if the application already maps type, the
      // screen's factory replaces it. With ten application entries and a new type, the screen sees
      // eleven.
      Map<Class<? extends ViewModel>, AssistedViewModelFactory<? extends ViewModel>> map = new HashMap<>(app.mapOfClassOfAndAssistedViewModelFactoryOf());
      map.put(type, factory);
      AssistedSavedStateViewModelFactory screen = new AssistedSavedStateViewModelFactory(map);
      // The lambda returns the one factory built here, so every read of defaultViewModelFactory
      // yields the same instance until the next injection.
      fragment.defaultViewModelFactory = () -> screen;
    }

    /** The credit rows of the feed and of an order: DalravelUseCase over the screen's navigator. */
    private DalravelUseCase credit(Fragment fragment) {
      // Produced once per call and used only by the phone verifier; the local client service is
      // cast to ClientLocalService, so the provider must return that class.
      DalravelApi api = app.serverSourceProvider.get().produce(DalravelApi.class);
      // The navigator, download controller and credit view model are built from this fragment
      // during injection; the view model is activity-scoped, so fragments of one activity share
      // one DalravelCreditViewModel.
      return DalravelUseCaseFactory.newInstance(new FragmentLandaTroNavigator(fragment), PaymentInjectors.credits(app),
          new DownloadController(fragment.requireActivity()), clientFacade(), hotelPackages(),
          new ViewModelProvider(fragment.requireActivity()).get(DalravelCreditViewModel.class),
          new DalravelPhoneVerifierUseCase(api, (ClientLocalService) app.clientLocalServiceProvider.get()));
    }

    /**
     * Same construction as the sign-in subcomponent's clientFacade; each call makes a new facade.
     */
    private ClientFacade clientFacade() {
      return new ClientFacade(app.clientServiceProvider.get(), app.clientLocalServiceProvider.get(), app.clientFeatureRepositoryProvider.get());
    }

    /**
     * Each call builds a new NetworkModule and new wish-list services, as in the sign-in
     * subcomponent.
     */
    private WishListFacade wishListFacade() {
      return WishListFacadeFactory.newInstance(new WishListNetworkService(PromoServiceFactory.newInstance(new NetworkModule(), app.serverSourceProvider.get())), new WishListLocalService(app.cacheServiceProvider.get()));
    }

    /**
     * Each call creates a fresh HotelPackageFacade, reading the search API, a PackageApi from the
     * current server source and the session controller at call time.
     */
    private HotelPackageFacade hotelPackages() {
      return new HotelPackageFacade(new HotelPackageNetworkService(app.searchApiProvider.get(),
          app.serverSourceProvider.get().produce(PackageApi.class), app.sessionControllerProvider.get()));
    }
  }

  /**
   * The component the cached tracker was built for; static, so it spans all factories and
   * subcomponents.
   */
  private static DaggerAppComponent downloadsOwner;

  /**
   * The cached tracker, replaced whenever downloads is called with a different component.
   */
  private static DownloadStatusTracker downloads;

  /** One download status store per application graph: the worker's downloads and the documents screen share it. */
  static synchronized DownloadStatusTracker downloads(DaggerAppComponent app) {
    // Compared by reference: calls with component A return one tracker, a call with B builds a new
    // one, and a later call with A builds yet another, since only the latest owner is kept.
    // Synchronization stops two threads from building separate trackers for the same component, so
    // the documents screen's use case and view model and the feed's download use case share one
    // tracker.
    if (downloadsOwner != app) {
      downloadsOwner = app;
      // Built from a new PresentationModule and the component's context; the previous tracker is
      // dropped, not reused.
      downloads = DownloadStatusTrackerFactory.provide(new PresentationModule(), app.contextProvider.get());
    }
    return downloads;
  }
}
