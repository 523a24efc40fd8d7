/*
 * Wires the DalravelCreditViewModel into the search tour graph by passing the SearchTourActivity
 * to the module.
 */
package app.di.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourActivity;
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.DalravelCreditViewModel;

/**
 * Supplies a DalravelCreditViewModel from the module's provideDalravelViewModel; the factory keeps
 * no view model between calls.
 */
public final class DalravelViewModelFactory implements Factory<DalravelCreditViewModel> {
   private final SearchTourModule module;
   private final Provider<SearchTourActivity> activityProvider;

   public DalravelViewModelFactory(SearchTourModule module, Provider<SearchTourActivity> activityProvider) {
      this.module = module;
      this.activityProvider = activityProvider;
   }

   /**
    * Static creator equivalent to the constructor; it stores the module and provider and calls
    * neither yet.
    */
   public static DalravelViewModelFactory create(SearchTourModule module, Provider<SearchTourActivity> activityProvider) {
      return new DalravelViewModelFactory(module, activityProvider);
   }

   public static DalravelCreditViewModel provideDalravelViewModel(SearchTourModule instance, SearchTourActivity activity) {
      // Both get and direct static callers go through here, so a null from the module is reported
      // as a NullPointerException.
      return Preconditions.checkNotNullFromProvides(instance.provideDalravelViewModel(activity));
   }

   @Override
   public DalravelCreditViewModel get() {
      // The activity is resolved here, when the view model is requested, not when the factory is
      // built.
      return provideDalravelViewModel(this.module, this.activityProvider.get());
   }
}
