package level.travel.model.enums

import f8.c_2

/**
 * The annotation strings keep their own capitalisation, e.g. "VK" for Vk.
 */
enum class SupportAction {
    @c_2("Telegram")
    Telegram,
    @c_2("WhatsApp")
    WhatsApp,
    @c_2("VK")
    Vk
}
