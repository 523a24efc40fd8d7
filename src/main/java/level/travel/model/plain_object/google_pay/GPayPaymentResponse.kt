/*
 * Root of a Google Pay payment response: major and minor API version plus the payment method data
 * carrying the token.
 */
package level.travel.model.plain_object.google_pay

import com.google.gson.annotations.SerializedName

class GPayPaymentResponse(
    @SerializedName("apiVersionMinor")
    val apiVersionMinor: Int,

    @SerializedName("apiVersion")
    val apiVersion: Int,

    @SerializedName("paymentMethodData")
    val paymentMethodData: GPayPaymentMethodData,
)
