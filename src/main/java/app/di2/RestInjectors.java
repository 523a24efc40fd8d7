/*
 * Builds the AndroidInjector factories for the remaining targets: the push service, the view-model
 * dialogs, the price-alert frame, the popups, the sign-in suggestion, the survey host and the
 * policies list. Each factory null-checks its argument and returns a lambda that fills in the
 * instance's fields when it runs. Several copy the application's view-model map into a new HashMap
 * and add entries tied to the instance being injected, such as a router made for that fragment.
 * The shared map stays unchanged, and only that instance sees the extra factories. The rest set
 * fields through injector helpers from the application providers.
 */
package app.di2;

import app.auth.di.AuthSuggestionModule;
import app.push.PushTokenRepository;
import androidx.lifecycle.ViewModel;
import app.gateway.AuthRepository;
import app.storage2.PurchaseBannerPrefs;
import app.storage2.SurveyPrefs;
import dagger.android.AndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;
import level.travel.business_logic.facade.client.ClientFacade;
import level.travel.business_logic.service.SurveyRepository;
import level.travel.business_logic.service.popup.CouponService;
import level.travel.business_logic.use_case.popup.coupon.ReceiveCouponUseCaseFactory;
import level.travel.business_logic.service.UserPoliciesServiceFactory;
import level.travel.fcm.PushService;
import level.travel.fcm.PushServiceInjector;
import level.travel.presentation.ViewModelActivity;
import level.travel.presentation.ViewModelFragment;
import level.travel.presentation.user_story.auth.view.AuthSuggestionPopupFragment;
import level.travel.presentation.user_story.auth.view_model.AuthAnalyticsViewModel;
import level.travel.presentation.user_story.auth.view_model.AuthViewModelModule;
import level.travel.presentation.user_story.auth.view_model.AuthViewModelModuleProvider;
import level.travel.presentation.user_story.policies.PoliciesFragment;
import level.travel.presentation.user_story.policies.PoliciesFragmentInjector;
import level.travel.presentation.user_story.popup.coupon.CouponPopupViewModel;
import level.travel.presentation.user_story.popup.coupon.CouponPopupViewModelFactory;
import level.travel.presentation.user_story.popup.coupon.CouponPopupViewModelProvider;
import level.travel.presentation.user_story.popup.survey.SurveyPopupViewModel;
import level.travel.presentation.user_story.popup.survey.SurveyPopupViewModelCreator;
import level.travel.presentation.user_story.popup.survey.SurveyPopupViewModelFactory;
import level.travel.presentation.user_story.survey.SurveyFragmentInjector;
import level.travel.presentation.user_story.survey.SurveyHostFragment;
import level.travel.presentation.user_story.survey.SurveyHostPresenterFactory;
import level.travel.presentation.user_story.survey.SurveyInteractorFactory;
import level.travel.presentation.user_story.survey.SurveyModuleFactory;
import level.travel.presentation.user_story.survey.SurveyRouterFactory;
import level.travel.presentation.user_story.onboarding.tour_buy.OnboardingTourBuyViewModelFactory;
import level.travel.presentation.user_story.price_alert.modules.frame.FragmentNavigatorFactory;
import level.travel.presentation.user_story.price_alert.modules.frame.PriceAlertFrameDependencyFactory;
import level.travel.presentation.user_story.price_alert.modules.frame.PriceAlertFrameFragment;
import level.travel.presentation.user_story.price_alert.modules.frame.PriceAlertFrameViewModel;
import level.travel.presentation.user_story.price_alert.modules.frame.PriceAlertFrameViewModelCreator;
import level.travel.presentation.user_story.price_alert.modules.frame.PriceAlertFrameViewModelFactory;
import story.PurchaseBannerStories;
import survey.SurveyEventMarker;
import survey.SurveyTimestampLogger;
import viewmodel.assisted.AssistedSavedStateViewModelFactory;
import viewmodel.assisted.AssistedViewModelFactory;

/**
 * The rest part's entries of the dispatching map: the FCM service that shows pushes
 * (PushServiceInjector's members from the application graph) and the dialog screens on
 * ViewModelFragment (the tour-buy stories), whose view models come from the view-model map, and
 * the price-alert frame, whose view model gets a PriceAlertRouter made for the frame itself; the
 * trigger popups, the feed's sign-in suggestion, the in-app web survey's host and the contacts tab's
 * legal documents.
 */
final class RestInjectors {
  /**
   * Private constructor: only the nested factories and the static helper are used, so the class is
   * never instantiated.
   */
  private RestInjectors() {
  }

  static final class PushServiceFactory implements AndroidInjector.Factory<PushService> {
    /**
     * The application graph. Each factory reads it only inside the injector lambda, so values come
     * from the providers at injection time.
     */
    private final DaggerAppComponent appComponent;

    PushServiceFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<PushService> create(PushService arg0) {
      // arg0 is only null-checked; the lambda injects the instance it receives.
      Preconditions.checkNotNull(arg0);
      return instance -> {
        // A new ClientFacade and a new PushTokenRepository are made on each injection. The logger,
        // network listener and notification handler come from the application providers with
        // whatever scope those have.
        PushServiceInjector.injectClientFacade(instance, new ClientFacade(appComponent.clientServiceProvider.get(), appComponent.clientLocalServiceProvider.get(), appComponent.clientFeatureRepositoryProvider.get()));
        PushServiceInjector.injectMessageHandler(instance, new PushTokenRepository(appComponent.cacheServiceProvider.get()));
        PushServiceInjector.injectLogEvent(instance, appComponent.eventLoggerProvider.get());
        PushServiceInjector.injectNetworkListener(instance, appComponent.networkListenerProvider.get());
        PushServiceInjector.injectNotificationRepository(instance, appComponent.notificationHandlerProvider.get());
      };
    }
  }

  static final class ViewModelDialogFactory implements AndroidInjector.Factory<ViewModelFragment> {
    private final DaggerAppComponent appComponent;

    ViewModelDialogFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<ViewModelFragment> create(ViewModelFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
        // This is the application's shared provider itself, so these dialogs get no per-instance
        // entries, unlike the factories below.
        instance.defaultViewModelFactory = appComponent.assistedSavedStateViewModelFactoryProvider;
      };
    }
  }

  /**
   * The price-alert frame: the application's view-model map plus PriceAlertFrameViewModel, whose
   * router FragmentNavigatorFactory makes for this fragment (links the page follows open as its
   * children, back leaves it).
   */
  static final class PriceAlertFrameFragmentFactory implements AndroidInjector.Factory<PriceAlertFrameFragment> {
    private final DaggerAppComponent appComponent;

    PriceAlertFrameFragmentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<PriceAlertFrameFragment> create(PriceAlertFrameFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
        // InstanceFactory wraps a single factory built now, so every get() on this fragment
        // returns that same object and its map.
        instance.defaultViewModelFactory = InstanceFactory.create(new AssistedSavedStateViewModelFactory(viewModelFactories(instance)));
      };
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends ViewModel>, AssistedViewModelFactory<? extends ViewModel>> viewModelFactories(PriceAlertFrameFragment fragment) {
      // The copy keeps the put below out of the shared map. If the shared map already has
      // PriceAlertFrameViewModel, the copy's entry replaces it only for this fragment.
      Map<Class<? extends ViewModel>, AssistedViewModelFactory<? extends ViewModel>> map = new HashMap<>(appComponent.mapOfClassOfAndAssistedViewModelFactoryOf());
      // () -> fragment binds the frame's navigator to this fragment instance, so navigation stays
      // inside the frame that was injected.
      PriceAlertFrameViewModelFactory factory = PriceAlertFrameViewModelFactory.create(
          PriceAlertFrameDependencyFactory.create(new FragmentNavigatorFactory(), () -> fragment), appComponent.eventLoggerProvider);
      // createProvider(factory).get() yields the assisted factory stored for the frame's view
      // model.
      map.put(PriceAlertFrameViewModel.class, (AssistedViewModelFactory) PriceAlertFrameViewModelCreator.createProvider(factory).get());
      return map;
    }
  }

  /** The stories' view model over the shown-stories store (PurchaseBannerStories on its prefs). */
  static OnboardingTourBuyViewModelFactory tourBuyStories(DaggerAppComponent appComponent) {
    // Each get() makes a new PurchaseBannerStories over new prefs on the same context. Both
    // arguments below call it, so the view model's two dependencies are separate objects over the
    // same stored data.
    Provider<PurchaseBannerStories> stories = () -> new PurchaseBannerStories(new PurchaseBannerPrefs(appComponent.contextProvider.get()));
    // Method references adapt the one provider to both dependency slots; the event logger provider
    // is passed on unchanged.
    return OnboardingTourBuyViewModelFactory.create(stories::get, stories::get, appComponent.eventLoggerProvider);
  }

  /**
   * The bottom-sheet popups (on BasePopupFragment: push permission, the supplier survey, a coupon): the
   * application's view-model map plus the survey popup's view model over the survey prefs and the
   * coupon popup's over the coupons API and their local store.
   */
  static final class PopupFragmentFactory implements AndroidInjector.Factory<ViewModelActivity> {
    private final DaggerAppComponent appComponent;

    PopupFragmentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public AndroidInjector<ViewModelActivity> create(ViewModelActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> {
        // A per-injection copy again, so the survey and coupon entries never reach the shared map.
        Map<Class<? extends ViewModel>, AssistedViewModelFactory<? extends ViewModel>> map = new HashMap<>(appComponent.mapOfClassOfAndAssistedViewModelFactoryOf());
        // New SurveyPrefs on every get(): the timestamp logger and the event marker each get their
        // own prefs object over the same context.
        Provider<SurveyPrefs> prefs = () -> new SurveyPrefs(appComponent.contextProvider.get());
        map.put(SurveyPopupViewModel.class, (AssistedViewModelFactory) SurveyPopupViewModelCreator.createProvider(SurveyPopupViewModelFactory.create(
            appComponent.eventLoggerProvider, () -> new SurveyTimestampLogger(prefs.get()), () -> new SurveyEventMarker(prefs.get()))).get());
        // The coupon use case is built on each get(): a CouponService over the coupons API and the
        // coupon DAO of the application database.
        map.put(CouponPopupViewModel.class, (AssistedViewModelFactory) CouponPopupViewModelProvider.create(CouponPopupViewModelFactory.create(
            () -> ReceiveCouponUseCaseFactory.newInstance(new CouponService(appComponent.couponsApiProvider.get()), appComponent.appDatabaseProvider.get().couponDao()),
            appComponent.eventLoggerProvider)).get());
        // Wrapped in InstanceFactory so the activity reuses this one factory and its map.
        instance.defaultViewModelFactory = InstanceFactory.create(new AssistedSavedStateViewModelFactory(map));
      };
    }
  }

  /**
   * The feed's sign-in suggestion (a popup): the application's view-model map plus its view model,
   * whose router (AuthSuggestionModule's, made for this popup) opens the sign-in.
   */
  static final class AuthSuggestionPopupFactory implements AndroidInjector.Factory<AuthSuggestionPopupFragment> {
    private final DaggerAppComponent appComponent;

    AuthSuggestionPopupFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public AndroidInjector<AuthSuggestionPopupFragment> create(AuthSuggestionPopupFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> {
        Map<Class<? extends ViewModel>, AssistedViewModelFactory<? extends ViewModel>> map = new HashMap<>(appComponent.mapOfClassOfAndAssistedViewModelFactoryOf());
        // A new AuthSuggestionModule is made each time the navigation is requested, and its
        // navigation is always built for this popup instance.
        map.put(AuthAnalyticsViewModel.class, (AssistedViewModelFactory) AuthViewModelModuleProvider.create(AuthViewModelModule.create(
            appComponent.eventLoggerProvider, () -> new AuthSuggestionModule().provideAuthSuggestionNavigation(instance))).get());
        instance.defaultViewModelFactory = InstanceFactory.create(new AssistedSavedStateViewModelFactory(map));
      };
    }
  }

  /**
   * The in-app web survey's host: its presenter over the host's own router, the client, the
   * survey service (client/survey_done) and the hit id.
   */
  static final class SurveyHostFragmentFactory implements AndroidInjector.Factory<SurveyHostFragment> {
    private final DaggerAppComponent appComponent;

    SurveyHostFragmentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public AndroidInjector<SurveyHostFragment> create(SurveyHostFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // The presenter is created once at injection. The survey router is bound to this host
      // through () -> instance. The interactor builds its ClientFacade and AuthRepository only
      // when those providers are read, and takes the hit storage provider as is.
      return instance -> SurveyFragmentInjector.injectHostPresenter(instance, SurveyHostPresenterFactory.create(
          SurveyModuleFactory.create(new SurveyRouterFactory(), () -> instance),
          (Provider) SurveyInteractorFactory.create(
              () -> new ClientFacade(appComponent.clientServiceProvider.get(), appComponent.clientLocalServiceProvider.get(), appComponent.clientFeatureRepositoryProvider.get()),
              () -> new AuthRepository(new SurveyRepository(appComponent.cacheServiceProvider.get(), appComponent.clientApiProvider.get(), appComponent.remoteConfigServiceProvider.get())),
              appComponent.hitStorageFacadeProvider)).get());
    }
  }

  /** The contacts tab's list of legal documents, over the policies the intro stored. */
  static final class PoliciesFragmentFactory implements AndroidInjector.Factory<PoliciesFragment> {
    private final DaggerAppComponent appComponent;

    PoliciesFragmentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<PoliciesFragment> create(PoliciesFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // The policies service is obtained once per injection from the cache and legal documents API
      // providers and set on the fragment.
      return instance -> PoliciesFragmentInjector.injectService(instance, UserPoliciesServiceFactory.create(appComponent.cacheServiceProvider, appComponent.legalDocumentsApiProvider).get());
    }
  }
}
