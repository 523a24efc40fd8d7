/*
 * Holds the feed screen's mutable values: the loaded client, the chosen sort (date descending at
 * start), the selected country id (starting at -1), the loaded items and a Uri. Items and client
 * stay null until set.
 */
package level.travel.presentation.user_story.wishlist.modules.wishlist_feed.presenter

import android.net.Uri
import level.travel.model.enums.wish_list.WishListSortType
import level.travel.model.plain_object.client.ClientPlainObject
import level.travel.model.plain_object.wishlist.WishListItemPlainObject

class WishListFeedState {
    var client: ClientPlainObject? = null
    var sortType: WishListSortType = WishListSortType.DATE_DESC
    var selectedCountryId: Int = -1
    var items: List<WishListItemPlainObject>? = null
    var uri: Uri? = null
}
