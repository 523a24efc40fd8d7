/*
 * Status reply holding the Int-to-String status map and a size count, both read by Gson.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class MelroNixStatusPlainObject(
    @SerializedName("status") val status: MelroNixOperatorStatusList,
    @SerializedName("size") val size: Int,
)
