/*
 * Gson-mapped onboarding settings: an enable flag, a position, and two integer repeat settings,
 * one counted in days and one in sessions.
 */
package level.travel.model.remote_config

import com.google.gson.annotations.SerializedName

class OnboardingAvailabilityConfig(
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("position")
    val position: Int,
    @SerializedName("repeat_close_days")
    val repeatCloseDays: Int,
    @SerializedName("repeat_show_sessions")
    val repeatShowSessions: Int,
)
