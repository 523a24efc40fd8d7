package level.travel.model.remote_config

import f8.c_2

/**
 * Both fields are required; this class does not check position's range.
 */
class AdFoxMelroNixConfig(
    @c_2("enabled")
    val enabled: Boolean,
    @c_2("position")
    val position: Int,
)
