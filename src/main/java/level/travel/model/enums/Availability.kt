package level.travel.model.enums

import com.google.gson.annotations.SerializedName

enum class Availability {
    @SerializedName("lots")
    LOTS,

    @SerializedName("few")
    FEW,

    @SerializedName("medium")
    MEDIUM,

    @SerializedName("n/a")
    NA,

    /**
     * The only constant without a SerializedName string, unlike LOTS, FEW, MEDIUM, NA.
     */
    ONBOARDING
}
