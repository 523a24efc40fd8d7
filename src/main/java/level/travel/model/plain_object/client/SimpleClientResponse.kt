/*
 * Minimal response with a success flag and a nullable array of error messages.
 */
package level.travel.model.plain_object.client

import com.google.gson.annotations.SerializedName

class SimpleClientResponse(
        @SerializedName("success")
        val success: Boolean,

        @SerializedName("errors")
        val errors: Array<String>?
)
