package level.travel.model.enums

import f8.c_2

enum class SessionType {
    @c_2("cold")
    COLD,
    @c_2("warm")
    WARM
}
