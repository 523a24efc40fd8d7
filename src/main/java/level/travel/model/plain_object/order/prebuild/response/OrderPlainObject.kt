/*
 * Holds the order fields shared by the pre-build and create models, each bound to its snake_case
 * JSON key through SerializedName. The class is open so that both subclasses can pass their
 * constructor arguments straight through and add their own flights field. Gson reads these
 * inherited fields together with the subclass fields. Prices and amounts are plain Int values with
 * no computation or consistency check between them.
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
import level.travel.model.plain_object.order.common.response.OrderPaymentMethodPlainObject
import level.travel.model.plain_object.order.common.response.OrderPriceInfoPlainObject
import level.travel.model.plain_object.order.common.response.TouristResponsePlainObject

/**
 * The property pkg maps to the JSON key package, which is a Kotlin keyword. Nullable types mark
 * values that may be absent: id, secretStamp, insurancePrice, discountType, coupon, attachments,
 * state, both timestamps and paymentOption. Timestamps stay strings. Lists such as orderExtras,
 * tourists and priceInfo are declared non-null, so an empty JSON array yields an empty list.
 * Renaming a SerializedName key here changes the mapping for both subclasses at once.
 */
open class OrderPlainObject(
		@SerializedName("id") val id: Int?,
		@SerializedName("persisted") val persisted: Boolean,
		@SerializedName("secret_stamp") val secretStamp: String?,
		@SerializedName("price") val price: Int,
		@SerializedName("full_price") val fullPrice: Int,
		@SerializedName("insurance_price") val insurancePrice: Int?,
		@SerializedName("discount_price") val discountPrice: Int,
		@SerializedName("bonuses_granted") val bonusesGranted: Int,
		@SerializedName("discount_type") val discountType: DiscountType?,
		@SerializedName("extras_price") val extrasPrice: Int,
		@SerializedName("coupon") val coupon: OrderCouponPlainObject?,
		@SerializedName("visa_price") val visaPrice: Int,
		@SerializedName("paid_amount") val paidAmount: Int,
		@SerializedName("remaining_amount") val remainingAmount: Int,
		@SerializedName("payment_amount") val paymentAmount: Int,
		@SerializedName("is_paid") val isPaid: Boolean,
		@SerializedName("order_extras") val orderExtras: List<OrderExtraPlainObject>,
		@SerializedName("client") val client: ClientResponsePlainObject,
		@SerializedName("package") val pkg: PackageActualizePlainObject,
		@SerializedName("tourists") val tourists: List<TouristResponsePlainObject>,
		@SerializedName("attachments") val attachments: List<String>?,
		@SerializedName("state") val state: OrderStatus?,
		@SerializedName("created_at") val createdAt: String?,
		@SerializedName("updated_at") val updatedAt: String?,
		@SerializedName("payment_option") val paymentOption: PaymentType?,
		@SerializedName("payment_methods") val paymentMethods: List<OrderPaymentMethodPlainObject>,
		@SerializedName("discount_methods") val discountMethods: List<OrderDiscountMethodPlainObject>,
		@SerializedName("bonuses") val bonuses: OrderBonusesPlainObject,
		@SerializedName("price_info") val priceInfo: List<OrderPriceInfoPlainObject>
)
