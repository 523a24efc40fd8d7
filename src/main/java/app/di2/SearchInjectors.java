package app.di2;

import androidx.fragment.app.Fragment;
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
  private SearchInjectors() {
  }

  /** Members every ViewModelLayoutFragment gets, then the screen's own. */
  abstract static class ScreenInjectorFactory<T extends ViewModelLayoutFragment> implements AndroidInjector.Factory<T> {
    final DaggerAppComponent appComponent;

    ScreenInjectorFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    abstract void injectScreen(T fragment);

    @Override
    public AndroidInjector<T> create(T arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
        instance.defaultViewModelFactory = appComponent.assistedSavedStateViewModelFactoryProvider;
        injectScreen(instance);
      };
    }

    /**
     * The router of the form the fragment sits in, picked by the compact search experiment as
     * SearchTourModule.providePresenter picks it.
     */
    AdultsAndKidsRouter router(Fragment fragment) {
      Fragment form = fragment.requireParentFragment();
      return ActiveExperimentsKt.isNewCompactSearch(appComponent.remoteConfigServiceProvider.get().getExperiment())
          ? new CompactAdultsAndKidsRouter(form) : new DefaultAdultsAndKidsRouter(form);
    }

    DestinationPlaceFacade destinationPlaceFacade() {
      return DestinationPlaceFacadeFactory.newInstance(appComponent.cityLocalDataSourceProvider.get(), appComponent.countryRemoteServiceProvider.get(), DestinationPlaceNetworkServiceFactory.newInstance(appComponent.referencesApiProvider.get()));
    }
  }

  static final class CompactSearchFragmentFactory extends ScreenInjectorFactory<CompactSearchFragment> {
    CompactSearchFragmentFactory(DaggerAppComponent appComponent) {
      super(appComponent);
    }

    @Override
    void injectScreen(CompactSearchFragment fragment) {
      CompactSearchFragmentInjector.injectPresenter(fragment, CompactSearchPresenterFactory.newInstance(fragment,
          CompactSearchInteractorFactory.newInstance(appComponent.tourRequestFacadeProvider.get(), destinationPlaceFacade(), appComponent.connectivityCheckerProvider.get()),
          CompactSearchViewModelFactory.newInstance(appComponent.resourceProvider.get(), appComponent.remoteConfigServiceProvider.get()),
          router(fragment), CompactSearchPresentationFactory.createState(), appComponent.networkListenerProvider.get(),
          SearchLandUseCaseFactory.newInstance(MelroNixFacadeFactory.newInstance(appComponent.hitStorageServiceProvider.get(), SearchTourFactory.newInstance(), MelroNixNetworkServiceFactory.newInstance(appComponent.searchApiProvider.get()), appComponent.sessionControllerProvider.get())),
          appComponent.remoteConfigServiceProvider.get(), appComponent.applicationScopeProvider.get()));
    }
  }

  static final class AdultsAndKidsFragmentOldFactory extends ScreenInjectorFactory<AdultsAndKidsFragmentOld> {
    AdultsAndKidsFragmentOldFactory(DaggerAppComponent appComponent) {
      super(appComponent);
    }

    @Override
    void injectScreen(AdultsAndKidsFragmentOld fragment) {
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
      ElroLiaFragmentMembersInjector.injectMembers(fragment, ElroLiaPresenterFactory.newInstance(fragment,
          new SelectElroLiaInteractorImpl(destinationPlaceFacade(), appComponent.analyticsTrackerProvider.get()),
          ElroLiaViewModelFactory.newInstance(appComponent.resourceProvider.get()), router(fragment),
          ElroLiaHelperFactory.newInstance(), appComponent.networkListenerProvider.get()));
    }
  }
}
