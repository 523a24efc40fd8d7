/*
 * Groups an order's wishes; isEmpty holds only when all three parts report nothing chosen.
 */
package level.travel.model.dto.booking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import level.travel.model.dto.booking.OrderWish.AdditionalWish
import level.travel.model.dto.booking.OrderWish.JoinTourWish
import level.travel.model.dto.booking.OrderWish.SimpleWish

@Parcelize
data class OrderWishesDto(
    val simpleWishes: Map<SimpleWish, Boolean>,
    val joinTourWish: JoinTourWish,
    val additionalWish: AdditionalWish
) : Parcelable {

    /**
     * Empty when no entry maps to true, including an empty map; e.g. {A=false, B=false} is empty.
     */
    fun isSimpleWishesEmpty(): Boolean = simpleWishes.any { it.value }.not()

    fun isJoinTourWishEmpty(): Boolean = joinTourWish.type == null

    /**
     * Null and "" count as empty; a value of spaces does not.
     */
    fun isAdditionalWishEmpty(): Boolean = additionalWish.value.isNullOrEmpty()

    fun isEmpty(): Boolean {
        return isSimpleWishesEmpty() && isJoinTourWishEmpty() && isAdditionalWishEmpty()
    }
}
