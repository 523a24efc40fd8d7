/*
 * Coupon in an order response. It is Serializable, and its code is read from the pin key.
 */
package level.travel.model.plain_object.order.common.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class OrderCouponPlainObject(
        @SerializedName("pin")
        val couponCode: String
) : Serializable
