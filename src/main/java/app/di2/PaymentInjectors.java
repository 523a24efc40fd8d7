/*
 * Builds the AndroidInjector factories for the payment host, the screens nested in it, the payment
 * methods screen and the credit form, wiring each one from the DaggerAppComponent's providers.
 * Each factory null-checks its argument and returns a lambda that first sets the dispatching
 * injector, then the presenter or the default view-model factory. Screens nested in the host
 * record their ViewModelStore in the static SHOWN map when injected. The view models built for
 * them navigate through a proxy that resolves, at each call, the fragment SHOWN holds for that
 * store and walks up to its PaymentFragment2. So a screen must be injected before its view models
 * navigate, and it must sit under the payment host.
 */
package app.di2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.WeakHashMap;
import app.payment.PaymentFragment2;
import app.payment.PaymentPresenterImpl;
import app.storage2.RateAppPrefs;
import dagger.android.AndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import googlepay.GooglePayFacade;
import androidx.lifecycle.ViewModelProvider;
import api.DalravelApi;
import api.QualavelApi;
import app.di.DalravelModule;
import app.qualavel.QualavelRequesterImpl;
import dalravel.DalravelCreditServiceAdapter;
import level.travel.DownloadController;
import level.travel.business_logic.service.client.ClientLocalService;
import level.travel.business_logic.service.dalravel.DalravelNetworkService;
import level.travel.business_logic.use_case.DalravelPhoneVerifierUseCase;
import level.travel.business_logic.use_case.QualavelUseCase;
import level.travel.network.NetworkModule;
import level.travel.presentation.user_story.payment.modules.payment_methods.interactor.PaymentMethodsInteractorFactory;
import level.travel.presentation.user_story.payment.modules.payment_methods.presenter.PaymentMethodsPresenterFactory;
import level.travel.presentation.user_story.payment.modules.payment_methods.presenter.PaymentMethodsPresenterStateFactory;
import level.travel.presentation.user_story.payment.modules.payment_methods.view_model.PaymentMethodsScreenViewModelFactory;
import level.travel.presentation.user_story.tour_feed.modules.dalravel.interactor.DalravelInteractor;
import level.travel.presentation.user_story.tour_feed.modules.dalravel.presenter.DalravelPresenterFactory;
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.DalravelCreditViewModel;
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.DalravelFragment;
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.DalravelFragmentMembersInjector;
import paymentmethods.PaymentMethodsView;
import api.OrderApi;
import java.util.Map;
import level.travel.business_logic.facade.order.OrderFacadeApi;
import level.travel.business_logic.facade.order.OrderFacadeFactory;
import level.travel.business_logic.service.order.BookingToOrderRequestMapper;
import level.travel.business_logic.service.order.OrderServiceFactory;
import javax.inject.Provider;
import level.travel.business_logic.facade.client.ClientFacadeFactory;
import level.travel.business_logic.service.google_pay.GooglePayService;
import level.travel.business_logic.use_case.payment.GooglePayCheckoutUseCase;
import level.travel.business_logic.use_case.payment.GooglePayPaymentUseCase;
import level.travel.business_logic.use_case.payment.LoadOrderUseCaseFactory;
import level.travel.business_logic.use_case.payment.PaymentCheck3dsUseCaseFactory;
import level.travel.business_logic.use_case.payment.PaymentCreateUseCaseFactory;
import level.travel.business_logic.use_case.payment.PaymentPay3dsUseCaseFactory;
import level.travel.business_logic.use_case.payment.PaymentPrepareNativeUseCaseFactory;
import level.travel.business_logic.use_case.payment.PaymentUseCaseFactory;
import level.travel.presentation.ViewModelFragment;
import level.travel.presentation.ViewModelLayoutFragment;
import level.travel.presentation.user_story.payment.modules.auth.PaymentAuthViewModel;
import level.travel.presentation.user_story.payment.modules.auth.PaymentAuthViewModelFactory;
import level.travel.presentation.user_story.payment.modules.auth.PaymentAuthViewModelProvider;
import level.travel.presentation.user_story.payment.modules.confirmation.PaymentViewModel;
import level.travel.presentation.user_story.payment.modules.confirmation.PaymentViewModelFactory;
import level.travel.presentation.user_story.payment.modules.confirmation.PaymentViewModelProvider;
import level.travel.presentation.user_story.payment.modules.google_pay.GooglePayViewModel;
import level.travel.presentation.user_story.payment.modules.google_pay.GooglePayViewModelFactory;
import level.travel.presentation.user_story.payment.modules.google_pay.GooglePayViewModelProvider;
import level.travel.presentation.user_story.payment.modules.router.PaymentNavigator;
import level.travel.presentation.user_story.payment.modules.router.PaymentRouter;
import payments.PaymentFacade;
import viewmodel.assisted.AssistedSavedStateViewModelFactory;
import viewmodel.assisted.AssistedViewModelFactory;

/**
 * Injectors of the payment part, in the form Dagger generates them for AndroidInjector
 * subcomponents: the payment host and the screens it opens as its children (card payment with its
 * 3-D Secure dialog, Google Pay). The screens' view models navigate through the router of the host
 * they sit in. DaggerAppComponent puts each factory into its dispatching map.
 */
final class PaymentInjectors {
  /**
   * Private constructor: the class only groups the nested factories and static helpers, so it is
   * never instantiated.
   */
  private PaymentInjectors() {
  }

  /** The payment host: its presenter picks the payment screen and opens it through the host's router. */
  static final class PaymentHostSubcomponentFactory implements AndroidInjector.Factory<PaymentFragment2> {
    /**
     * The application graph whose providers and dispatching injector the returned lambda reads
     * each time it runs.
     */
    private final DaggerAppComponent appComponent;

    PaymentHostSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<PaymentFragment2> create(PaymentFragment2 arg0) {
      // arg0 is only null-checked; the lambda works on the instance it is later given.
      Preconditions.checkNotNull(arg0);
      return instance -> {
        // The dispatching injector is set before the presenter so the host can inject its child
        // screens through the same map.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
        // A new PaymentRouter is built on this very fragment, so the presenter opens screens
        // inside this host; each injection replaces the previous presenter.
        instance.presenter = new PaymentPresenterImpl(new PaymentRouter(instance));
      };
    }
  }

  /** A screen inside the payment host (a ViewModelLayoutFragment, or the 3-D Secure dialog). */
  static final class PaymentScreenSubcomponentFactory implements AndroidInjector.Factory<Fragment> {
    private final DaggerAppComponent appComponent;

    PaymentScreenSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<Fragment> create(Fragment arg0) {
      // As in the host factory, only the null check uses arg0.
      Preconditions.checkNotNull(arg0);
      return instance -> {
        // The fragment is recorded under its ViewModelStore. A recreated screen keeps the same
        // store, so its injection overwrites the entry and the router proxy follows the new
        // fragment. The weak map key and WeakReference value do not keep the store or the fragment
        // alive.
        SHOWN.put(instance.getViewModelStore(), new WeakReference<>(instance));
        // The provider is lazy: each get() calls viewModelFactory and builds a fresh map of
        // view-model factories; nothing is built at injection time.
        Provider<AssistedSavedStateViewModelFactory> factory = () -> viewModelFactory(appComponent, instance);
        // Dialog screens use the ViewModelFragment field set. Every other fragment is cast to
        // ViewModelLayoutFragment, so this injector applies only to those two types; any other
        // Fragment throws ClassCastException here.
        if (instance instanceof ViewModelFragment) {
          DaggerDialogFragment_MembersInjector.injectAndroidInjector((ViewModelFragment) instance, appComponent.dispatchingAndroidInjectorOfObject());
          ((ViewModelFragment) instance).defaultViewModelFactory = factory;
        } else {
          // The layout screen takes its injector through DaggerFragment's member injector rather
          // than DaggerDialogFragment's, matching its base class.
          DaggerFragment_MembersInjector.injectAndroidInjector((ViewModelLayoutFragment) instance, appComponent.dispatchingAndroidInjectorOfObject());
          ((ViewModelLayoutFragment) instance).defaultViewModelFactory = factory;
        }
      };
    }
  }

  /** The payment methods screen: the order's methods from its API, the chosen one opened by the host's router. */
  static final class PaymentMethodsSubcomponentFactory implements AndroidInjector.Factory<PaymentMethodsView> {
    private final DaggerAppComponent appComponent;

    PaymentMethodsSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<PaymentMethodsView> create(PaymentMethodsView arg0) {
      Preconditions.checkNotNull(arg0);
      // A local copy for the lambda to capture, read whenever the injector runs.
      DaggerAppComponent app = appComponent;
      return instance -> {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, app.dispatchingAndroidInjectorOfObject());
        // GooglePayService takes the screen's activity, so the injector must run while the
        // fragment is attached; otherwise requireActivity throws IllegalStateException.
        GooglePayFacade googlePay = new GooglePayFacade(new GooglePayService(instance.requireActivity()), app.paymentApiProvider.get(), app.cacheServiceProvider.get(), app.jsonConverterProvider.get());
        // The interactor combines the order facade, the credit adapter, a new ClientFacade and the
        // Google Pay facade. The router is built on host(instance), so injecting a methods screen
        // outside a PaymentFragment2 throws IllegalStateException.
        instance.presenter = PaymentMethodsPresenterFactory.newInstance(instance,
            PaymentMethodsInteractorFactory.newInstance((OrderFacadeApi) orderFacade(app).get(), credits(app),
                ClientFacadeFactory.newInstance(app.clientServiceProvider.get(), app.clientLocalServiceProvider.get(), app.clientFeatureRepositoryProvider.get()), googlePay),
            PaymentMethodsScreenViewModelFactory.newInstance(app.resourceProvider.get()), new PaymentRouter(host(instance)),
            PaymentMethodsPresenterStateFactory.newInstance());
      };
    }
  }

  /** The credit form: opened by the payment host's router or from the orders feed. */
  static final class DalravelSubcomponentFactory implements AndroidInjector.Factory<DalravelFragment> {
    private final DaggerAppComponent appComponent;

    DalravelSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<DalravelFragment> create(DalravelFragment arg0) {
      Preconditions.checkNotNull(arg0);
      DaggerAppComponent app = appComponent;
      return instance -> {
        // Every dependency of the credit form is built anew on each injection; only the providers'
        // values come from the application graph.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, app.dispatchingAndroidInjectorOfObject());
        DalravelModule module = new DalravelModule();
        // One DalravelApi instance serves both the network service and the phone verifier below.
        DalravelApi api = app.serverSourceProvider.get().produce(DalravelApi.class);
        ClientLocalService local = (ClientLocalService) app.clientLocalServiceProvider.get();
        NetworkModule network = new NetworkModule();
        // The Qualavel chain runs in order: request params from the JSON converter, then the
        // source, then the API.
        QualavelApi qualavel = network.provideQualavelApi(network.provideQualavelSource(network.provideRequestParams(app.jsonConverterProvider.get())));
        // DalravelCreditViewModel comes from a ViewModelProvider on the activity, so it is shared
        // with the activity's other fragments and outlives this fragment. The other view model,
        // image provider and tracker come from DalravelModule for this fragment.
        DalravelFragmentMembersInjector.injectPresenter(instance, DalravelPresenterFactory.newInstance(instance,
            new DalravelInteractor(new DalravelNetworkService(api), local, new DownloadController(instance.requireActivity())),
            module.provideDalravelViewModel(instance), module.provideImageProvider(instance), module.provideEventTracker(instance),
            new ViewModelProvider(instance.requireActivity()).get(DalravelCreditViewModel.class),
            new DalravelPhoneVerifierUseCase(api, local), new QualavelUseCase(new QualavelRequesterImpl(qualavel))));
      };
    }
  }

  /**
   * Raw Provider types link the factories, hence the unchecked suppression; callers cast get() to
   * OrderFacadeApi.
   */
  @SuppressWarnings("unchecked")
  static Provider orderFacade(DaggerAppComponent app) {
    // Returns an unstarted provider. OrderApi is produced from the server source only when the
    // order service is requested, and a new BookingToOrderRequestMapper is made for each facade.
    return OrderFacadeFactory.create((Provider) OrderServiceFactory.create(
        () -> app.serverSourceProvider.get().produce(OrderApi.class), app.sessionControllerProvider),
        BookingToOrderRequestMapper::new);
  }

  /**
   * Each call builds a new adapter over a newly produced DalravelApi.
   */
  static DalravelCreditServiceAdapter credits(DaggerAppComponent app) {
    return new DalravelCreditServiceAdapter(new DalravelNetworkService(app.serverSourceProvider.get().produce(DalravelApi.class)));
  }

  /** The host the screen sits in, found up its parents. */
  static PaymentFragment2 host(Fragment fragment) {
    // The walk starts at the fragment itself, so a PaymentFragment2 passed in is returned as is.
    Fragment f = fragment;
    // Example: screen → its parent → PaymentFragment2 stops on the third fragment.
    // getParentFragment returns null at the top of the chain, which ends the loop.
    while (f != null && !(f instanceof PaymentFragment2)) {
      f = f.getParentFragment();
    }
    // Reaching null means no ancestor is a PaymentFragment2.
    if (f == null) {
      throw new IllegalStateException(fragment + " is not inside the payment host");
    }
    return (PaymentFragment2) f;
  }

  /** Each screen's instance shown now, by its view-model store, which a recreated screen (a rotation) keeps with its view models. */
  private static final Map<ViewModelStore, WeakReference<Fragment>> SHOWN = new WeakHashMap<>();

  /**
   * Builds the view-model factory for one nested screen: a map from view-model class to assisted
   * factory, keyed by the three payment view models.
   */
  @SuppressWarnings("unchecked")
  static AssistedSavedStateViewModelFactory viewModelFactory(DaggerAppComponent app, Fragment screen) {
    // The view models outlive a recreated host, so each call goes through the host that the screen shown now sits in
    ViewModelStore store = screen.getViewModelStore();
    // Each PaymentNavigator call builds a PaymentRouter on the host of the fragment SHOWN holds
    // for this store at call time, not at creation. A view model kept across a rotation therefore
    // navigates through the new host instead of the destroyed one. This relies on the screen
    // having been injected, which is what puts its entry into SHOWN.
    PaymentNavigator router = (PaymentNavigator) Proxy.newProxyInstance(PaymentNavigator.class.getClassLoader(), new Class<?>[] {PaymentNavigator.class},
        (proxy, method, args) -> method.invoke(new PaymentRouter(host(SHOWN.get(store).get())), args));
    // The same proxy serves every get(); the proxy itself keeps no host.
    Provider<PaymentNavigator> routerProvider = () -> router;
    // A new PaymentFacade is made on every get(), so each use case created from it gets its own
    // facade.
    Provider<PaymentFacade> paymentFacade = () -> new PaymentFacade(app.paymentApiProvider.get(), app.deviceMetadataProvider.get());
    // requireActivity is called on the screen passed to this method at each get(), so that screen
    // must be attached when a Google Pay use case is created.
    Provider<GooglePayFacade> googlePayFacade = () -> new GooglePayFacade(new GooglePayService(screen.requireActivity()), app.paymentApiProvider.get(), app.cacheServiceProvider.get(), app.jsonConverterProvider.get());
    // The same order-facade chain as orderFacade(app), built inline for the Google Pay checkout
    // use case.
    Provider orderFacade = OrderFacadeFactory.create((Provider) OrderServiceFactory.create(
        () -> app.serverSourceProvider.get().produce(OrderApi.class), app.sessionControllerProvider),
        BookingToOrderRequestMapper::new);
    // Loads the client's order through a ClientFacade built from the three client providers, and
    // is shared by the payment and Google Pay view models.
    Provider clientOrders = LoadOrderUseCaseFactory.create((Provider) ClientFacadeFactory.create(app.clientServiceProvider, app.clientLocalServiceProvider, app.clientFeatureRepositoryProvider));
    // The builder is sized for exactly the three entries put below.
    Map<Class<? extends ViewModel>, AssistedViewModelFactory<? extends ViewModel>> map =
        MapBuilder.<Class<? extends ViewModel>, AssistedViewModelFactory<? extends ViewModel>>newMapBuilder(3)
            .put(PaymentViewModel.class, (AssistedViewModelFactory) PaymentViewModelProvider.create(PaymentViewModelFactory.create(
                app.resourceProvider, app.intStateHolderProvider, routerProvider, app.eventLoggerProvider, clientOrders,
                (Provider) PaymentCreateUseCaseFactory.create(paymentFacade), (Provider) PaymentPay3dsUseCaseFactory.create(paymentFacade),
                (Provider) PaymentPrepareNativeUseCaseFactory.create(paymentFacade),
                (Provider) PaymentUseCaseFactory.create(() -> new RateAppPrefs(app.contextProvider.get())), app.triggerDispatcherProvider)).get())
            .put(GooglePayViewModel.class, (AssistedViewModelFactory) GooglePayViewModelProvider.create(GooglePayViewModelFactory.create(
                app.resourceProvider, app.intStateHolderProvider, routerProvider, app.eventLoggerProvider, clientOrders,
                () -> new GooglePayCheckoutUseCase(googlePayFacade.get(), (OrderFacadeApi) orderFacade.get()), () -> new GooglePayPaymentUseCase(googlePayFacade.get()))).get())
            .put(PaymentAuthViewModel.class, (AssistedViewModelFactory) PaymentAuthViewModelProvider.create(PaymentAuthViewModelFactory.create(
                (Provider) PaymentCheck3dsUseCaseFactory.create(paymentFacade))).get())
            .build();
    // The factory is given the finished map; view models of classes missing from it are not
    // covered here.
    return new AssistedSavedStateViewModelFactory(map);
  }
}
