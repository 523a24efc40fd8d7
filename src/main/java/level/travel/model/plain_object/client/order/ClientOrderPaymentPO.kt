/*
 * Serializable order payment as Gson reads it: a Long id, an Int payment number and a PaymentType,
 * the same enum that canOnlyCard tests.
 */
package level.travel.model.plain_object.client.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable

import level.travel.model.enums.PaymentType

class ClientOrderPaymentPO(
    @SerializedName("id")
    val id: Long,
    @SerializedName("payment_number")
    val paymentNumber: Int,
    @SerializedName("payment_type")
    val paymentType: PaymentType
) : Serializable
