/*
 * Carries the no_single_men fact: an optional enabled flag and an optional redirect URL.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class HotelFactNoSingleMenPlainObject(
    @SerializedName("enabled")
    val enabled: Boolean?,
    @SerializedName("redirect_url")
    val redirectUrl: String?
)
