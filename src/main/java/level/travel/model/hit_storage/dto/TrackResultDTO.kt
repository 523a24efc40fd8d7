/*
 * Tracking response holding a success flag and a non-null uuid string.
 */
package level.travel.model.hit_storage.dto

import com.google.gson.annotations.SerializedName

class TrackResultDTO(
    @SerializedName("success") val success: Boolean,
    @SerializedName("uuid") val uuid: String
)
