package level.travel.model.remote_config

import f8.c_2

class ExperimentFavouritesAuth(
    @c_2("variant")
    val variant: String,
    @c_2("value")
    val value: Value
) {
    /**
     * Only these three values are defined; there is no fallback constant.
     */
    enum class Value {
        @c_2("without_auth")
        WithoutAuth,

        @c_2("with_mix_auth")
        WithMixAuth,

        @c_2("with_always_auth")
        WithAlwaysAuth
    }
}
