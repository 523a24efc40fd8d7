package level.travel.model.remote_config

import f8.c_2

/**
 * Same fields as AdFoxMelroNixConfig, kept as a separate type.
 */
class OnboardingToutBuyConfig(
    @c_2("enabled")
    val enabled: Boolean,
    @c_2("position")
    val position: Int,
)
