/*
 * Describes one image of a hotel experience as an id plus four image strings, read by Gson from
 * keys kept in private constants.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class HotelExperienceImagePlainObject(
    @SerializedName(FIELD_ID)
    val id: Int,
    @SerializedName(FIELD_SMALL)
    val small: String,
    @SerializedName(FIELD_FULL)
    val full: String,
    @SerializedName(FIELD_THUMB)
    val thumb: String,
    @SerializedName(FIELD_THUMBX2)
    val thumbX2: String,
) {
    /**
     * These JSON keys are camelCase (smallImage, thumbImageX2), unlike the snake_case keys of
     * HotelExperiencePlainObject, so a key change belongs in these constants.
     */
    companion object {
        private const val FIELD_ID = "id"
        private const val FIELD_SMALL = "smallImage"
        private const val FIELD_FULL = "fullImage"
        private const val FIELD_THUMB = "thumbImage"
        private const val FIELD_THUMBX2 = "thumbImageX2"
    }
}
