/*
 * Gson-mapped remote-config block holding an on/off flag and an integer position.
 */
package level.travel.model.remote_config

import com.google.gson.annotations.SerializedName

class AdFoxMelroNixConfig(
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("position")
    val position: Int,
)
