/*
 * Registration payload that AuthRegister nests under its "client" key. The contact fields, wish
 * list id and mail-consent flag are required. Token and provider are nullable, and token is typed
 * Any? so Gson serializes whatever object is passed.
 */
package level.travel.model.plain_object.auth

import com.google.gson.annotations.SerializedName

class AuthRegisterPlainObject(
        @SerializedName("email")
        val email: String,

        @SerializedName("name")
        val name: String,

        @SerializedName("surname")
        val surname: String,

        @SerializedName("phone")
        val phone: String,

        @SerializedName("wishlist_id")
        val wishListId: String,

        @SerializedName("token")
        val token: Any?,

        @SerializedName("provider")
        val provider: String?,

        @SerializedName("advertising_mail_accepted")
        val advertisingMailAccepted: Boolean
)
