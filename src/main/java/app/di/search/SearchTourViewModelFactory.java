package app.di.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.gateway.PreferenceStore;
import app.gateway.UserPolicySource;
import app.navigation.ActivityNavigator;
import level.travel.business_logic.use_case.common.EventLogger;
import level.travel.business_logic.use_case.common.IntentLinkParser;
import level.travel.business_logic.use_case.common.LinkActionTracker;
import level.travel.business_logic.use_case.common.StringCallbackHandler;
import level.travel.business_logic.use_case.core.TriggerDispatcher;
import level.travel.presentation.LinkActionBus;
import level.travel.presentation.SessionController;
import level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourActivity;
import level.travel.presentation.user_story.search_tour.modules.search.view_model.SearchTourActivityViewModel;

/**
 * Holds no view model; every get() resolves all eleven providers and calls the module's
 * provideSearchTourViewModel again, so any sharing of the result has to come from the module or
 * from the caller's scope.
 */
public final class SearchTourViewModelFactory implements Factory<SearchTourActivityViewModel> {
   private final SearchTourModule module;
   private final Provider<SearchTourActivity> activityProvider;
   private final Provider<IntentLinkParser> tourListUseCaseProvider;
   private final Provider<LinkActionTracker> filterUseCaseProvider;
   private final Provider<SessionController> dispatcherProvider;
   private final Provider<LinkActionBus> presenterProvider;
   private final Provider<ActivityNavigator> trackerProvider;
   private final Provider<EventLogger> sortUseCaseProvider;
   private final Provider<StringCallbackHandler> searchUseCaseProvider;
   private final Provider<UserPolicySource> configProvider;
   private final Provider<PreferenceStore> errorReporterProvider;
   private final Provider<TriggerDispatcher> coreUseCaseProvider;

   /**
    * Only the module is held directly; every other dependency is a provider resolved later in
    * get(), so this constructor builds nothing itself.
    */
   public SearchTourViewModelFactory(SearchTourModule module, Provider<SearchTourActivity> activityProvider, Provider<IntentLinkParser> tourListUseCaseProvider, Provider<LinkActionTracker> filterUseCaseProvider, Provider<SessionController> dispatcherProvider, Provider<LinkActionBus> presenterProvider, Provider<ActivityNavigator> trackerProvider, Provider<EventLogger> sortUseCaseProvider, Provider<StringCallbackHandler> searchUseCaseProvider, Provider<UserPolicySource> configProvider, Provider<PreferenceStore> errorReporterProvider, Provider<TriggerDispatcher> coreUseCaseProvider) {
      this.module = module;
      this.activityProvider = activityProvider;
      this.tourListUseCaseProvider = tourListUseCaseProvider;
      this.filterUseCaseProvider = filterUseCaseProvider;
      this.dispatcherProvider = dispatcherProvider;
      this.presenterProvider = presenterProvider;
      this.trackerProvider = trackerProvider;
      this.sortUseCaseProvider = sortUseCaseProvider;
      this.searchUseCaseProvider = searchUseCaseProvider;
      this.configProvider = configProvider;
      this.errorReporterProvider = errorReporterProvider;
      this.coreUseCaseProvider = coreUseCaseProvider;
   }

   /**
    * Forwards its arguments to the constructor in the same order.
    */
   public static SearchTourViewModelFactory create(SearchTourModule module, Provider<SearchTourActivity> activityProvider, Provider<IntentLinkParser> tourListUseCaseProvider, Provider<LinkActionTracker> filterUseCaseProvider, Provider<SessionController> dispatcherProvider, Provider<LinkActionBus> presenterProvider, Provider<ActivityNavigator> trackerProvider, Provider<EventLogger> sortUseCaseProvider, Provider<StringCallbackHandler> searchUseCaseProvider, Provider<UserPolicySource> configProvider, Provider<PreferenceStore> errorReporterProvider, Provider<TriggerDispatcher> coreUseCaseProvider) {
      return new SearchTourViewModelFactory(module, activityProvider, tourListUseCaseProvider, filterUseCaseProvider, dispatcherProvider, presenterProvider, trackerProvider, sortUseCaseProvider, searchUseCaseProvider, configProvider, errorReporterProvider, coreUseCaseProvider);
   }

   /**
    * Dependencies reach the module by position, activity first; each has a distinct type, so a
    * swapped pair fails to compile rather than miswiring the view model.
    */
   public static SearchTourActivityViewModel provideSearchTourViewModel(SearchTourModule instance, SearchTourActivity activity, IntentLinkParser tourListUseCase, LinkActionTracker filterUseCase, SessionController dispatcher, LinkActionBus presenter, ActivityNavigator tracker, EventLogger sortUseCase, StringCallbackHandler searchUseCase, UserPolicySource config, PreferenceStore errorReporter, TriggerDispatcher coreUseCase) {
      return Preconditions.checkNotNullFromProvides(instance.provideSearchTourViewModel(activity, tourListUseCase, filterUseCase, dispatcher, presenter, tracker, sortUseCase, searchUseCase, config, errorReporter, coreUseCase));
   }

   @Override
   public SearchTourActivityViewModel get() {
      // Providers are resolved left to right, activity first; a provider that throws stops the
      // build before the module is called.
      return provideSearchTourViewModel(this.module, this.activityProvider.get(), this.tourListUseCaseProvider.get(), this.filterUseCaseProvider.get(), this.dispatcherProvider.get(), this.presenterProvider.get(), this.trackerProvider.get(), this.sortUseCaseProvider.get(), this.searchUseCaseProvider.get(), this.configProvider.get(), this.errorReporterProvider.get(), this.coreUseCaseProvider.get());
   }
}
