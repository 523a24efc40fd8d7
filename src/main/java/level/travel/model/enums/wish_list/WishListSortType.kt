/*
 * Wish-list sort orders, each tied to a string resource for its label. The price orders reuse the
 * tour-feed strings, and the date orders use wish-list strings.
 */
package level.travel.model.enums.wish_list

import androidx.annotation.StringRes
import level.travel.R

enum class WishListSortType(@StringRes val nameId: Int) {
    PRICE_ASC(nameId = R.string.tour_feed_sort_by_price_asc_text),
    PRICE_DESC(nameId = R.string.tour_feed_sort_by_price_desc_text),
    DATE_ASC(nameId = R.string.wishlist_sort_by_date_asc_text),
    DATE_DESC(nameId = R.string.wishlist_sort_by_date_desc_text),
    ;
}
