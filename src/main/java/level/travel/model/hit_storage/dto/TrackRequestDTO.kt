/*
 * A batch of hits, sent together with an optional uuid.
 */
package level.travel.model.hit_storage.dto

import com.google.gson.annotations.SerializedName

class TrackRequestDTO(
    @SerializedName("hits") val hits: List<HitHSDTO>,
    @SerializedName("uuid") val uuid: String? = null
)
