/*
 * Supplies the StringCallbackHandler that SearchTourModule.provideAppUpdateUseCase builds from the
 * search activity, the app update checker, the remote config service and the JSON converter. The
 * module is stored as an instance, while the four dependencies are stored as providers and read
 * only inside get(). Every get() therefore makes a fresh call to the module.
 * Preconditions.checkNotNullFromProvides turns a null return into an immediate failure instead of
 * letting null into the graph.
 */
package app.di.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import level.travel.JsonConverter;
import level.travel.business_logic.service.AppUpdateChecker;
import level.travel.business_logic.service.RemoteConfigService;
import level.travel.business_logic.use_case.common.StringCallbackHandler;
import level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourActivity;

public final class AppUpdateUseCaseFactory implements Factory<StringCallbackHandler> {
   /**
    * Held directly, not through a Provider, so every call goes to this same module object.
    */
   private final SearchTourModule module;
   private final Provider<SearchTourActivity> activityProvider;
   private final Provider<AppUpdateChecker> appUpdateServiceProvider;
   private final Provider<RemoteConfigService> remoteConfigServiceProvider;
   private final Provider<JsonConverter> jsonConverterProvider;

   public AppUpdateUseCaseFactory(SearchTourModule module, Provider<SearchTourActivity> activityProvider, Provider<AppUpdateChecker> appUpdateServiceProvider, Provider<RemoteConfigService> remoteConfigServiceProvider, Provider<JsonConverter> jsonConverterProvider) {
      this.module = module;
      this.activityProvider = activityProvider;
      this.appUpdateServiceProvider = appUpdateServiceProvider;
      this.remoteConfigServiceProvider = remoteConfigServiceProvider;
      this.jsonConverterProvider = jsonConverterProvider;
   }

   public static StringCallbackHandler provideAppUpdateUseCase(SearchTourModule instance, SearchTourActivity activity, AppUpdateChecker appUpdateService, RemoteConfigService remoteConfigService, JsonConverter jsonConverter) {
      // If the module returns null, this throws a NullPointerException, so get() never hands null
      // to its caller.
      return Preconditions.checkNotNullFromProvides(instance.provideAppUpdateUseCase(activity, appUpdateService, remoteConfigService, jsonConverter));
   }

   public static AppUpdateUseCaseFactory create(SearchTourModule module, Provider<SearchTourActivity> activityProvider, Provider<AppUpdateChecker> appUpdateServiceProvider, Provider<RemoteConfigService> remoteConfigServiceProvider, Provider<JsonConverter> jsonConverterProvider) {
      return new AppUpdateUseCaseFactory(module, activityProvider, appUpdateServiceProvider, remoteConfigServiceProvider, jsonConverterProvider);
   }

   @Override
   public StringCallbackHandler get() {
      // On every call each provider is read in parameter order and nothing is memoized. Repeated
      // get() calls return whatever the module builds each time.
      return provideAppUpdateUseCase(this.module, this.activityProvider.get(), this.appUpdateServiceProvider.get(), this.remoteConfigServiceProvider.get(), this.jsonConverterProvider.get());
   }
}
