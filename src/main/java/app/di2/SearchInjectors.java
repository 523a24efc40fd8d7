/*
 * Builds the injectors of the search screens: the compact search form, the legacy adults-and-kids,
 * departure city, destination and flight-date pickers, and the Compose pickers.
 * ScreenInjectorFactory fixes the order of every injection: the dispatching injector, then the
 * component's default view model factory, then the subclass's injectScreen, which may replace that
 * factory. Its helpers build facades and use cases from the component's providers on each call,
 * and router resolves the router from the fragment's parent form and the compact search experiment
 * when it is called. ComposePickerFactory defers that lookup into a view model map built for each
 * fragment.
 */
package app.di2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import di.provider.InMemorySearchResultStore;
import feedback.FeedbackService;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;
import level.travel.business_logic.facade.search.SearchFacade;
import level.travel.business_logic.service.country.CountryCache;
import level.travel.business_logic.service.country.CountryService;
import level.travel.business_logic.service.search_history.SearchHistoryLocalService;
import level.travel.business_logic.service.search_tour.SearchService;
import level.travel.business_logic.use_case.FeedbackUseCaseImpl;
import level.travel.business_logic.use_case.search.departure.FetchClientDeparturesUseCase;
import level.travel.business_logic.use_case.search.destination.AutocompleteUseCase;
import level.travel.business_logic.use_case.search.destination.SearchAutocompleteUseCase;
import level.travel.presentation.user_story.reference.modules.adults_and_kids.AdultsAndKidsViewModel;
import level.travel.presentation.user_story.reference.modules.adults_and_kids.AdultsAndKidsViewModelCreator;
import level.travel.presentation.user_story.reference.modules.adults_and_kids.AdultsAndKidsViewModelFactory;
import level.travel.presentation.user_story.reference.modules.calendar.ReferenceCalendarViewModel;
import level.travel.presentation.user_story.reference.modules.calendar.ReferenceCalendarViewModelCreator;
import level.travel.presentation.user_story.reference.modules.calendar.ReferenceCalendarViewModelFactory;
import level.travel.presentation.user_story.reference.modules.departure_city.DepartureCityListViewModel;
import level.travel.presentation.user_story.reference.modules.departure_city.DepartureCityListViewModelCreator;
import level.travel.presentation.user_story.reference.modules.departure_city.DepartureCityListViewModelFactory;
import level.travel.presentation.user_story.reference.modules.destination_city.DestinationViewModel;
import level.travel.presentation.user_story.reference.modules.destination_city.DestinationViewModelFactory;
import level.travel.presentation.user_story.reference.modules.destination_city.DestinationViewModelFactoryAdapter;
import viewmodel.assisted.AssistedSavedStateViewModelFactory;
import viewmodel.assisted.AssistedViewModelFactory;
import app.elrolia.SelectElroLiaInteractorImpl;
import app.service.AdultsAndKidsInteractor;
import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;
import departurecity.DepartureCityPresenterImpl;
import level.travel.business_logic.facade.destination_place.DestinationPlaceFacade;
import level.travel.business_logic.facade.destination_place.DestinationPlaceFacadeFactory;
import level.travel.business_logic.facade.tour_feed.MelroNixFacadeFactory;
import level.travel.business_logic.service.destination_place.DestinationPlaceNetworkServiceFactory;
import level.travel.business_logic.service.search_tour.MelroNixNetworkServiceFactory;
import level.travel.business_logic.service.search_tour.SearchTourFactory;
import level.travel.business_logic.use_case.search.search.SearchLandOperation;
import level.travel.business_logic.use_case.search.search.SearchLandUseCaseFactory;
import level.travel.presentation.ViewModelLayoutFragment;
import level.travel.presentation.user_story.reference.modules.adults_and_kids_old.presenter.AdultsAndKidsPresenterOldFactory;
import level.travel.presentation.user_story.reference.modules.adults_and_kids_old.view.AdultsAndKidsFragmentOld;
import level.travel.presentation.user_story.reference.modules.adults_and_kids_old.view.AdultsAndKidsFragmentOldInjector;
import level.travel.presentation.user_story.reference.modules.adults_and_kids_old.view_model.AdultsAndKidsViewModelOldFactory;
import level.travel.presentation.user_story.reference.modules.departure_city_old.presenter.DepartureCityListPresenterOldFactory;
import level.travel.presentation.user_story.reference.modules.departure_city_old.view.DepartureCityListFragmentOld;
import level.travel.presentation.user_story.reference.modules.departure_city_old.view.DepartureCityListFragmentOldMembersInjector;
import level.travel.presentation.user_story.reference.modules.departure_city_old.view_model.DepartureCityListViewModelOldFactory;
import level.travel.presentation.user_story.reference.modules.destination_city_old.interactor.DestinationPlaceListInteractorOldFactory;
import level.travel.presentation.user_story.reference.modules.destination_city_old.presentation.DestinationPlaceListNavigatorOldFactory;
import level.travel.presentation.user_story.reference.modules.destination_city_old.presentation.DestinationPlaceListPresenterOldFactory;
import level.travel.presentation.user_story.reference.modules.destination_city_old.view.DestinationPlaceListFragmentOld;
import level.travel.presentation.user_story.reference.modules.destination_city_old.view.DestinationPlaceListFragmentOldMembersInjector;
import level.travel.presentation.user_story.reference.modules.destination_city_old.view_model.DestinationPlaceListViewModelFactory;
import level.travel.presentation.user_story.reference.modules.flight_dates.presenter.ElroLiaHelperFactory;
import level.travel.presentation.user_story.reference.modules.flight_dates.presenter.ElroLiaPresenterFactory;
import level.travel.presentation.user_story.reference.modules.flight_dates.view.ElroLiaFragment;
import level.travel.presentation.user_story.reference.modules.flight_dates.view.ElroLiaFragmentMembersInjector;
import level.travel.presentation.user_story.reference.modules.flight_dates.view_model.ElroLiaViewModelFactory;
import level.travel.presentation.user_story.tour_feed.modules.compact_search.interactor.CompactSearchInteractorFactory;
import level.travel.presentation.user_story.tour_feed.modules.compact_search.presentation.CompactSearchPresentationFactory;
import level.travel.presentation.user_story.tour_feed.modules.compact_search.presentation.CompactSearchPresenterFactory;
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchFragment;
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchFragmentInjector;
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModelFactory;
import level.travel.model.remote_config.ActiveExperimentsKt;
import navigation.AdultsAndKidsRouter;
import navigation.CompactAdultsAndKidsRouter;
import navigation.DefaultAdultsAndKidsRouter;

/**
 * Injectors of the search part, in the form Dagger generates them for AndroidInjector
 * subcomponents: the compact search form and the legacy parameter pickers. The pickers are
 * children of the form that opened them; their router closes them on that form. DaggerAppComponent puts each factory into
 * its dispatching map.
 */
final class SearchInjectors {
  /**
   * The private constructor keeps this holder of nested factories from being instantiated from
   * outside.
   */
  private SearchInjectors() {
  }

  /** Members every ViewModelLayoutFragment gets, then the screen's own. */
  abstract static class ScreenInjectorFactory<T extends ViewModelLayoutFragment> implements AndroidInjector.Factory<T> {
    /**
     * Package-visible, so subclasses here and ResultsInjectors' feed factory read the component's
     * providers directly.
     */
    final DaggerAppComponent appComponent;

    ScreenInjectorFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Called last inside the injector, after the common members are set, so an implementation may
     * overwrite defaultViewModelFactory.
     */
    abstract void injectScreen(T fragment);

    @Override
    public AndroidInjector<T> create(T arg0) {
      // Null is rejected here, although the returned injector works on the instance it is later
      // given, not on this argument.
      Preconditions.checkNotNull(arg0);
      return instance -> {
        // The dispatching injector goes in first, so the fragment can inject its own children
        // through dagger.android.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
        // The component's provider is stored rather than a factory, so the factory is obtained
        // when the fragment asks for it; ComposePickerFactory replaces this value because
        // injectScreen runs after this line.
        instance.defaultViewModelFactory = appComponent.assistedSavedStateViewModelFactoryProvider;
        // The screen's own members come last, once the common ones are in place.
        injectScreen(instance);
      };
    }

    /**
     * The router of the form the fragment sits in, picked by the compact search experiment as
     * SearchTourModule.provideAdultsAndKidsRouter picks it.
     */
    AdultsAndKidsRouter router(Fragment fragment) {
      // requireParentFragment throws IllegalStateException when the fragment has no parent
      // fragment, so each screen using this must be added as a child of its form.
      Fragment form = fragment.requireParentFragment();
      // The experiment is read from remote config on every call, so the router kind follows the
      // config at that moment: CompactAdultsAndKidsRouter when isNewCompactSearch holds,
      // DefaultAdultsAndKidsRouter otherwise, both built on the same parent.
      return ActiveExperimentsKt.isNewCompactSearch(appComponent.remoteConfigServiceProvider.get().getExperiment())
          ? new CompactAdultsAndKidsRouter(form) : new DefaultAdultsAndKidsRouter(form);
    }

    /** The search that lands a request on its results (the feed's query, or a metaregion's page). */
    SearchLandOperation searchLand() {
      // The same facade chain as ResultsInjectors.MelroNixFragmentFactory.melroNixFacade, wrapped
      // in the search-land use case; each call builds the whole chain again.
      return SearchLandUseCaseFactory.newInstance(MelroNixFacadeFactory.newInstance(appComponent.hitStorageServiceProvider.get(), SearchTourFactory.newInstance(), MelroNixNetworkServiceFactory.newInstance(appComponent.searchApiProvider.get()), appComponent.sessionControllerProvider.get()));
    }

    /** Destinations for the given query, with the user's matching searches first. */
    AutocompleteUseCase autocomplete() {
      // History is read through the app database's search request DAO; the search facade comes
      // from a fresh searchFacade() call.
      return new SearchAutocompleteUseCase(new SearchHistoryLocalService(appComponent.appDatabaseProvider.get().searchRequestDao()), searchFacade());
    }

    SearchFacade searchFacade() {
      // A new CountryCache and InMemorySearchResultStore are made for each facade, so cached
      // countries and stored results are not shared between facades built here.
      return new SearchFacade(new SearchService(appComponent.referencesApiProvider.get(), appComponent.clientApiProvider.get(), appComponent.sessionControllerProvider.get()),
          new CountryService(new CountryCache(), appComponent.countryRemoteServiceProvider.get()), new InMemorySearchResultStore());
    }

    DestinationPlaceFacade destinationPlaceFacade() {
      // Combines local city data, remote countries and a network service on the references API;
      // the compact form, the legacy destination list and the flight-date picker each build their
      // own.
      return DestinationPlaceFacadeFactory.newInstance(appComponent.cityLocalDataSourceProvider.get(), appComponent.countryRemoteServiceProvider.get(), DestinationPlaceNetworkServiceFactory.newInstance(appComponent.referencesApiProvider.get()));
    }
  }

  static final class CompactSearchFragmentFactory extends ScreenInjectorFactory<CompactSearchFragment> {
    CompactSearchFragmentFactory(DaggerAppComponent appComponent) {
      super(appComponent);
    }

    @Override
    void injectScreen(CompactSearchFragment fragment) {
      // The form's router comes from its own parent through router(fragment), so the form must
      // itself sit inside another fragment. Remote config is fetched separately for the view model
      // and for the presenter, and the presenter also receives the application scope provider's
      // value.
      CompactSearchFragmentInjector.injectPresenter(fragment, CompactSearchPresenterFactory.newInstance(fragment,
          CompactSearchInteractorFactory.newInstance(appComponent.tourRequestFacadeProvider.get(), destinationPlaceFacade(), appComponent.connectivityCheckerProvider.get()),
          CompactSearchViewModelFactory.newInstance(appComponent.resourceProvider.get(), appComponent.remoteConfigServiceProvider.get()),
          router(fragment), CompactSearchPresentationFactory.createState(), appComponent.networkListenerProvider.get(),
          searchLand(),
          appComponent.remoteConfigServiceProvider.get(), appComponent.applicationScopeProvider.get()));
    }
  }

  static final class AdultsAndKidsFragmentOldFactory extends ScreenInjectorFactory<AdultsAndKidsFragmentOld> {
    AdultsAndKidsFragmentOldFactory(DaggerAppComponent appComponent) {
      super(appComponent);
    }

    /**
     * Like the other legacy pickers, the router is resolved once here at injection, so a later
     * change of the experiment does not switch it for this fragment.
     */
    @Override
    void injectScreen(AdultsAndKidsFragmentOld fragment) {
      // The presenter gets the fragment, an interactor over the analytics tracker, the view model
      // and the parent form's router.
      AdultsAndKidsFragmentOldInjector.injectFragment(fragment, AdultsAndKidsPresenterOldFactory.newInstance(fragment,
          new AdultsAndKidsInteractor(appComponent.analyticsTrackerProvider.get()),
          AdultsAndKidsViewModelOldFactory.newInstance(appComponent.resourceProvider.get()), router(fragment)));
    }
  }

  static final class DepartureCityListFragmentOldFactory extends ScreenInjectorFactory<DepartureCityListFragmentOld> {
    DepartureCityListFragmentOldFactory(DaggerAppComponent appComponent) {
      super(appComponent);
    }

    @Override
    void injectScreen(DepartureCityListFragmentOld fragment) {
      // The departure presenter works on local city data, the tour request facade and analytics,
      // with the parent form's router.
      DepartureCityListFragmentOldMembersInjector.injectMembers(fragment, DepartureCityListPresenterOldFactory.newInstance(fragment,
          new DepartureCityPresenterImpl(appComponent.cityLocalDataSourceProvider.get(), appComponent.tourRequestFacadeProvider.get(), appComponent.analyticsTrackerProvider.get()),
          DepartureCityListViewModelOldFactory.newInstance(), router(fragment)));
    }
  }

  static final class DestinationPlaceListFragmentOldFactory extends ScreenInjectorFactory<DestinationPlaceListFragmentOld> {
    DestinationPlaceListFragmentOldFactory(DaggerAppComponent appComponent) {
      super(appComponent);
    }

    @Override
    void injectScreen(DestinationPlaceListFragmentOld fragment) {
      // The destination presenter gets its view model, an interactor over a new destination facade
      // and analytics, a navigator, the parent form's router and the network listener.
      DestinationPlaceListFragmentOldMembersInjector.injectMembers(fragment, DestinationPlaceListPresenterOldFactory.newInstance(fragment,
          DestinationPlaceListViewModelFactory.newInstance(appComponent.resourceProvider.get()),
          DestinationPlaceListInteractorOldFactory.newInstance(destinationPlaceFacade(), appComponent.analyticsTrackerProvider.get()),
          DestinationPlaceListNavigatorOldFactory.newInstance(), router(fragment), appComponent.networkListenerProvider.get()));
    }
  }

  static final class ElroLiaFragmentFactory extends ScreenInjectorFactory<ElroLiaFragment> {
    ElroLiaFragmentFactory(DaggerAppComponent appComponent) {
      super(appComponent);
    }

    @Override
    void injectScreen(ElroLiaFragment fragment) {
      // The flight-date presenter gets an interactor over a new destination facade, its view
      // model, the parent form's router, a helper and the network listener.
      ElroLiaFragmentMembersInjector.injectMembers(fragment, ElroLiaPresenterFactory.newInstance(fragment,
          new SelectElroLiaInteractorImpl(destinationPlaceFacade(), appComponent.analyticsTrackerProvider.get()),
          ElroLiaViewModelFactory.newInstance(appComponent.resourceProvider.get()), router(fragment),
          ElroLiaHelperFactory.newInstance(), appComponent.networkListenerProvider.get()));
    }
  }

  /**
   * The Compose pickers. Their view models close the picker through the router of the form they
   * sit in, so each picker gets its own view model factory: the app's map and the picker's model.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  static final class ComposePickerFactory extends ScreenInjectorFactory<ViewModelLayoutFragment> {
    ComposePickerFactory(DaggerAppComponent appComponent) {
      super(appComponent);
    }

    // Runs after the base class has stored the component's default factory, and replaces it for
    // this fragment only.
    @Override
    void injectScreen(ViewModelLayoutFragment fragment) {
      // A provider rather than a router: router(fragment) runs on each get(), so the parent lookup
      // and the experiment check happen when a view model factory asks, not during injection.
      Provider<AdultsAndKidsRouter> router = () -> router(fragment);
      // A copy of the component's map, so the four picker entries below stay local to this
      // fragment and leave the map other fragments receive unchanged.
      Map<Class<? extends ViewModel>, AssistedViewModelFactory<? extends ViewModel>> map = new HashMap<>(appComponent.mapOfClassOfAndAssistedViewModelFactoryOf());
      // The raw cast lets the typed assisted factory go into the wildcard map; put replaces any
      // entry the component's map already had for this class, as do the three puts after it.
      map.put(AdultsAndKidsViewModel.class, (AssistedViewModelFactory) AdultsAndKidsViewModelCreator.createProvider(AdultsAndKidsViewModelFactory.create(router, appComponent.eventLoggerProvider)).get());
      // The feedback supplier builds a new FeedbackUseCaseImpl over a new FeedbackService each
      // time it is invoked.
      map.put(ReferenceCalendarViewModel.class, (AssistedViewModelFactory) ReferenceCalendarViewModelCreator.createProvider(ReferenceCalendarViewModelFactory.create(router,
          () -> new FeedbackUseCaseImpl(new FeedbackService(appComponent.contextProvider.get())), appComponent.eventLoggerProvider)).get());
      // The departures supplier builds a new FetchClientDeparturesUseCase over the component's
      // city facade on each call.
      map.put(DepartureCityListViewModel.class, (AssistedViewModelFactory) DepartureCityListViewModelCreator.createProvider(DepartureCityListViewModelFactory.create(router,
          () -> new FetchClientDeparturesUseCase(appComponent.cityFacadeProvider.get()), appComponent.eventLoggerProvider)).get());
      // autocomplete is passed as a method reference, so each invocation builds a new history
      // service and search facade chain.
      map.put(DestinationViewModel.class, (AssistedViewModelFactory) DestinationViewModelFactoryAdapter.createProvider(DestinationViewModelFactory.create(this::autocomplete, router, appComponent.eventLoggerProvider)).get());
      // Built once per fragment and shared by every view model that fragment creates through its
      // default factory.
      AssistedSavedStateViewModelFactory factory = new AssistedSavedStateViewModelFactory(map);
      // The provider returns this same factory on every call, taking the place of the
      // component-wide provider set just before injectScreen.
      fragment.defaultViewModelFactory = () -> factory;
    }
  }
}
