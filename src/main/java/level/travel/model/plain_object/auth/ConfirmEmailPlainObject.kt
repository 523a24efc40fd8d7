/*
 * Request body carrying one email confirmation token.
 */
package level.travel.model.plain_object.auth

import com.google.gson.annotations.SerializedName

class ConfirmEmailPlainObject(
        @SerializedName("confirmation_token")
        val token: String
)
