package app.di2;

import app.push.PushTokenRepository;
import androidx.lifecycle.ViewModel;
import app.storage2.PurchaseBannerPrefs;
import dagger.android.AndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;
import level.travel.business_logic.facade.client.ClientFacade;
import level.travel.fcm.PushService;
import level.travel.fcm.PushServiceInjector;
import level.travel.presentation.ViewModelFragment;
import level.travel.presentation.user_story.onboarding.tour_buy.OnboardingTourBuyViewModelFactory;
import level.travel.presentation.user_story.price_alert.modules.frame.FragmentNavigatorFactory;
import level.travel.presentation.user_story.price_alert.modules.frame.PriceAlertFrameDependencyFactory;
import level.travel.presentation.user_story.price_alert.modules.frame.PriceAlertFrameFragment;
import level.travel.presentation.user_story.price_alert.modules.frame.PriceAlertFrameViewModel;
import level.travel.presentation.user_story.price_alert.modules.frame.PriceAlertFrameViewModelCreator;
import level.travel.presentation.user_story.price_alert.modules.frame.PriceAlertFrameViewModelFactory;
import story.PurchaseBannerStories;
import viewmodel.assisted.AssistedSavedStateViewModelFactory;
import viewmodel.assisted.AssistedViewModelFactory;

/**
 * The rest part's entries of the dispatching map: the FCM service that shows pushes
 * (PushServiceInjector's members from the application graph) and the dialog screens on
 * ViewModelFragment (the tour-buy stories), whose view models come from the view-model map, and
 * the price-alert frame, whose view model gets a PriceAlertRouter made for the frame itself.
 */
final class RestInjectors {
  private RestInjectors() {
  }

  static final class PushServiceFactory implements AndroidInjector.Factory<PushService> {
    private final DaggerAppComponent appComponent;

    PushServiceFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<PushService> create(PushService arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> {
        PushServiceInjector.injectClientFacade(instance, new ClientFacade(appComponent.clientServiceProvider.get(), appComponent.clientLocalServiceProvider.get(), appComponent.clientFeatureRepositoryProvider.get()));
        PushServiceInjector.injectMessageHandler(instance, new PushTokenRepository(appComponent.cacheServiceProvider.get()));
        PushServiceInjector.injectCommonUseCase(instance, appComponent.eventLoggerProvider.get());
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
        instance.defaultViewModelFactory = InstanceFactory.create(new AssistedSavedStateViewModelFactory(viewModelFactories(instance)));
      };
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends ViewModel>, AssistedViewModelFactory<? extends ViewModel>> viewModelFactories(PriceAlertFrameFragment fragment) {
      Map<Class<? extends ViewModel>, AssistedViewModelFactory<? extends ViewModel>> map = new HashMap<>(appComponent.mapOfClassOfAndAssistedViewModelFactoryOf());
      PriceAlertFrameViewModelFactory factory = PriceAlertFrameViewModelFactory.create(
          PriceAlertFrameDependencyFactory.create(new FragmentNavigatorFactory(), () -> fragment), appComponent.eventLoggerProvider);
      map.put(PriceAlertFrameViewModel.class, (AssistedViewModelFactory) PriceAlertFrameViewModelCreator.createProvider(factory).get());
      return map;
    }
  }

  /** The stories' view model over the shown-stories store (PurchaseBannerStories on its prefs). */
  static OnboardingTourBuyViewModelFactory tourBuyStories(DaggerAppComponent appComponent) {
    Provider<PurchaseBannerStories> stories = () -> new PurchaseBannerStories(new PurchaseBannerPrefs(appComponent.contextProvider.get()));
    return OnboardingTourBuyViewModelFactory.create(stories::get, stories::get, appComponent.eventLoggerProvider);
  }
}
