/*
 * Cold or warm session kind, which Gson writes in lowercase.
 */
package level.travel.model.enums

import com.google.gson.annotations.SerializedName

enum class SessionType {
    @SerializedName("cold")
    COLD,
    @SerializedName("warm")
    WARM
}
