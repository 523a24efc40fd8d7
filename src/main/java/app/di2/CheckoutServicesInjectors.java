package app.di2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import googlepay.GooglePayFacade;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import level.travel.EnabledFlag;
import level.travel.business_logic.service.google_pay.GooglePayService;
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutNavigatorImpl;
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.services.CheckoutServicesFragment;
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.services.CheckoutServicesViewModel;
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.services.ServicesFactory;
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.services.ServicesUseCaseFactory;
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.services.ServicesViewModelProvider;
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter;
import viewmodel.assisted.AssistedSavedStateViewModelFactory;
import viewmodel.assisted.AssistedViewModelFactory;

/**
 * The checkout's services step (a page of CheckoutFragment's pager) in the dispatching map, built
 * as Dagger would from the tree's factories: its view model navigates through the checkout's
 * navigator (on the CheckoutFragment the page sits in) and the router of the tab host the
 * checkout sits in (MelroNixHostRouter).
 */
final class CheckoutServicesInjectors {
  private CheckoutServicesInjectors() {
  }

  static final class CheckoutServicesFragmentFactory extends SearchInjectors.ScreenInjectorFactory<CheckoutServicesFragment> {
    private final Function<Fragment, MelroNixRouter> hostRouter;

    /** [hostRouter] makes the router of the tab host from the fragment the checkout sits in. */
    CheckoutServicesFragmentFactory(DaggerAppComponent appComponent, Function<Fragment, MelroNixRouter> hostRouter) {
      super(appComponent);
      this.hostRouter = hostRouter;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    void injectScreen(CheckoutServicesFragment fragment) {
      DaggerAppComponent app = appComponent;
      Map<Class<? extends ViewModel>, AssistedViewModelFactory<? extends ViewModel>> factories =
          new HashMap<>(app.mapOfClassOfAndAssistedViewModelFactoryOf());
      factories.put(CheckoutServicesViewModel.class, (AssistedViewModelFactory) ServicesViewModelProvider.create(ServicesFactory.create(
          ServicesUseCaseFactory.create(() -> new GooglePayFacade(new GooglePayService(fragment.requireActivity()),
              app.paymentApiProvider.get(), app.cacheServiceProvider.get(), app.jsonConverterProvider.get())),
          app.eventLoggerProvider,
          app.resourceProvider,
          () -> hostRouter.apply(fragment.requireParentFragment().requireParentFragment()),
          () -> new CheckoutNavigatorImpl(fragment.requireParentFragment(), router(fragment)),
          () -> new EnabledFlag(false))).get());
      AssistedSavedStateViewModelFactory screenFactory = new AssistedSavedStateViewModelFactory(factories);
      fragment.defaultViewModelFactory = () -> screenFactory;
    }
  }
}
