/*
 * Request body pairing a client id with a one-time code to confirm a phone.
 */
package level.travel.model.plain_object.auth

import com.google.gson.annotations.SerializedName

class ConfirmPhonePlainObject(
        @SerializedName("client_id")
        val clientId: Int,

        @SerializedName("otp_code")
        val otpCode: String
)
