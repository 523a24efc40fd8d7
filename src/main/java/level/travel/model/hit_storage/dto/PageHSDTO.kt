package level.travel.model.hit_storage.dto

import com.google.gson.annotations.SerializedName

/**
 * Only the title must be given; the rest default to null.
 */
class PageHSDTO(
    @SerializedName("domain") val domain: String? = null,
    @SerializedName("path") val path: String? = null,
    @SerializedName("title") val title: String,
    @SerializedName("url") val url: String? = null,
    @SerializedName("params") val params: String? = null
)
