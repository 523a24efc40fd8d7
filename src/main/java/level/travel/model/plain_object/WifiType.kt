/*
 * Wi-Fi kinds, each mapped by Gson to the identical upper-case string in its SerializedName; any
 * other string deserializes to null.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

enum class WifiType {
    @SerializedName("PAID") PAID,
    @SerializedName("FREE") FREE,
    @SerializedName("LOBBY_FREE") LOBBY_FREE,
    @SerializedName("LOBBY_PAID") LOBBY_PAID,
    @SerializedName("LOBBY_UNKNOWN") LOBBY_UNKNOWN,
    @SerializedName("NONE") NONE;
}
