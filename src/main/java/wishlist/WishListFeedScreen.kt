/*
 * Hosts a wish list feed fragment in an activity, creating a new fragment on each
 * createContentFragment call.
 */
package wishlist

import app.ui.host.ActivityFragmentHost
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view.WishListFeedFragment

class WishListFeedScreen: ActivityFragmentHost() {
    companion object {
        fun create(): WishListFeedScreen {
            return WishListFeedScreen()
        }
    }

    override fun createContentFragment(): WishListFeedFragment {
        return WishListFeedFragment()
    }
}
