/*
 * Holds the Gson-mapped reply to a package actualization request: success, a rotten flag, the
 * package body and optional free-form misc data.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import level.travel.model.ISuccessResponse

class PackageActualizeResponse(
    @SerializedName("success") override val success: Boolean,
    @SerializedName("rotten") val rotten: Boolean,
    @SerializedName("package") val pkg: PackageActualizePlainObject,
    @SerializedName("misc_data") val misc: Map<String, Any>?
) : ISuccessResponse {
    /**
     * Returns the ISuccessResponse default unchanged.
     */
    override val error: String?
        get() = super.error
}
