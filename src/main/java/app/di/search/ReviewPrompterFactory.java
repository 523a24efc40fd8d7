/*
 * Connects Dagger to SearchTourModule.provideReviewPrompter. get() reads the current
 * SearchTourActivity from its provider and passes it, with the stored module, to the static
 * helper, which rejects a null result.
 */
package app.di.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.review.ReviewPrompter;
import level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourActivity;

/**
 * Supplies a ReviewPrompter from the module's provideReviewPrompter; nothing is cached between
 * get() calls.
 */
public final class ReviewPrompterFactory implements Factory<ReviewPrompter> {
   private final SearchTourModule module;
   /**
    * A provider, so the activity is looked up on each get() and not when the factory is built.
    */
   private final Provider<SearchTourActivity> activityProvider;

   public ReviewPrompterFactory(SearchTourModule module, Provider<SearchTourActivity> activityProvider) {
      this.module = module;
      this.activityProvider = activityProvider;
   }

   public static ReviewPrompterFactory create(SearchTourModule module, Provider<SearchTourActivity> activityProvider) {
      return new ReviewPrompterFactory(module, activityProvider);
   }

   public static ReviewPrompter provideReviewPrompter(SearchTourModule instance, SearchTourActivity activity) {
      // Throws a NullPointerException when the module returns null, so a missing prompter fails at
      // injection rather than at first use.
      return Preconditions.checkNotNullFromProvides(instance.provideReviewPrompter(activity));
   }

   @Override
   public ReviewPrompter get() {
      return provideReviewPrompter(this.module, this.activityProvider.get());
   }
}
