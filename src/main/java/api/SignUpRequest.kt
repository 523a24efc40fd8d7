/*
 * Gson body that sends the phone number and code as phone and code.
 */
package api

import com.google.gson.annotations.SerializedName

class SignUpRequest(
    @field:SerializedName("phone")
    private val phone: String,
    @field:SerializedName("code")
    private val code: String
)
