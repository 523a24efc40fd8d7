/*
 * Returns a fresh WishListFeedState on every get call, so state is never shared through this
 * factory. The factory takes no inputs, and its one instance lives in a lazily loaded holder
 * class.
 */
package level.travel.presentation.user_story.wishlist.modules.wishlist_feed.presenter;

import dagger.internal.Factory;

public final class WishListFeedDependencyFactory implements Factory<WishListFeedState> {
  @Override
  public WishListFeedState get() {
    return newInstance();
  }

  public static WishListFeedDependencyFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static WishListFeedState newInstance() {
    return new WishListFeedState();
  }

  private static final class SingletonHolder {
    private static final WishListFeedDependencyFactory INSTANCE = new WishListFeedDependencyFactory();
  }
}
