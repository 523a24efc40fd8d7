/*
 * Holds the tokenization type and the payment token string, both non-null.
 */
package level.travel.model.plain_object.google_pay

import com.google.gson.annotations.SerializedName

class GPayTokenizationData(
    @SerializedName("type")
    val type: String,

    @SerializedName("token")
    val token: String,
)
