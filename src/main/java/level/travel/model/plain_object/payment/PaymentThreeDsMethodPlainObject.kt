/*
 * The three_ds_method object inside PaymentSecurePlainObject: a URL plus a data string.
 */
package level.travel.model.plain_object.payment

import com.google.gson.annotations.SerializedName

class PaymentThreeDsMethodPlainObject(
    @SerializedName("url") val url: String,
    @SerializedName("data") val data: String
)
