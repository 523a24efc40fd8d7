/*
 * Three update modes that Gson reads from the lowercase strings held in the companion constants.
 */
package level.travel.model.remote_config

import com.google.gson.annotations.SerializedName

enum class UpdatesVersionConfig {
    @SerializedName(IMMEDIATE)
    Immediate,

    @SerializedName(FLEXIBLE)
    Flexible,

    @SerializedName(NONE)
    None;

    /**
     * These must be const because annotation arguments have to be compile-time constants.
     */
    companion object {
        const val IMMEDIATE = "immediate"
        const val FLEXIBLE = "flexible"
        const val NONE = "none"
    }
}
