/*
 * Describes the client's browser and screen, nested as browser_info in PaymentRequestPlainObject;
 * keys stay camelCase, so each SerializedName equals its property name.
 */
package level.travel.model.plain_object.payment

import com.google.gson.annotations.SerializedName

class PaymentBrowserInfoPlainObject(
    @SerializedName("colorDepth") val colorDepth: Int,
    @SerializedName("language") val language: String,
    @SerializedName("screenHeight") val screenHeight: Int,
    @SerializedName("screenWidth") val screenWidth: Int,
    @SerializedName("timezoneOffset") val timezoneOffset: Int,
    @SerializedName("userAgent") val userAgent: String,
    @SerializedName("windowHeight") val windowHeight: Int,
    @SerializedName("windowWidth") val windowWidth: Int
)
