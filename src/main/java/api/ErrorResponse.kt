/*
 * Holds a Gson-parsed error_code; the flag is true only for that one exact code, and a null code
 * gives false.
 */
package api

import com.google.gson.annotations.SerializedName

class ErrorResponse(
    @field:SerializedName("error_code")
    private val errorCode: String? = null
) {
    val isSmsConfirmationAlreadyDone: Boolean
        get() = errorCode == "sms_confirmation_already_done"
}
