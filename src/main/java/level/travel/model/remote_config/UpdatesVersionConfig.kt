package level.travel.model.remote_config

import f8.c_2

enum class UpdatesVersionConfig {
    @c_2(IMMEDIATE)
    Immediate,

    @c_2(FLEXIBLE)
    Flexible,

    @c_2(NONE)
    None;

    /**
     * These are const so they can serve as annotation arguments.
     */
    companion object {
        const val IMMEDIATE = "immediate"
        const val FLEXIBLE = "flexible"
        const val NONE = "none"
    }
}
