/*
 * Builds an ActivityNavigator for injection by passing the SearchTourActivity from its provider to
 * the module's provideRouter, and rejects a null result.
 */
package app.di.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.navigation.ActivityNavigator;
import level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourActivity;

public final class ActivityNavigatorFactory implements Factory<ActivityNavigator> {
   private final SearchTourModule module;
   private final Provider<SearchTourActivity> activityProvider;

   public ActivityNavigatorFactory(SearchTourModule module, Provider<SearchTourActivity> activityProvider) {
      this.module = module;
      this.activityProvider = activityProvider;
   }

   public static ActivityNavigatorFactory create(SearchTourModule module, Provider<SearchTourActivity> activityProvider) {
      return new ActivityNavigatorFactory(module, activityProvider);
   }

   /**
    * Static entry point that needs no factory instance; checkNotNullFromProvides throws a
    * NullPointerException if provideRouter returns null.
    */
   public static ActivityNavigator provideActivityNavigator(SearchTourModule instance, SearchTourActivity activity) {
      return Preconditions.checkNotNullFromProvides(instance.provideRouter(activity));
   }

   @Override
   public ActivityNavigator get() {
      // Asks the activity provider afresh on every call and stores nothing, so each get runs the
      // module method again.
      return provideActivityNavigator(this.module, this.activityProvider.get());
   }
}
