/*
 * Produces an AppUpdateChecker for injection from the SearchTourActivity by delegating to the
 * module's provideAppUpdateService, and fails on a null result.
 */
package app.di.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import level.travel.business_logic.service.AppUpdateChecker;
import level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourActivity;

public final class AppUpdateCheckerFactory implements Factory<AppUpdateChecker> {
   private final SearchTourModule module;
   private final Provider<SearchTourActivity> activityProvider;

   public AppUpdateCheckerFactory(SearchTourModule module, Provider<SearchTourActivity> activityProvider) {
      this.module = module;
      this.activityProvider = activityProvider;
   }

   /**
    * Delegates to provideAppUpdateService; checkNotNullFromProvides turns a null result into a
    * NullPointerException instead of injecting null.
    */
   public static AppUpdateChecker provideAppUpdateChecker(SearchTourModule instance, SearchTourActivity activity) {
      return Preconditions.checkNotNullFromProvides(instance.provideAppUpdateService(activity));
   }

   public static AppUpdateCheckerFactory create(SearchTourModule module, Provider<SearchTourActivity> activityProvider) {
      return new AppUpdateCheckerFactory(module, activityProvider);
   }

   @Override
   public AppUpdateChecker get() {
      // The activity is fetched from its provider on each get and no checker is cached here, so
      // repeated calls invoke the module again.
      return provideAppUpdateChecker(this.module, this.activityProvider.get());
   }
}
