package level.travel.model.plain_object.order.prebuild.response

import f8.c_2

import level.travel.model.enums.DiscountType
import level.travel.model.enums.OrderStatus
import level.travel.model.enums.PaymentType
import level.travel.model.plain_object.PackageActualizePlainObject
import level.travel.model.plain_object.order.common.response.ClientResponsePlainObject
import level.travel.model.plain_object.order.common.response.OrderBonusesPlainObject
import level.travel.model.plain_object.order.common.response.OrderCouponPlainObject
import level.travel.model.plain_object.order.common.response.OrderDiscountMethodPlainObject
import level.travel.model.plain_object.order.common.response.OrderExtraPlainObject
import level.travel.model.plain_object.order.common.response.OrderPaymentMethodPlainObject
import level.travel.model.plain_object.order.common.response.OrderPriceInfoPlainObject
import level.travel.model.plain_object.order.common.response.TouristResponsePlainObject

/**
 * Open base shared by OrderCreatePlainObject and OrderPreBuildPlainObject, which forward their
 * constructor arguments to it in this exact order. pkg reads the "package" key because package is
 * a Kotlin keyword. insurancePrice and paymentOption are nullable here, although both subclasses
 * take them as non-null. Every amount is an Int. Nullable fields are id, secretStamp,
 * discountType, coupon, attachments, state, createdAt and updatedAt.
 */
open class OrderPlainObject(
		@c_2("id") val id: Int?,
		@c_2("persisted") val persisted: Boolean,
		@c_2("secret_stamp") val secretStamp: String?,
		@c_2("price") val price: Int,
		@c_2("full_price") val fullPrice: Int,
		@c_2("insurance_price") val insurancePrice: Int?,
		@c_2("discount_price") val discountPrice: Int,
		@c_2("bonuses_granted") val bonusesGranted: Int,
		@c_2("discount_type") val discountType: DiscountType?,
		@c_2("extras_price") val extrasPrice: Int,
		@c_2("coupon") val coupon: OrderCouponPlainObject?,
		@c_2("visa_price") val visaPrice: Int,
		@c_2("paid_amount") val paidAmount: Int,
		@c_2("remaining_amount") val remainingAmount: Int,
		@c_2("payment_amount") val paymentAmount: Int,
		@c_2("is_paid") val isPaid: Boolean,
		@c_2("order_extras") val orderExtras: List<OrderExtraPlainObject>,
		@c_2("client") val client: ClientResponsePlainObject,
		@c_2("package") val pkg: PackageActualizePlainObject,
		@c_2("tourists") val tourists: List<TouristResponsePlainObject>,
		@c_2("attachments") val attachments: List<String>?,
		@c_2("state") val state: OrderStatus?,
		@c_2("created_at") val createdAt: String?,
		@c_2("updated_at") val updatedAt: String?,
		@c_2("payment_option") val paymentOption: PaymentType?,
		@c_2("payment_methods") val paymentMethods: List<OrderPaymentMethodPlainObject>,
		@c_2("discount_methods") val discountMethods: List<OrderDiscountMethodPlainObject>,
		@c_2("bonuses") val bonuses: OrderBonusesPlainObject,
		@c_2("price_info") val priceInfo: List<OrderPriceInfoPlainObject>
)
