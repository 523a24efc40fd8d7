/*
 * Wraps the FAQ list together with the success flag that ISuccessResponse requires.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

import level.travel.model.ISuccessResponse

class FaqLinksResponse(@SerializedName("success") override val success: Boolean, @SerializedName("result") val result: List<FaqLink>) : ISuccessResponse
