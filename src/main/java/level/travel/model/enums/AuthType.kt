package level.travel.model.enums

import com.google.gson.annotations.SerializedName

/**
 * Constant names differ from their SerializedName strings, e.g. Ok carries odnoklassniki.
 */
enum class AuthType {
    @SerializedName("odnoklassniki")
    Ok,
    @SerializedName("vkontakte")
    Vk,
    @SerializedName("google")
    Google,
    @SerializedName("yandex")
    Yandex,
    @SerializedName("tinkoff")
    Tinkoff
}
