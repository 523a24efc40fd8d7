/*
 * Gson-mapped experiment whose value is one of three fixed options.
 */
package level.travel.model.remote_config

import com.google.gson.annotations.SerializedName

class ExperimentFavouritesAuth(
    @SerializedName("variant")
    val variant: String,
    @SerializedName("value")
    val value: Value
) {
    /**
     * Gson matches JSON strings to these constants only through the SerializedName values, so
     * renaming a constant does not change what is read.
     */
    enum class Value {
        @SerializedName("without_auth")
        WithoutAuth,

        @SerializedName("with_mix_auth")
        WithMixAuth,

        @SerializedName("with_always_auth")
        WithAlwaysAuth
    }
}
