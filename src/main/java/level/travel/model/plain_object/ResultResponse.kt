/*
 * Generic envelope that pairs a success flag with a result payload of caller-chosen type T.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

data class ResultResponse<T>(
    @SerializedName("success") val success: Boolean,
    @SerializedName("result") val result: T
)
