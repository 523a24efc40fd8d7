package level.travel.model.enums

import com.google.gson.annotations.SerializedName

/**
 * Shares the card and cash strings with PaymentType, but is a separate enum.
 */
enum class PaymentGroupType {
    @SerializedName("card")
    CARD,
    @SerializedName("cash")
    CASH
}
