package level.travel.model.enums

import f8.c_2

enum class SessionFrom {
    @c_2("direct")
    DIRECT,
    @c_2("link")
    LINK,
    @c_2("push")
    PUSH
}
