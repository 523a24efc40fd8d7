/*
 * Gson request body for logging in. Every field is nullable and defaults to null, so callers set
 * only what their login needs, such as login and password or a token with its provider.
 */
package level.travel.model.plain_object.auth

import com.google.gson.annotations.SerializedName

import level.travel.model.enums.AuthType

class AuthLoginPlainObject (
        @SerializedName("login")
        val login: String?=null,

        @SerializedName("password")
        val password: String?=null,

        @SerializedName("token")
        val token: Any? = null,

        @SerializedName("provider")
        val authType: AuthType? = null,

        @SerializedName("wishlist_id")
        val wishListId: String?=null
)
