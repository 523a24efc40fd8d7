/*
 * Wraps the hotel_experiences list with a success flag for one reply.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class HotelExperiencesResponse(
    @SerializedName(FIELD_SUCCESS) val success: Boolean,
    @SerializedName(FIELD_HOTEL_EXPERIENCES)
    val experiences: List<HotelExperiencePlainObject>?,
) {
    companion object {
        private const val FIELD_SUCCESS = "success"
        private const val FIELD_HOTEL_EXPERIENCES = "hotel_experiences"
    }
}
