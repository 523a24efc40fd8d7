package googlepay

import level.travel.model.dto.order.OrderPaymentMethodDto
import level.travel.model.enums.PaymentType

/**
 * What the Google Pay sheet needs from the order's GOOGLE_PAY payment method: the gateway and the
 * merchant, read from that method's additional data.
 */
class GooglePayRequest(
    val gateway: String,
    val merchantName: String,
    val merchantId: String,
) {
    class Factory {
        /**
         * Throws when the order offers no Google Pay method.
         */
        fun create(methods: List<OrderPaymentMethodDto>): GooglePayRequest {
            val data = methods.first { it.type == PaymentType.GOOGLE_PAY }.additionalData.values.fold(emptyMap<String, String>()) { all, part -> all + part }
            return GooglePayRequest(data["gateway"].orEmpty(), data["merchant_name"].orEmpty(), data["merchant_id"].orEmpty())
        }
    }

    companion object {
        val factory = Factory()
    }
}
