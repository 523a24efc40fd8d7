/*
 * Holds one client's order as Gson maps it from the JSON keys named in each @SerializedName, and
 * derives price totals and payment decisions from those fields. extrasPrice and
 * additionalServicesPrice sum the extras and price_info amounts. lastPaymentType, canOnlyCard and
 * isPastStatus feed dalravelActive and isPartiallyPaid, while canPay reads only state and
 * remaining. Serializable lets the order be stored or passed whole, which needs every nested
 * object to be serializable as well.
 */
package level.travel.model.plain_object.client.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import level.travel.model.enums.DiscountType
import level.travel.model.enums.OrderStatus
import level.travel.model.enums.PaymentType
import level.travel.model.plain_object.order.common.response.OrderBonusesPlainObject
import level.travel.model.plain_object.order.common.response.OrderCouponPlainObject
import level.travel.model.plain_object.order.common.response.OrderPaymentMethodPlainObject
import level.travel.model.plain_object.order.common.response.OrderPriceInfoPlainObject
import level.travel.model.plain_object.pay_late.DalraVelCreditStatusPO

class ClientOrderPlainObject (

    @SerializedName("id") val id : Int,
    @SerializedName("state") val state : OrderStatus?,
    @SerializedName("comment") val comment: String?,
    @SerializedName("payment_option") val paymentType: PaymentType,
    @SerializedName("final_price") val finalPrice: Int,
    @SerializedName("full_price") val fullPrice: Int,
    @SerializedName("paid") val paid: Int,
    @SerializedName("remaining") val remaining: Int,
    @SerializedName("status_for_client") val status: String,
    @SerializedName("header_for_client") val statusHeader: String,
    @SerializedName("description_for_client") val statusDescription: String,
    @SerializedName("pin") val pin: String,
    @SerializedName("attachments") val attachments: ArrayList<ClientOrderDocumentPlainObject>?,
    @SerializedName("agreement_doc") val agreementDoc: String?,
    @SerializedName("agreement_license") val agreementLicense: String?,
    @SerializedName("tourists") val tourists: List<ClientOrderTouristPlainObject>,
    @SerializedName("hotel") val hotel: ClientOrderHotelPlainObject,
    @SerializedName("package") val pkg: ClientOrderPackagePlainObject,
    @SerializedName("flights") val flights: List<ClientOrderFlightPlainObject>,
    @SerializedName("extras") val extras: List<ClientOrderExtraPlainObject>,
    @SerializedName("visa_price") val visaPrice: Int,
    @SerializedName("fuel_charge") val fuelCharge: Int,
    @SerializedName("bonuses_granted") val bonusesGranted: Int,
    @SerializedName("coupon") val coupon: OrderCouponPlainObject?,
    @SerializedName("discount_type") val discountType: DiscountType?,
    @SerializedName("discount_price") val discountPrice: Int,
    @SerializedName("discount_sum") val discountSum: Int,
    @SerializedName("payment_methods") val paymentMethods: List<OrderPaymentMethodPlainObject>,
    @SerializedName("price_info") val priceInfo: List<OrderPriceInfoPlainObject>,
    @SerializedName("dalravel_credit") val dalravelCredit: ClientOrderDalravelCreditPO?,
    @SerializedName("payments") val payments: List<ClientOrderPaymentPO>?,
    @SerializedName("bonuses") val bonuses: OrderBonusesPlainObject

) : Serializable {

    // A null state counts as not past.
    fun isPastStatus() = state?.isPastStatus() ?: false

    fun extrasPrice(): Int {
        // Extras without a price add 0, so prices 1000, null and 500 give 1500.
        return extras.sumBy { it.price ?: 0 }
    }

    fun additionalServicesPrice(): Int {
        // Sums every price_info amount except the fuel_charge and package_net_price entries, so
        // only the other surcharges are counted.
        return priceInfo.filter { it.priceId !in arrayOf("fuel_charge", "package_net_price") }
            .sumBy { it.amount }
    }

    // Uses the payment with the highest paymentNumber. When payments is null or empty, it falls
    // back to the order's own payment_option.
    fun lastPaymentType(): PaymentType {
        return payments
            ?.maxByOrNull { it.paymentNumber }
            ?.paymentType
            ?: paymentType
    }

    // Called on the list, so the call reaches the package-level extension rather than this member.
    fun canOnlyCard() = paymentMethods.canOnlyCard()

    fun dalravelActive(): Boolean {
        // No credit means false; otherwise active if signed, or if the order is not past and the
        // latest payment is dalravel.
        return dalravelCredit != null && (dalravelCredit.status == DalraVelCreditStatusPO.SIGNED || (!isPastStatus() && lastPaymentType().isDalravel()))
    }

    fun isPartiallyPaid(): Boolean {
        // True only when part of the price is paid. With finalPrice 50000, remaining 20000 gives
        // true, while 50000 (nothing paid) or 0 (all paid) give false. The state must also be
        // PAID, and card-only orders are excluded.
        return !canOnlyCard() && (remaining > 0 && remaining != finalPrice) && state == OrderStatus.PAID
    }

    fun canPay(): Boolean {
        // A null state makes the comparison null == false, which is false, so an order without a
        // state cannot be paid. The remaining amount must also be above 0.
        return state?.isHidePaymentStatus() == false && remaining > 0
    }

}
