/*
 * One discount option offered for an order, with a display label and an enable flag.
 */
package level.travel.model.plain_object.order.common.response

import com.google.gson.annotations.SerializedName
import level.travel.model.enums.DiscountType

/**
 * discountType is nullable, so a value the DiscountType enum cannot map may arrive as null.
 */
class OrderDiscountMethodPlainObject(
        @SerializedName("type")
        val discountType: DiscountType?,
        @SerializedName("label")
        val label: String,
        @SerializedName("enable")
        val enable: Boolean

)
