package level.travel.model.enums

import f8.c_2

enum class OrderStatus {
    @c_2("created")
    CREATED,
    @c_2("approved")
    APPROVED,
    @c_2("paid")
    PAID,
    @c_2("booked")
    BOOKED,
    @c_2("not_confirmed")
    NOT_CONFIRMED,
    @c_2("confirmed")
    CONFIRMED,
    @c_2("documents_sent")
    DOCUMENTS_SENT,
    @c_2("flight_confirmed")
    FLIGHT_CONFIRMED,
    @c_2("on_trip")
    ON_TRIP,
    @c_2("got_back")
    GOT_BACK,
    @c_2("survey_completed")
    SURVEY_COMPLETED,
    @c_2("canceled")
    CANCELED;

    /**
     * True for CREATED, CANCELED, SURVEY_COMPLETED and GOT_BACK; the lists live in OrderStatusKt.
     */
    fun isHidePaymentStatus() = HIDE_PAYMENT_STATUSES.contains(this)

    /**
     * True only for GOT_BACK, SURVEY_COMPLETED and CANCELED.
     */
    fun isPastStatus() = PAST_STATUSES.contains(this)
}
