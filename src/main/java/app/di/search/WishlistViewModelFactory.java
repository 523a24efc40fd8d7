/*
 * Provides a WishListViewModel for injection by passing the SearchTourActivity to the module's
 * provideWishlistFeedViewModel, and rejects null.
 */
package app.di.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourActivity;
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListViewModel;

public final class WishlistViewModelFactory implements Factory<WishListViewModel> {
   private final SearchTourModule module;
   private final Provider<SearchTourActivity> activityProvider;

   public WishlistViewModelFactory(SearchTourModule module, Provider<SearchTourActivity> activityProvider) {
      this.module = module;
      this.activityProvider = activityProvider;
   }

   /**
    * Stores references only; the activity is not resolved until get.
    */
   public static WishlistViewModelFactory create(SearchTourModule module, Provider<SearchTourActivity> activityProvider) {
      return new WishlistViewModelFactory(module, activityProvider);
   }

   public static WishListViewModel provideWishlistViewModel(SearchTourModule instance, SearchTourActivity activity) {
      // Calls the module's provideWishlistFeedViewModel; checkNotNullFromProvides turns a null
      // return into a NullPointerException.
      return Preconditions.checkNotNullFromProvides(instance.provideWishlistFeedViewModel(activity));
   }

   @Override
   public WishListViewModel get() {
      // Resolves the activity and reruns the module on every call; this factory caches nothing.
      return provideWishlistViewModel(this.module, this.activityProvider.get());
   }
}
