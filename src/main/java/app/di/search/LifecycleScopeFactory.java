/*
 * Provides a LifecycleCoroutineScope for injection by asking the module's provideLifecycleScope
 * for it, given the SearchTourActivity, and refuses null.
 */
package app.di.search;

import androidx.lifecycle.LifecycleCoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourActivity;

public final class LifecycleScopeFactory implements Factory<LifecycleCoroutineScope> {
   private final SearchTourModule module;
   private final Provider<SearchTourActivity> activityProvider;

   public LifecycleScopeFactory(SearchTourModule module, Provider<SearchTourActivity> activityProvider) {
      this.module = module;
      this.activityProvider = activityProvider;
   }

   /**
    * Stores the module and activity provider without resolving either.
    */
   public static LifecycleScopeFactory create(SearchTourModule module, Provider<SearchTourActivity> activityProvider) {
      return new LifecycleScopeFactory(module, activityProvider);
   }

   public static LifecycleCoroutineScope provideLifecycleScope(SearchTourModule instance, SearchTourActivity activity) {
      // A null scope from the module is turned into a NullPointerException by
      // checkNotNullFromProvides rather than being injected.
      return Preconditions.checkNotNullFromProvides(instance.provideLifecycleScope(activity));
   }

   @Override
   public LifecycleCoroutineScope get() {
      // The activity is obtained only when get is called, and the factory holds no scope between
      // calls.
      return provideLifecycleScope(this.module, this.activityProvider.get());
   }
}
