/*
 * One payment option for an order, with group and type enums, labels, amounts and toggle flags. It
 * is Serializable, so it can travel through Java serialization.
 */
package level.travel.model.plain_object.order.common.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import level.travel.model.enums.PaymentGroupType
import level.travel.model.enums.PaymentType

/**
 * amount and leftToPay are plain Ints, and no currency or unit is given here. additionalData is a
 * two-level string map, from an outer key to an inner key-value map, and may be null. enable and
 * enableForToggle are separate flags.
 */
class OrderPaymentMethodPlainObject(
        @SerializedName("group")
        val group: PaymentGroupType?,
        @SerializedName("type")
        val type: PaymentType?,
        @SerializedName("label")
        val label: String,
        @SerializedName("alt_label")
        val altLabel: String?,
        @SerializedName("enable")
        val enable: Boolean,
        @SerializedName("primary")
        val primary: Boolean,
        @SerializedName("amount")
        val amount: Int,
        @SerializedName("left_to_pay")
        val leftToPay: Int,
        @SerializedName("description")
        val description: String,
        @SerializedName("additional_data")
        val additionalData: Map<String, Map<String, String>>?,
        @SerializedName("enable_for_toggle")
        val enableForToggle: Boolean
) : Serializable
