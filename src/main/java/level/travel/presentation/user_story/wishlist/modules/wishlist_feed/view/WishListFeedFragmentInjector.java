/*
 * Sets a WishListFeedFragment's presenter field to the given contract by direct assignment,
 * replacing any presenter already there.
 */
package level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view;

import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.presenter.WishListFeedPresenterContract;

public final class WishListFeedFragmentInjector {
  public static void injectPresenter(WishListFeedFragment instance, WishListFeedPresenterContract presenter) {
    instance.presenter = presenter;
  }
}
