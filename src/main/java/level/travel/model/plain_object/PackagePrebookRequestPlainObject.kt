/*
 * Prebook request body: package id, optional flight pair and free-form prebookData, with client
 * and tourists; Gson writes prebookData values by their runtime types.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class PackagePrebookRequestPlainObject(
        @SerializedName("package_id") val packageId: Int,
        @SerializedName("flight_pair_id") val flightPairId: String?,
        @SerializedName("prebook_data") val prebookData: Map<String, Any>?,
        @SerializedName("client") val client: PrebookClientPlainObject,
        @SerializedName("tourists") val tourists: List<PrebookTouristPlainObject>
)
