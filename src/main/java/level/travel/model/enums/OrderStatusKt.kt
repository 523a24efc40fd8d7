@file:JvmName("OrderStatusKt")

package level.travel.model.enums

/**
 * Every past status also hides payment status; CREATED hides it too.
 */
internal val PAST_STATUSES = listOf(OrderStatus.SURVEY_COMPLETED, OrderStatus.CANCELED, OrderStatus.GOT_BACK)

internal val HIDE_PAYMENT_STATUSES =
    listOf(OrderStatus.CREATED, OrderStatus.CANCELED, OrderStatus.SURVEY_COMPLETED, OrderStatus.GOT_BACK)
