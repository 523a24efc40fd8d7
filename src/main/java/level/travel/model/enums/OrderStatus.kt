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
     * True for CREATED, CANCELED, SURVEY_COMPLETED and GOT_BACK; the lists live in OrderStatusKt.
     */
    fun isHidePaymentStatus() = HIDE_PAYMENT_STATUSES.contains(this)

    /**
     * True only for GOT_BACK, SURVEY_COMPLETED and CANCELED.
     */
    fun isPastStatus() = PAST_STATUSES.contains(this)
}
