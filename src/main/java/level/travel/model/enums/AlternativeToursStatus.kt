package level.travel.model.enums

import com.google.gson.annotations.SerializedName

/**
 * Each constant is tagged with its lowercase name through SerializedName.
 */
enum class AlternativeToursStatus {
    @SerializedName("pending")
    PENDING,
    @SerializedName("ready")
    READY
}
