/*
 * Builds a new WishListFeedScreenViewModel from a ResourceProvider and a BooleanSource, asking
 * each stored provider once per get call and passing the values to newInstance in that order.
 */
package level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.BooleanSource;
import level.travel.presentation.ResourceProvider;

public final class WishListFeedScreenViewModelFactory implements Factory<WishListFeedScreenViewModel> {
  /**
   * Names do not match types here: routerProvider yields a ResourceProvider and useCaseProvider a
   * BooleanSource.
   */
  private final Provider<ResourceProvider> routerProvider;

  private final Provider<BooleanSource> useCaseProvider;

  public WishListFeedScreenViewModelFactory(Provider<ResourceProvider> routerProvider,
      Provider<BooleanSource> useCaseProvider) {
    this.routerProvider = routerProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public WishListFeedScreenViewModel get() {
    // Each call builds a separate view model, and nothing is cached.
    return newInstance(routerProvider.get(), useCaseProvider.get());
  }

  public static WishListFeedScreenViewModelFactory create(Provider<ResourceProvider> routerProvider,
      Provider<BooleanSource> useCaseProvider) {
    return new WishListFeedScreenViewModelFactory(routerProvider, useCaseProvider);
  }

  public static WishListFeedScreenViewModel newInstance(ResourceProvider router,
      BooleanSource useCase) {
    return new WishListFeedScreenViewModel(router, useCase);
  }
}
