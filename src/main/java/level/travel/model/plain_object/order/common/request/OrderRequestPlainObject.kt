/*
 * Request body for creating an order. Gson writes it under the snake_case keys set in each
 * annotation, and it nests one client and a list of tourists alongside the package, payment,
 * loyalty, coupon, bonus and extras choices.
 */
package level.travel.model.plain_object.order.common.request

import com.google.gson.annotations.SerializedName
import level.travel.model.enums.LoyaltyCardType
import level.travel.model.enums.PaymentType
import level.travel.model.plain_object.ClientRequestPlainObject

/**
 * packageId, paymentOption, tourists and source have no default, so every caller must pass them,
 * though paymentOption may still be passed as null. Every other field defaults to null. Some
 * property names differ from their keys; for example, affiliateMarker is written as aflt and
 * affiliateMarkerLink as aflt_link.
 */
class OrderRequestPlainObject(
        @SerializedName("package_id")
        val packageId: Int,
        @SerializedName("booking_id")
        val bookingId: String? = null,
        @SerializedName("comment")
        val comment: String? = null,
        @SerializedName("insurance_type")
        val insuranceType: String? = null,
        @SerializedName("payment_option")
        val paymentOption: PaymentType?,
        @SerializedName("loyalty_card")
        val loyaltyCard: String? = null,
        @SerializedName("loyalty_card_type")
        val loyaltyCardType: LoyaltyCardType? = null,
        @SerializedName("coupon_code")
        val couponCode: String? = null,
        @SerializedName("bonuses_granted")
        val bonusesGranted: Int? = null,
        @SerializedName("flight_pair_id")
        val flightPairId: String? = null,
        @SerializedName("selected_extras")
        val selectedExtras: Set<String>? = null,

        @SerializedName("client")
        val client: ClientRequestPlainObject? = null,
        @SerializedName("tourists")
        val tourists: List<TouristRequestPlainObject>,

        @SerializedName("source")
        val source: String,
        @SerializedName("aflt")
        val affiliateMarker: String? = null,
        @SerializedName("aflt_link")
        val affiliateMarkerLink: String? = null
)
