/*
 * One tracking hit, with keys set by SerializedName. Properties is typed Any, so its JSON comes
 * from whatever object the caller passes. Uuid is nullable.
 */
package level.travel.model.hit_storage.dto

import com.google.gson.annotations.SerializedName

class HitHSDTO(
    @SerializedName("context") val hitContext: HitContextHSDTO,
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("created_at") val createdAt: Long,
    @SerializedName("hit_type") val hitType: HitTypeHSDTO,
    @SerializedName("name") val name: String,
    @SerializedName("properties") val properties: Any,
    @SerializedName("tracker_id") val trackerId: String,
    @SerializedName("user") val user: UserHSDTO
)
