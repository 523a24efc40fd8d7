/*
 * Where a session started, matched by Gson to "direct", "link" or "push".
 */
package level.travel.model.enums

import com.google.gson.annotations.SerializedName

enum class SessionFrom {
    @SerializedName("direct")
    DIRECT,
    @SerializedName("link")
    LINK,
    @SerializedName("push")
    PUSH
}
