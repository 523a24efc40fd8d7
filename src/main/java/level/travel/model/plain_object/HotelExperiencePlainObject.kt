/*
 * Describes one hotel experience as Gson reads it: ids, short and full names and descriptions, an
 * optional video id, an enabled flag and its images. Each image is a
 * HotelExperienceImagePlainObject, and the experiences themselves arrive listed inside
 * HotelExperiencesResponse.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class HotelExperiencePlainObject(
    @SerializedName(FIELD_ID) val id: Int,
    @SerializedName(FIELD_HOTEL_ID) val hotelId: Int,
    @SerializedName(FIELD_SHORT_NAME) val shortName: String,
    @SerializedName(FIELD_FULL_NAME) val fullName: String,
    @SerializedName(FIELD_SHORT_DESCRIPTION) val shortDescription: String,
    @SerializedName(FIELD_FULL_DESCRIPTION) val fullDescription: String,
    @SerializedName(FIELD_YT_VIDEO_ID) val videoId: String?,
    @SerializedName(FIELD_ENABLED) val isEnabled: Boolean,
    @SerializedName(FIELD_IMAGES)
    val images: List<HotelExperienceImagePlainObject>,
) {
    companion object {
        private const val FIELD_ID = "id"
        private const val FIELD_HOTEL_ID = "hotel_id"
        private const val FIELD_SHORT_NAME = "short_name"
        private const val FIELD_FULL_NAME = "full_name"
        private const val FIELD_SHORT_DESCRIPTION = "short_description"
        /**
         * The full description is read from the key description, not full_description, so renaming
         * keys by pattern would break parsing.
         */
        private const val FIELD_FULL_DESCRIPTION = "description"
        private const val FIELD_YT_VIDEO_ID = "yt_video_id"
        private const val FIELD_ENABLED = "enabled"
        private const val FIELD_IMAGES = "images"
    }
}
