package level.travel.model.enums

import com.google.gson.annotations.SerializedName

/**
 * Two card kinds, each tagged with its lowercase name through SerializedName.
 */
enum class LoyaltyCardType {
    @SerializedName("mnogo")
    MNOGO,
    @SerializedName("kukuruza")
    KUKURUZA
}
