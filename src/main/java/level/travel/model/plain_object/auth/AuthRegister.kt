/*
 * Wraps the registration fields under a "client" key for Gson.
 */
package level.travel.model.plain_object.auth

import com.google.gson.annotations.SerializedName

class AuthRegister (
        @SerializedName("client")
        val authRegister : AuthRegisterPlainObject
)
