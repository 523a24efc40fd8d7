/*
 * Support channels; Gson names match the constants, except that Vk is written as "VK".
 */
package level.travel.model.enums

import com.google.gson.annotations.SerializedName

enum class SupportAction {
    @SerializedName("Telegram")
    Telegram,
    @SerializedName("WhatsApp")
    WhatsApp,
    @SerializedName("VK")
    Vk
}
