package level.travel.model.remote_config

import com.google.gson.annotations.SerializedName

/**
 * Same fields as AdFoxMelroNixConfig, kept as a separate type.
 */
class OnboardingToutBuyConfig(
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("position")
    val position: Int,
)
