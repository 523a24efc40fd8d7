/*
 * Maps an order status to a color resource, used as the order item's status background. A null
 * status yields the unknown-order color.
 */
package level.travel.presentation.user_story.client_profile.order_feed.view.item

import androidx.annotation.ColorRes
import level.travel.R
import level.travel.model.enums.OrderStatus

object OrderStatusColors {

    @JvmStatic
    @ColorRes
    fun getStatusColor(orderStatus: OrderStatus?): Int = resolveStatusColor(orderStatus)

    @ColorRes
    private fun resolveStatusColor(orderStatus: OrderStatus?): Int {
        if (orderStatus == null) {
            return R.color.order_unknown
        }
        // The when expression has no else branch, so every OrderStatus value must have a color
        // here; adding a status requires adding a branch.
        return when (orderStatus) {
            OrderStatus.CREATED -> R.color.order_created
            OrderStatus.APPROVED -> R.color.order_approved
            OrderStatus.PAID -> R.color.order_paid
            OrderStatus.BOOKED -> R.color.order_booked
            OrderStatus.NOT_CONFIRMED -> R.color.order_not_confirmed
            OrderStatus.CONFIRMED -> R.color.order_confirmed
            OrderStatus.DOCUMENTS_SENT -> R.color.order_documents_sent
            OrderStatus.FLIGHT_CONFIRMED -> R.color.order_flight_confirmed
            OrderStatus.ON_TRIP -> R.color.order_on_trip
            OrderStatus.GOT_BACK -> R.color.order_got_back
            OrderStatus.SURVEY_COMPLETED -> R.color.order_survey_completed
            OrderStatus.CANCELED -> R.color.order_canceled
        }
    }
}
