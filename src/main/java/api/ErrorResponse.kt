package api

import f8.c_2

class ErrorResponse(
    @field:c_2("error_code")
    private val errorCode: String? = null
) {
    /**
     * False when errorCode is null, which is also the constructor default.
     */
    val isSmsConfirmationAlreadyDone: Boolean
        get() = errorCode == "sms_confirmation_already_done"
}
