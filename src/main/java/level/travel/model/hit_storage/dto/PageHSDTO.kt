package level.travel.model.hit_storage.dto

import com.google.gson.annotations.SerializedName

/**
 * path and url default to null, while domain and title must always be given.
 */
class PageHSDTO(
    @SerializedName("domain") val domain: String,
    @SerializedName("path") val path: String? = null,
    @SerializedName("title") val title: String,
    @SerializedName("url") val url: String? = null
)
