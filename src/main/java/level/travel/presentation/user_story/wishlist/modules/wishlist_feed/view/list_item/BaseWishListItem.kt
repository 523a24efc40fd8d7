/*
 * Base type for bindable wishlist feed rows that also expose a setter for their swipe-open state.
 */
package level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view.list_item

import androidx.databinding.ViewDataBinding
import app.ui.list.AbstractBindableItem

abstract class BaseWishListItem<T : ViewDataBinding> : AbstractBindableItem<T>() {
    abstract fun setSwipeOpen(isOpen: Boolean)
}
