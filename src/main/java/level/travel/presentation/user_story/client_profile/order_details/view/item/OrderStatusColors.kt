/*
 * Maps an order status to the color resource used as a status background, with a separate color
 * for a missing status.
 */
package level.travel.presentation.user_story.client_profile.order_details.view.item

import level.travel.R
import level.travel.model.enums.OrderStatus

fun getStatusColor(status: OrderStatus?): Int {
    return mapStatusToColor(status)
}

/**
 * The when lists every OrderStatus constant with no else branch, so adding a status will not
 * compile until it is given a color here.
 */
private fun mapStatusToColor(status: OrderStatus?) = when (status) {
    null -> R.color.order_unknown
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
