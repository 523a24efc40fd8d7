/*
 * User identifiers for a hit, all nullable; clientId is an Int and the others are strings.
 */
package level.travel.model.hit_storage.dto

import com.google.gson.annotations.SerializedName

class UserHSDTO(
    @SerializedName("user_id") val userId: String?,
    @SerializedName("client_id") val clientId: Int?,
    @SerializedName("google_client_id") val googleClientId: String?
)
