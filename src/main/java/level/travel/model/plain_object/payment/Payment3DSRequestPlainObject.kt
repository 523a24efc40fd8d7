/*
 * Request body carrying only the payment id, serialized as payment_id.
 */
package level.travel.model.plain_object.payment

import com.google.gson.annotations.SerializedName

class Payment3DSRequestPlainObject(
    @SerializedName("payment_id") val paymentId: Int
)
