package level.travel.model.plain_object.client.order

import f8.c_2
import java.io.Serializable
import level.travel.model.enums.DiscountType
import level.travel.model.enums.OrderStatus
import level.travel.model.enums.PaymentType
import level.travel.model.plain_object.order.common.response.OrderBonusesPlainObject
import level.travel.model.plain_object.order.common.response.OrderCouponPlainObject
import level.travel.model.plain_object.order.common.response.OrderPaymentMethodPlainObject
import level.travel.model.plain_object.order.common.response.OrderPriceInfoPlainObject
import level.travel.model.plain_object.pay_late.DalraVelCreditStatusPO

/**
 * Serializable, so every field type stored here must be Serializable too, or serializing an order
 * fails at runtime.
 */
class ClientOrderPlainObject (

    @c_2("id") val id : Int,
    @c_2("state") val state : OrderStatus?,
    @c_2("comment") val comment: String?,
    @c_2("payment_option") val paymentType: PaymentType,
    @c_2("final_price") val finalPrice: Int,
    @c_2("full_price") val fullPrice: Int,
    @c_2("paid") val paid: Int,
    @c_2("remaining") val remaining: Int,
    @c_2("status_for_client") val status: String,
    @c_2("header_for_client") val statusHeader: String,
    @c_2("description_for_client") val statusDescription: String,
    @c_2("pin") val pin: String,
    @c_2("attachments") val attachments: ArrayList<ClientOrderDocumentPlainObject>?,
    @c_2("agreement_doc") val agreementDoc: String?,
    @c_2("agreement_license") val agreementLicense: String?,
    @c_2("tourists") val tourists: List<ClientOrderTouristPlainObject>,
    @c_2("hotel") val hotel: ClientOrderHotelPlainObject,
    @c_2("package") val pkg: ClientOrderPackagePlainObject,
    @c_2("flights") val flights: List<ClientOrderFlightPlainObject>,
    @c_2("extras") val extras: List<ClientOrderExtraPlainObject>,
    @c_2("visa_price") val visaPrice: Int,
    @c_2("fuel_charge") val fuelCharge: Int,
    @c_2("bonuses_granted") val bonusesGranted: Int,
    @c_2("coupon") val coupon: OrderCouponPlainObject?,
    @c_2("discount_type") val discountType: DiscountType?,
    @c_2("discount_price") val discountPrice: Int,
    @c_2("discount_sum") val discountSum: Int,
    @c_2("payment_methods") val paymentMethods: List<OrderPaymentMethodPlainObject>,
    @c_2("price_info") val priceInfo: List<OrderPriceInfoPlainObject>,
    @c_2("dalravel_credit") val dalravelCredit: ClientOrderDalravelCreditPO?,
    @c_2("payments") val payments: List<ClientOrderPaymentPO>?,
    @c_2("bonuses") val bonuses: OrderBonusesPlainObject

) : Serializable {

    // A null state counts as not past.
    fun isPastStatus() = state?.isPastStatus() ?: false

    fun extrasPrice(): Int {
        // Extras without a price count as 0, e.g. prices 100, null, 50 give 150.
        return extras.sumBy { it.price ?: 0 }
    }

    fun additionalServicesPrice(): Int {
        // Sums every price entry except fuel_charge and package_net_price, e.g. fuel_charge 300,
        // insurance 200, transfer 100 give 300.
        return priceInfo.filter { it.priceId !in arrayOf("fuel_charge", "package_net_price") }
            .sumBy { it.amount }
    }

    // Highest paymentNumber wins; with null or empty payments this falls back to the order-level
    // paymentType.
    fun lastPaymentType(): PaymentType {
        return payments
            ?.maxByOrNull { it.paymentNumber }
            ?.paymentType
            ?: paymentType
    }

    // Qualified so the call reaches the package-level function rather than this member.
    fun canOnlyCard() = level.travel.model.plain_object.client.order.canOnlyCard(
        paymentMethods
    )

    fun dalravelActive(): Boolean {
        // No credit means false; otherwise active if signed, or if the order is not past and the
        // latest payment is dalravel.
        return dalravelCredit != null && (dalravelCredit.status == DalraVelCreditStatusPO.SIGNED || (!isPastStatus() && lastPaymentType().isDalravel()))
    }

    fun isPartiallyPaid(): Boolean {
        // Only PAID orders with some but not all paid, e.g. finalPrice 1000: remaining 400 gives
        // true, 0 or 1000 gives false.
        return !canOnlyCard() && (remaining > 0 && remaining != finalPrice) && state == OrderStatus.PAID
    }

    fun canPay(): Boolean {
        // A null state gives false.
        return state?.isHidePaymentStatus() == false && remaining > 0
    }

}
