/*
 * Exposes a booking's order wishes for data binding. Assigning orderWishes notifies the empty flag
 * and each derived text, and their getters turn the DTO into display strings through the resource
 * provider. onClickEdit is a callback taking the current wishes.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import level.travel.BR
import level.travel.R
import level.travel.model.dto.booking.JoinTourWishType
import level.travel.model.dto.booking.OrderWishesDto
import level.travel.presentation.ResourceProvider
import level.travel.presentation.util.delegate.observe

class CheckoutOrderWishViewModel(
    val resources: ResourceProvider
) : BaseObservable() {

    lateinit var onClickEdit: (OrderWishesDto?) -> Unit

    @get:Bindable
    var orderWishes: OrderWishesDto? by observe(
        null,
        BR.orderWishes,
        BR.empty,
        BR.additionalWishText,
        BR.simpleWishesText,
        BR.joinTourWishText
    )

    /**
     * Joins the names of wishes whose flag is true with ", ". The result is an empty string when
     * none are set, and null when orderWishes is null.
     */
    @get:Bindable
    val simpleWishesText: String?
        get() = orderWishes?.let { orderWishesDto ->
            orderWishesDto.simpleWishes
                .filter { it.value }
                .keys
                .joinToString(", ") {
                    resources.getString(it.nameRes)
                }
        }

    /**
     * Null when the value is null or empty; otherwise "name: value".
     */
    @get:Bindable
    val additionalWishText: String?
        get() = orderWishes?.let {
            val wish = it.additionalWish
            val name = resources.getString(wish.nameRes)
            val value = wish.value
            if (value.isNullOrEmpty()) null else "$name: ${wish.value}"
        }

    /**
     * True when there is no wishes object; otherwise defers to the DTO's isEmpty.
     */
    @get:Bindable
    val isEmpty: Boolean
        get() = orderWishes?.isEmpty() ?: true

    /**
     * FirstOrder adds a fixed text and AdditionalOrder inserts type.number; any other type gives
     * null.
     */
    @get:Bindable
    val joinTourWishText: String?
        get() = orderWishes?.let {
            val wish = it.joinTourWish
            val name = resources.getString(wish.nameRes)
            when (val type = wish.type) {
                is JoinTourWishType.FirstOrder -> {
                    "$name: ${resources.getString(R.string.order_wishes_join_orders_first_order_text)}"
                }
                is JoinTourWishType.AdditionalOrder -> {
                    "$name: ${resources.getString(R.string.order_wishes_join_orders_additional_order_to_text, type.number)}"
                }
                else -> null
            }
        }
}
