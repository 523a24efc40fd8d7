/*
 * Profile update fields. Each defaults to null, so a caller sets only what changes. A password
 * change sends the current password together with the new one and its confirmation.
 */
package level.travel.model.plain_object.client

import com.google.gson.annotations.SerializedName

class ClientUpdatePlainObject(
        @SerializedName("name")
        val name: String? = null,

        @SerializedName("surname")
        val surname: String? = null,

        @SerializedName("phone")
        val phoneNumber: String? = null,

        @SerializedName("current_password")
        val currenPassword: String? = null,

        @SerializedName("password")
        val password: String? = null,

        @SerializedName("password_confirmation")
        val passwordConfirmation: String? = null
)
