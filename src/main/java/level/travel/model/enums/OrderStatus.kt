/*
 * Order statuses with lowercase serialized tags, plus two membership checks backed by file-level
 * lists.
 */
package level.travel.model.enums

import com.google.gson.annotations.SerializedName

enum class OrderStatus {
    @SerializedName("created")
    CREATED,
    @SerializedName("approved")
    APPROVED,
    @SerializedName("paid")
    PAID,
    @SerializedName("booked")
    BOOKED,
    @SerializedName("not_confirmed")
    NOT_CONFIRMED,
    @SerializedName("confirmed")
    CONFIRMED,
    @SerializedName("documents_sent")
    DOCUMENTS_SENT,
    @SerializedName("flight_confirmed")
    FLIGHT_CONFIRMED,
    @SerializedName("on_trip")
    ON_TRIP,
    @SerializedName("got_back")
    GOT_BACK,
    @SerializedName("survey_completed")
    SURVEY_COMPLETED,
    @SerializedName("canceled")
    CANCELED;

    /**
     * True for CREATED, CANCELED, SURVEY_COMPLETED and GOT_BACK. For example, PAID gives false.
     */
    fun isHidePaymentStatus() = HIDE_PAYMENT_STATUSES.contains(this)

    fun isPastStatus() = PAST_STATUSES.contains(this)
}

/**
 * PAST_STATUSES is a subset of HIDE_PAYMENT_STATUSES, so every past status also hides payment
 * status, while CREATED hides it without being past.
 */
internal val PAST_STATUSES = listOf(OrderStatus.SURVEY_COMPLETED, OrderStatus.CANCELED, OrderStatus.GOT_BACK)

internal val HIDE_PAYMENT_STATUSES =
    listOf(OrderStatus.CREATED, OrderStatus.CANCELED, OrderStatus.SURVEY_COMPLETED, OrderStatus.GOT_BACK)
