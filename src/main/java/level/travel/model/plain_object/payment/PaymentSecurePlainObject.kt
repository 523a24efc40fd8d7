/*
 * Nested under 3ds in PaymentDataPlainObject and under data in PaymentData3dsPlainObject; only
 * redirectUrl is non-nullable, yet Gson leaves it null if missing.
 */
package level.travel.model.plain_object.payment

import com.google.gson.annotations.SerializedName

class PaymentSecurePlainObject(
    @SerializedName("url") val url: String?,
    @SerializedName("redirect_url") val redirectUrl: String,
    @SerializedName("pareq") val pareq: String?,
    @SerializedName("creq") val creq: String?,
    @SerializedName("md") val md: String?,
    @SerializedName("three_ds_session_data") val threeDsSessionData: String?,
    @SerializedName("three_ds_method") val threeDsMethod: PaymentThreeDsMethodPlainObject?
)
