package app.di.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.review.ReviewPrompter;
import level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourActivity;

/**
 * Supplies a ReviewPrompter from the module's provideActivityHelper; nothing is cached between
 * get() calls.
 */
public final class RouterFactory implements Factory<ReviewPrompter> {
   private final SearchTourModule module;
   private final Provider<SearchTourActivity> activityProvider;

   public RouterFactory(SearchTourModule module, Provider<SearchTourActivity> activityProvider) {
      this.module = module;
      this.activityProvider = activityProvider;
   }

   public static RouterFactory create(SearchTourModule module, Provider<SearchTourActivity> activityProvider) {
      return new RouterFactory(module, activityProvider);
   }

   public static ReviewPrompter provideRouter(SearchTourModule instance, SearchTourActivity activity) {
      return Preconditions.checkNotNullFromProvides(instance.provideActivityHelper(activity));
   }

   @Override
   public ReviewPrompter get() {
      // The activity is resolved per call and never stored in a field.
      return provideRouter(this.module, this.activityProvider.get());
   }
}
