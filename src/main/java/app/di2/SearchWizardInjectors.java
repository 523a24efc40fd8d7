/*
 * Sets up one SearchFragment per injection. A single TourNavigatorImpl goes into the fragment
 * itself and, through a provider that always returns it, into five of the six view model
 * factories. A second provider builds a fresh FragmentNavigator over the parent host each time it
 * is read. The fragment's default view model factory is then replaced by an
 * AssistedSavedStateViewModelFactory over a copy of the component's map, with six view model
 * classes added or overridden. Use cases reach the factories as lambdas, so each is built from the
 * component's providers only when that lambda's get runs.
 */
package app.di2;

import androidx.lifecycle.ViewModel;
import app.navigation.FragmentNavigator;
import app.tour.navigation.TourNavigator;
import app.tour.navigation.TourNavigatorImpl;
import feedback.FeedbackService;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;
import level.travel.business_logic.service.popup.CouponService;
import level.travel.business_logic.service.search_history.SearchHistoryLocalService;
import level.travel.business_logic.use_case.FeedbackUseCaseImpl;
import level.travel.business_logic.use_case.popup.coupon.FetchCouponsFlowUseCaseFactory;
import level.travel.business_logic.use_case.popup.coupon.ReceiveCouponUseCaseFactory;
import level.travel.business_logic.use_case.search.departure.FetchClientDeparturesUseCase;
import level.travel.business_logic.use_case.search.main.FetchCountryImageUseCase;
import level.travel.business_logic.use_case.search.main.FetchLiveInfoPromoUseCase;
import level.travel.business_logic.use_case.search.search.SearchSaveUseCase;
import level.travel.presentation.user_story.components.search.SearchViewModel;
import level.travel.presentation.user_story.components.search.SearchViewModelFactory;
import level.travel.presentation.user_story.components.search.SearchViewModelProviderFactory;
import level.travel.presentation.user_story.search.SearchFragment;
import level.travel.presentation.user_story.search.SearchFragmentMembersInjector;
import level.travel.presentation.user_story.search.modules.calendar.CalendarViewModel;
import level.travel.presentation.user_story.search.modules.calendar.CalendarViewModelFactory;
import level.travel.presentation.user_story.search.modules.calendar.CalendarViewModelProviderFactory;
import level.travel.presentation.user_story.search.modules.departure.DepartureViewModel;
import level.travel.presentation.user_story.search.modules.departure.DepartureViewModelFactory;
import level.travel.presentation.user_story.search.modules.departure.DepartureViewModelProvider;
import level.travel.presentation.user_story.search.modules.destination.DestinationViewModel;
import level.travel.presentation.user_story.search.modules.destination.DestinationViewModelFactory;
import level.travel.presentation.user_story.search.modules.destination.DestinationViewModelProvider;
import level.travel.presentation.user_story.search.modules.main.MainViewModel;
import level.travel.presentation.user_story.search.modules.main.MainViewModelFactory;
import level.travel.presentation.user_story.search.modules.main.MainViewModelProvider;
import level.travel.presentation.user_story.search.modules.peoples.PeopleViewModel;
import level.travel.presentation.user_story.search.modules.peoples.PeopleViewModelFactory;
import level.travel.presentation.user_story.search.modules.peoples.PeopleViewModelProvider;
import level.travel.presentation.user_story.search_tour.modules.host.view.SearchTourHostFragment;
import search.tour.injection.SearchTourModule;
import viewmodel.assisted.AssistedSavedStateViewModelFactory;
import viewmodel.assisted.AssistedViewModelFactory;

/**
 * Injector of the Compose search wizard, the search tab's new form (SearchFragment): the wizard's
 * navigator, shared by the fragment's nested graph and its view models, and the view models over
 * the app's map; results open through the tab host's FragmentNavigator as SearchTourModule makes
 * it. Its factory stands in DaggerAppComponent's map as SearchFragment.class.
 */
final class SearchWizardInjectors {
  /**
   * Only a holder for the nested factory, so it is never instantiated.
   */
  private SearchWizardInjectors() {
  }

  /**
   * The raw AssistedViewModelFactory casts below need these suppressions. Each provider yields a
   * factory for one concrete view model type, while the map is typed on the wildcard.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  static final class SearchFragmentFactory extends SearchInjectors.ScreenInjectorFactory<SearchFragment> {
    // The component is handed to the base class and read below as appComponent.
    SearchFragmentFactory(DaggerAppComponent appComponent) {
      super(appComponent);
    }

    @Override
    void injectScreen(SearchFragment fragment) {
      // A new navigator is made for each injected fragment, so two SearchFragment instances never
      // share one. Within one fragment, the fragment and every view model built from this map get
      // the same instance.
      TourNavigator navigator = new TourNavigatorImpl();
      SearchFragmentMembersInjector.injectMembers(fragment, navigator);
      Provider<TourNavigator> tour = () -> navigator;
      // Throws IllegalStateException if the fragment has no parent fragment, and
      // ClassCastException if the parent is not a SearchTourHostFragment. The host is captured
      // here, at injection time.
      SearchTourHostFragment host = (SearchTourHostFragment) fragment.requireParentFragment();
      SearchTourModule module = new SearchTourModule();
      // Not cached: each get builds a new router and FragmentNavigator and reads the remote config
      // service at that moment. For example, it runs once for the search view model's factory and
      // again for the main one.
      Provider<FragmentNavigator> router = () -> module.provideFragmentNavigator(host, module.provideAdultsAndKidsRouter(host, appComponent.remoteConfigServiceProvider.get()));
      // Copied so the puts below stay local to this fragment and the component's map is left
      // untouched. Any entry that map already has for one of these six classes is replaced in the
      // copy.
      Map<Class<? extends ViewModel>, AssistedViewModelFactory<? extends ViewModel>> map = new HashMap<>(appComponent.mapOfClassOfAndAssistedViewModelFactoryOf());
      // The save use case is built on each get of its lambda, which opens the search request DAO
      // from the database provider every time.
      map.put(SearchViewModel.class, (AssistedViewModelFactory) SearchViewModelProviderFactory.create(SearchViewModelFactory.create(tour, router,
          () -> new SearchSaveUseCase(new SearchHistoryLocalService(appComponent.appDatabaseProvider.get().searchRequestDao())), this::searchLand)).get());
      // Both coupon use cases work over the database's coupon DAO, fetched anew on each get. The
      // receive use case also wraps a new CouponService over the coupons API.
      map.put(MainViewModel.class, (AssistedViewModelFactory) MainViewModelProvider.create(MainViewModelFactory.create(router, appComponent.resourceProvider,
          () -> new FetchLiveInfoPromoUseCase(searchFacade()), () -> new FetchCountryImageUseCase(appComponent.contextProvider.get(), searchFacade()),
          () -> ReceiveCouponUseCaseFactory.newInstance(new CouponService(appComponent.couponsApiProvider.get()), appComponent.appDatabaseProvider.get().couponDao()),
          appComponent.linkActionTrackerProvider, appComponent.eventLoggerProvider,
          () -> FetchCouponsFlowUseCaseFactory.newInstance(appComponent.appDatabaseProvider.get().couponDao()), this::autocomplete)).get());
      map.put(DestinationViewModel.class, (AssistedViewModelFactory) DestinationViewModelProvider.create(DestinationViewModelFactory.create(this::autocomplete, tour, appComponent.eventLoggerProvider)).get());
      map.put(DepartureViewModel.class, (AssistedViewModelFactory) DepartureViewModelProvider.create(DepartureViewModelFactory.create(
          () -> new FetchClientDeparturesUseCase(appComponent.cityFacadeProvider.get()), tour, appComponent.eventLoggerProvider)).get());
      // Calendar is the only one built through createProvider rather than create. Its feedback use
      // case wraps a FeedbackService over the context as read when the lambda runs.
      map.put(CalendarViewModel.class, (AssistedViewModelFactory) CalendarViewModelProviderFactory.createProvider(CalendarViewModelFactory.create(tour,
          () -> new FeedbackUseCaseImpl(new FeedbackService(appComponent.contextProvider.get())), appComponent.eventLoggerProvider)).get());
      map.put(PeopleViewModel.class, (AssistedViewModelFactory) PeopleViewModelProvider.create(PeopleViewModelFactory.create(tour, appComponent.eventLoggerProvider)).get());
      // One factory is built per injection over the map filled above.
      AssistedSavedStateViewModelFactory factory = new AssistedSavedStateViewModelFactory(map);
      // The lambda hands back that same instance on every call, so each view model the fragment
      // asks its default factory for is resolved through the map above.
      fragment.defaultViewModelFactory = () -> factory;
    }
  }
}
