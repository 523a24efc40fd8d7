package app.di.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.navigation.ActivityNavigator;
import level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourActivity;

/**
 * Supplies an ActivityNavigator from the module's provideRouter; each get() calls the module
 * again.
 */
public final class TrackerFactory implements Factory<ActivityNavigator> {
   private final SearchTourModule module;
   private final Provider<SearchTourActivity> activityProvider;

   public TrackerFactory(SearchTourModule module, Provider<SearchTourActivity> activityProvider) {
      this.module = module;
      this.activityProvider = activityProvider;
   }

   public static TrackerFactory create(SearchTourModule module, Provider<SearchTourActivity> activityProvider) {
      return new TrackerFactory(module, activityProvider);
   }

   public static ActivityNavigator provideTracker(SearchTourModule instance, SearchTourActivity activity) {
      return Preconditions.checkNotNullFromProvides(instance.provideRouter(activity));
   }

   @Override
   public ActivityNavigator get() {
      // The activity comes from its provider on every call and is not stored.
      return provideTracker(this.module, this.activityProvider.get());
   }
}
