/*
 * Request body setting a password for the client identified by an auth token.
 */
package level.travel.model.plain_object.auth

import com.google.gson.annotations.SerializedName

class SetPasswordPlainObject(
        @SerializedName("auth_token")
        val authToken: String,

        @SerializedName("password")
        val password: String
)
