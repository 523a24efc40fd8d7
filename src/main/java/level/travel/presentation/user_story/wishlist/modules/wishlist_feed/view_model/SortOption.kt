/*
 * Pairs a wishlist sort type with a label, and toString returns that label for display.
 */
package level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model

import level.travel.model.enums.wish_list.WishListSortType

class SortOption(val id: WishListSortType, val name: String) {
    override fun toString(): String {
        return name
    }
}
