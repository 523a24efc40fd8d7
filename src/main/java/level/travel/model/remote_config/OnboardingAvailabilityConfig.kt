package level.travel.model.remote_config

import f8.c_2

/**
 * All four fields are required; none has a default value.
 */
class OnboardingAvailabilityConfig(
    @c_2("enabled")
    val enabled: Boolean,
    @c_2("position")
    val position: Int,
    @c_2("repeat_close_days")
    val repeatCloseDays: Int,
    @c_2("repeat_show_sessions")
    val repeatShowSessions: Int,
)
