/*
 * Traffic source of a hit context. All fields are nullable strings, and each SerializedName key
 * matches its Kotlin property name exactly.
 */
package level.travel.model.hit_storage.dto

import com.google.gson.annotations.SerializedName

class TrafficSourceHSDTO(
    @SerializedName("campaign") val campaign: String?,
    @SerializedName("content") val content: String?,
    @SerializedName("medium") val medium: String?,
    @SerializedName("referrer") val referrer: String?,
    @SerializedName("source") val source: String?,
    @SerializedName("term") val term: String?
)
