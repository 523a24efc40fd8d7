/*
 * Mirrors a row's swipe state into its view model's isSelected flag and reports each open or close
 * with the row's last bound position.
 */
package level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view.list_item

import level.travel.presentation.custom_views.swipe_layout.SwipeRevealLayout
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListItemBase

class SwipeStateListener(
    private val viewModel: WishListItemBase,
    private val onSwipeStateChanged: (Int, Boolean) -> Unit
) : SwipeRevealLayout.SwipeListenerAdapter() {

    /**
     * Null until setPosition; swipes before then still update isSelected but report nothing.
     */
    private var position: Int? = null

    override fun onSwipeClosed(view: SwipeRevealLayout) {
        viewModel.isSelected = false
        position?.let { onSwipeStateChanged.invoke(it, false) }
    }

    override fun onSwipeOpened(view: SwipeRevealLayout) {
        viewModel.isSelected = true
        position?.let { onSwipeStateChanged.invoke(it, true) }
    }

    fun setPosition(position: Int) {
        this.position = position
    }
}
