/*
 * Assembles the SearchTourActivityViewModel for injection from the SearchTourActivity and ten
 * further dependencies, each held as a Provider. Construction only stores the module and the
 * eleven providers. Each get resolves every provider and passes the values to the module's
 * provideSearchTourViewModel. The static provideSearchTourViewModel can also be called directly
 * with ready values, and it rejects a null view model.
 */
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

public final class SearchTourViewModelFactory implements Factory<SearchTourActivityViewModel> {
   private final SearchTourModule module;
   private final Provider<SearchTourActivity> activityProvider;
   /**
    * Named after the checkDeepLinkUseCase parameter of provideSearchTourViewModel; it yields the
    * IntentLinkParser.
    */
   private final Provider<IntentLinkParser> checkDeepLinkUseCaseProvider;
   /**
    * Yields the LinkActionTracker passed on as processDeeplinkUseCase.
    */
   private final Provider<LinkActionTracker> processDeeplinkUseCaseProvider;
   /**
    * Yields the SessionController handed to the module as session.
    */
   private final Provider<SessionController> sessionProvider;
   private final Provider<LinkActionBus> linkActionBusProvider;
   /**
    * Yields an ActivityNavigator; ActivityNavigatorFactory in this package is a Factory of that
    * type, so it can fill this slot.
    */
   private final Provider<ActivityNavigator> routerProvider;
   private final Provider<EventLogger> logEventUseCaseProvider;
   /**
    * Yields a StringCallbackHandler, passed to the module as checkForUpdates.
    */
   private final Provider<StringCallbackHandler> checkForUpdatesProvider;
   /**
    * Supplies the UserPolicySource passed on as userPoliciesFacade.
    */
   private final Provider<UserPolicySource> userPoliciesFacadeProvider;
   /**
    * Yields the PreferenceStore passed on as cacheFacade.
    */
   private final Provider<PreferenceStore> cacheFacadeProvider;
   private final Provider<TriggerDispatcher> triggerProvider;

   /**
    * Only stores references. No provider is queried here, so building the factory creates none of
    * the dependencies.
    */
   public SearchTourViewModelFactory(SearchTourModule module, Provider<SearchTourActivity> activityProvider, Provider<IntentLinkParser> checkDeepLinkUseCaseProvider, Provider<LinkActionTracker> processDeeplinkUseCaseProvider, Provider<SessionController> sessionProvider, Provider<LinkActionBus> linkActionBusProvider, Provider<ActivityNavigator> routerProvider, Provider<EventLogger> logEventUseCaseProvider, Provider<StringCallbackHandler> checkForUpdatesProvider, Provider<UserPolicySource> userPoliciesFacadeProvider, Provider<PreferenceStore> cacheFacadeProvider, Provider<TriggerDispatcher> triggerProvider) {
      this.module = module;
      this.activityProvider = activityProvider;
      this.checkDeepLinkUseCaseProvider = checkDeepLinkUseCaseProvider;
      this.processDeeplinkUseCaseProvider = processDeeplinkUseCaseProvider;
      this.sessionProvider = sessionProvider;
      this.linkActionBusProvider = linkActionBusProvider;
      this.routerProvider = routerProvider;
      this.logEventUseCaseProvider = logEventUseCaseProvider;
      this.checkForUpdatesProvider = checkForUpdatesProvider;
      this.userPoliciesFacadeProvider = userPoliciesFacadeProvider;
      this.cacheFacadeProvider = cacheFacadeProvider;
      this.triggerProvider = triggerProvider;
   }

   /**
    * Passes its twelve arguments straight to the constructor in the same order.
    */
   public static SearchTourViewModelFactory create(SearchTourModule module, Provider<SearchTourActivity> activityProvider, Provider<IntentLinkParser> checkDeepLinkUseCaseProvider, Provider<LinkActionTracker> processDeeplinkUseCaseProvider, Provider<SessionController> sessionProvider, Provider<LinkActionBus> linkActionBusProvider, Provider<ActivityNavigator> routerProvider, Provider<EventLogger> logEventUseCaseProvider, Provider<StringCallbackHandler> checkForUpdatesProvider, Provider<UserPolicySource> userPoliciesFacadeProvider, Provider<PreferenceStore> cacheFacadeProvider, Provider<TriggerDispatcher> triggerProvider) {
      return new SearchTourViewModelFactory(module, activityProvider, checkDeepLinkUseCaseProvider, processDeeplinkUseCaseProvider, sessionProvider, linkActionBusProvider, routerProvider, logEventUseCaseProvider, checkForUpdatesProvider, userPoliciesFacadeProvider, cacheFacadeProvider, triggerProvider);
   }

   /**
    * Static form that takes resolved values. It forwards them to the module in the same order, and
    * checkNotNullFromProvides throws a NullPointerException if the module returns null.
    */
   public static SearchTourActivityViewModel provideSearchTourViewModel(SearchTourModule instance, SearchTourActivity activity, IntentLinkParser checkDeepLinkUseCase, LinkActionTracker processDeeplinkUseCase, SessionController session, LinkActionBus linkActionBus, ActivityNavigator router, EventLogger logEventUseCase, StringCallbackHandler checkForUpdates, UserPolicySource userPoliciesFacade, PreferenceStore cacheFacade, TriggerDispatcher trigger) {
      return Preconditions.checkNotNullFromProvides(instance.provideSearchTourViewModel(activity, checkDeepLinkUseCase, processDeeplinkUseCase, session, linkActionBus, router, logEventUseCase, checkForUpdates, userPoliciesFacade, cacheFacade, trigger));
   }

   @Override
   public SearchTourActivityViewModel get() {
      // Each of the eleven providers is queried once per get, left to right as Java evaluates
      // arguments. Whether a call gets new dependency instances depends on how each provider is
      // bound. An exception from any provider stops the call before the module runs.
      return provideSearchTourViewModel(this.module, this.activityProvider.get(), this.checkDeepLinkUseCaseProvider.get(), this.processDeeplinkUseCaseProvider.get(), this.sessionProvider.get(), this.linkActionBusProvider.get(), this.routerProvider.get(), this.logEventUseCaseProvider.get(), this.checkForUpdatesProvider.get(), this.userPoliciesFacadeProvider.get(), this.cacheFacadeProvider.get(), this.triggerProvider.get());
   }
}
