/*
 * Used for the registration and residence addresses in CustomerInfoPO. All seven parts are
 * nullable strings, so incomplete addresses still parse. index stays text.
 */
package level.travel.model.plain_object.pay_late

import com.google.gson.annotations.SerializedName

class DalravelAddress(
    @SerializedName("index") val index: String?,
    @SerializedName("region") val region: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("street") val street: String?,
    @SerializedName("house") val house: String?,
    @SerializedName("block") val block: String?,
    @SerializedName("flat") val flat: String?,
)
