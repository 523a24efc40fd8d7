/*
 * Parses an error body; extending Error lets it be thrown directly.
 */
package level.travel.model.plain_object.explore

import com.google.gson.annotations.SerializedName

class ExploreErrorResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("error") val error: String?
): Error()
