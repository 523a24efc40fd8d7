package level.travel.model.enums

import f8.c_2

enum class PolicyType {
    @c_2("we_do")
    WE_DO,
    @c_2("client_do")
    CLIENT_DO,
    @c_2("after")
    AFTER
}
