/*
 * Injects the checkout's tourist fragment. create returns an injector that first sets the
 * fragment's Android injector from the application's dispatching injector. It then gives the
 * fragment a view-model factory of its own, an AssistedSavedStateViewModelFactory over a copy of
 * the application's map with a TouristViewModel entry added, rebuilt on each injection. The
 * tourist view model reaches the host's router through the fragment's grandparent, looked up only
 * when the router provider is called.
 */
package app.di2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import app.gateway.TouristRepository;
import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import javax.inject.Provider;
import level.travel.business_logic.facade.booking.BookingFacade;
import level.travel.business_logic.facade.client.ClientFacade;
import level.travel.business_logic.service.HolderServiceFactory;
import level.travel.network.NetworkModule;
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.tourist.BookingUseCaseFactory;
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.tourist.CheckoutTouristFragment;
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.tourist.TouristFactory;
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.tourist.TouristViewModel;
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.tourist.TouristViewModelProvider;
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter;
import reference.ReferenceRepositoryImpl;
import viewmodel.assisted.AssistedSavedStateViewModelFactory;
import viewmodel.assisted.AssistedViewModelFactory;

/**
 * The checkout's tourist step (page 1 of CheckoutPagerAdapter) in the form Dagger generates its
 * AndroidInjector: the fragment gets the application's view-model map plus TouristViewModel, built
 * by TouristFactory over the booking use case (saved tourists, citizenships, tourist validation).
 */
final class CheckoutTouristInjectors {
  private CheckoutTouristInjectors() {
  }

  /**
   * Unlike CheckoutStepFactory, this step does not reuse the checkout's factory but gets a map
   * built just for it.
   */
  static final class CheckoutTouristFragmentFactory implements AndroidInjector.Factory<CheckoutTouristFragment> {
    private final DaggerAppComponent appComponent;

    /**
     * Applied to the step's grandparent, which is the same fragment CheckoutFragmentFactory
     * passes: the checkout's parent.
     */
    private final Function<Fragment, MelroNixRouter> hostRouter;

    /**
     * [hostRouter] makes the router of the tab host the checkout was opened in (MelroNixHostRouter);
     * the step sits in CheckoutFragment's pager, which sits in that host.
     */
    CheckoutTouristFragmentFactory(DaggerAppComponent appComponent, Function<Fragment, MelroNixRouter> hostRouter) {
      this.appComponent = appComponent;
      this.hostRouter = hostRouter;
    }

    @Override
    public AndroidInjector<CheckoutTouristFragment> create(CheckoutTouristFragment arg0) {
      // Throws NullPointerException on null; beyond that check arg0 is not used, and the returned
      // injector works on the instance it is given.
      Preconditions.checkNotNull(arg0);
      return instance -> {
        // Set before the view-model factory, from the application's dispatching injector, as
        // dagger.android fragments use this field to inject their children.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
        // A new map and factory are built on every injection; InstanceFactory hands back that one
        // factory on each get().
        instance.defaultViewModelFactory = InstanceFactory.create(new AssistedSavedStateViewModelFactory(viewModelFactories(instance)));
      };
    }

    @SuppressWarnings("unchecked")
    private Map<Class<? extends ViewModel>, AssistedViewModelFactory<? extends ViewModel>> viewModelFactories(CheckoutTouristFragment fragment) {
      // A copy, so adding TouristViewModel leaves the application's map unchanged.
      Map<Class<? extends ViewModel>, AssistedViewModelFactory<? extends ViewModel>> map = new HashMap<>(appComponent.mapOfClassOfAndAssistedViewModelFactoryOf());
      // Two levels up: the parent is CheckoutFragment, and its parent is the host. Each
      // requireParentFragment() throws IllegalStateException if that level is missing when the
      // provider is called.
      Provider<MelroNixRouter> router = () -> hostRouter.apply(fragment.requireParentFragment().requireParentFragment());
      // Booking parts come from providers: a ClientFacade made with its constructor, a
      // BookingFacade over reference data, and a TouristRepository over the holder service built
      // from the account API.
      map.put(TouristViewModel.class, (AssistedViewModelFactory) TouristViewModelProvider.create(TouristFactory.create(appComponent.resourceProvider,
          BookingUseCaseFactory.create(
              () -> new ClientFacade(appComponent.clientServiceProvider.get(), appComponent.clientLocalServiceProvider.get(), appComponent.clientFeatureRepositoryProvider.get()),
              () -> new BookingFacade(new ReferenceRepositoryImpl(appComponent.referencesApiProvider.get())),
              () -> new TouristRepository(HolderServiceFactory.newInstance(new NetworkModule().provideAccountApi(appComponent.serverSourceProvider.get())))),
          appComponent.eventLoggerProvider, appComponent.networkListenerProvider, router)).get());
      return map;
    }
  }
}
