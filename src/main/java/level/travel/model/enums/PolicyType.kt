/*
 * Policy kinds that Gson maps to the lowercase names "we_do", "client_do" and "after".
 */
package level.travel.model.enums

import com.google.gson.annotations.SerializedName

enum class PolicyType {
    @SerializedName("we_do")
    WE_DO,
    @SerializedName("client_do")
    CLIENT_DO,
    @SerializedName("after")
    AFTER
}
