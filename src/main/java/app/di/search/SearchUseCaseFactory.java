package app.di.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import level.travel.JsonConverter;
import level.travel.business_logic.service.AppUpdateChecker;
import level.travel.business_logic.service.RemoteConfigService;
import level.travel.business_logic.use_case.common.StringCallbackHandler;
import level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourActivity;

/**
 * Holds no instance; each get() calls the module's provideAppUpdateUseCase again with freshly
 * resolved dependencies.
 */
public final class SearchUseCaseFactory implements Factory<StringCallbackHandler> {
   private final SearchTourModule module;
   private final Provider<SearchTourActivity> activityProvider;
   private final Provider<AppUpdateChecker> searchServiceProvider;
   private final Provider<RemoteConfigService> sessionStoreProvider;
   private final Provider<JsonConverter> travelSessionProvider;

   public SearchUseCaseFactory(SearchTourModule module, Provider<SearchTourActivity> activityProvider, Provider<AppUpdateChecker> searchServiceProvider, Provider<RemoteConfigService> sessionStoreProvider, Provider<JsonConverter> travelSessionProvider) {
      this.module = module;
      this.activityProvider = activityProvider;
      this.searchServiceProvider = searchServiceProvider;
      this.sessionStoreProvider = sessionStoreProvider;
      this.travelSessionProvider = travelSessionProvider;
   }

   /**
    * Arguments reach the module in the order activity, update checker, remote config, converter;
    * all types differ, so a swapped pair fails to compile.
    */
   public static StringCallbackHandler provideSearchUseCase(SearchTourModule instance, SearchTourActivity activity, AppUpdateChecker searchService, RemoteConfigService sessionStore, JsonConverter travelSession) {
      return Preconditions.checkNotNullFromProvides(instance.provideAppUpdateUseCase(activity, searchService, sessionStore, travelSession));
   }

   public static SearchUseCaseFactory create(SearchTourModule module, Provider<SearchTourActivity> activityProvider, Provider<AppUpdateChecker> searchServiceProvider, Provider<RemoteConfigService> sessionStoreProvider, Provider<JsonConverter> travelSessionProvider) {
      return new SearchUseCaseFactory(module, activityProvider, searchServiceProvider, sessionStoreProvider, travelSessionProvider);
   }

   @Override
   public StringCallbackHandler get() {
      // All four providers are resolved on every call, left to right with the activity first; one
      // that throws stops the call before the module is reached.
      return provideSearchUseCase(this.module, this.activityProvider.get(), this.searchServiceProvider.get(), this.sessionStoreProvider.get(), this.travelSessionProvider.get());
   }
}
