package level.travel.model.enums

import f8.c_2

/**
 * Constant names differ from their c_2 strings, e.g. Ok carries odnoklassniki.
 */
enum class AuthType {
    @c_2("odnoklassniki")
    Ok,
    @c_2("vkontakte")
    Vk,
    @c_2("google")
    Google,
    @c_2("yandex")
    Yandex,
    @c_2("tinkoff")
    Tinkoff
}
