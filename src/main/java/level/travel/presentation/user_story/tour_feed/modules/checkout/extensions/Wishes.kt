/*
 * Joins an order's wishes into one comment string. It lists the names of the enabled simple
 * wishes, then the join-tour wish if its type is set, then the additional wish if it is not empty,
 * all separated by semicolons.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.extensions

import level.travel.R
import level.travel.model.dto.booking.JoinTourWishType
import level.travel.model.dto.booking.OrderWish
import level.travel.model.dto.booking.OrderWishesDto
import level.travel.presentation.ResourceProvider

internal fun OrderWishesDto.toComment(resources: ResourceProvider): String {
    var result = ""
    val activeSimpleWishes = simpleWishes.filter { it.value }
    // Only wishes mapped to true are named, in the map's iteration order.
    result += activeSimpleWishes.keys.joinToString(";") {
        resources.getString(it.nameRes)
    }
    joinTourWish.type?.let {
        val wishTitle = resources.getString(joinTourWish.nameRes)
        // A separator is added only after earlier text, so the result never starts with a
        // semicolon. Example: one simple wish A plus a first-order join titled J gives "A;J: "
        // followed by the first-order text.
        if(result.isNotEmpty()) {
            result += ";"
        }
        result += wishTitle + ": " + when (it) {
            is JoinTourWishType.FirstOrder -> resources.getString(R.string.order_wishes_join_orders_first_order_text)
            is JoinTourWishType.AdditionalOrder -> resources.getString(
                R.string.order_wishes_join_orders_additional_order_to_text,
                it.number
            )
        }
    }
    // The additional wish is written as its title, a colon, then its raw value.
    if (!isAdditionalWishEmpty()) {
        val wishTitle = resources.getString(additionalWish.nameRes)
        if (result.isNotEmpty()) {
            result += ";"
        }
        result += "$wishTitle: ${additionalWish.value}"
    }
    return result
}
