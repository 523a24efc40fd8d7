package app.di.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import level.travel.business_logic.service.AppUpdateChecker;
import level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourActivity;

/**
 * Holds no instance; each get() asks the module again through provideAppUpdateService, passing the
 * activity supplied at that moment.
 */
public final class SearchServiceFactory implements Factory<AppUpdateChecker> {
   private final SearchTourModule module;
   private final Provider<SearchTourActivity> activityProvider;

   public SearchServiceFactory(SearchTourModule module, Provider<SearchTourActivity> activityProvider) {
      this.module = module;
      this.activityProvider = activityProvider;
   }

   public static AppUpdateChecker provideSearchService(SearchTourModule instance, SearchTourActivity activity) {
      return Preconditions.checkNotNullFromProvides(instance.provideAppUpdateService(activity));
   }

   public static SearchServiceFactory create(SearchTourModule module, Provider<SearchTourActivity> activityProvider) {
      return new SearchServiceFactory(module, activityProvider);
   }

   @Override
   public AppUpdateChecker get() {
      // The activity provider is resolved on every call, not once at construction.
      return provideSearchService(this.module, this.activityProvider.get());
   }
}
