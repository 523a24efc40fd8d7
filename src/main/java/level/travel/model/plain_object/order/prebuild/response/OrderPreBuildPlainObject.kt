/*
 * Models the order inside a pre-build response: all shared fields live in OrderPlainObject, and
 * this class adds one optional flight. Its constructor forwards the remaining arguments unchanged
 * to the base, so the JSON mapping for them comes from the base fields. OrderPreBuildResponse uses
 * this class as the type of its order.
 */
package level.travel.model.plain_object.order.prebuild.response

import com.google.gson.annotations.SerializedName

import level.travel.model.enums.DiscountType
import level.travel.model.enums.OrderStatus
import level.travel.model.enums.PaymentType
import level.travel.model.plain_object.PackageActualizePlainObject
import level.travel.model.plain_object.order.common.response.ClientResponsePlainObject
import level.travel.model.plain_object.order.common.response.OrderBonusesPlainObject
import level.travel.model.plain_object.order.common.response.OrderCouponPlainObject
import level.travel.model.plain_object.order.common.response.OrderDiscountMethodPlainObject
import level.travel.model.plain_object.order.common.response.OrderExtraPlainObject
import level.travel.model.plain_object.order.common.response.OrderFlightPlainObject
import level.travel.model.plain_object.order.common.response.OrderPaymentMethodPlainObject
import level.travel.model.plain_object.order.common.response.OrderPriceInfoPlainObject
import level.travel.model.plain_object.order.common.response.TouristResponsePlainObject

/**
 * The flights key is read here as a single object rather than an array as in
 * OrderCreatePlainObject, and the property is named flight; it is null when the key is missing or
 * null. As in the create variant, insurancePrice and paymentOption are non-null parameters that
 * feed nullable base fields. Any change to this key or its type must follow the JSON shape of this
 * response alone, because the create model reads the same key differently.
 */
class OrderPreBuildPlainObject(
		id: Int?,
		persisted: Boolean,
		secretStamp: String?,
		price: Int,
		fullPrice: Int,
		insurancePrice: Int,
		discountPrice: Int,
		bonusesGranted: Int,
		discountType: DiscountType?,
		extrasPrice: Int,
		coupon: OrderCouponPlainObject?,
		visaPrice: Int,
		paidAmount: Int,
		remainingAmount: Int,
		paymentAmount: Int,
		isPaid: Boolean,
		orderExtras: List<OrderExtraPlainObject>,
		client: ClientResponsePlainObject,
		pkg: PackageActualizePlainObject,
		tourists: List<TouristResponsePlainObject>,
		attachments: List<String>?,
		state: OrderStatus?,
		createdAt: String?,
		updatedAt: String?,
		paymentOption: PaymentType,
		paymentMethods: List<OrderPaymentMethodPlainObject>,
		discountMethods: List<OrderDiscountMethodPlainObject>,
		bonuses: OrderBonusesPlainObject,
		priceInfo: List<OrderPriceInfoPlainObject>,
		@SerializedName("flights") val flight: OrderFlightPlainObject?
) : OrderPlainObject(
		id,
		persisted,
		secretStamp,
		price,
		fullPrice,
		insurancePrice,
		discountPrice,
		bonusesGranted,
		discountType,
		extrasPrice,
		coupon,
		visaPrice,
		paidAmount,
		remainingAmount,
		paymentAmount,
		isPaid,
		orderExtras,
		client,
		pkg,
		tourists,
		attachments,
		state,
		createdAt,
		updatedAt,
		paymentOption,
		paymentMethods,
		discountMethods,
		bonuses,
		priceInfo
)
