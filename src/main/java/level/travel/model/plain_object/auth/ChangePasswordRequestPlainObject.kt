/*
 * Request body for resetting a password with a reset token.
 */
package level.travel.model.plain_object.auth

import com.google.gson.annotations.SerializedName

class ChangePasswordRequestPlainObject(
        @SerializedName("reset_password_token")
        val resetPasswordToken: String,

        @SerializedName("password")
        val password: String
) {
        /**
         * Copied from password when the object is built, so the confirmation sent always equals
         * the password.
         */
        @SerializedName("password_confirmation")
        val passwordConfirmation = this.password
}
