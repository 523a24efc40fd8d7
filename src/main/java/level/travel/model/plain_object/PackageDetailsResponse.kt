/*
 * Holds a package details reply: a success flag and the same package body that the actualize reply
 * carries.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import level.travel.model.ISuccessResponse

class PackageDetailsResponse(
    @SerializedName("success") override val success: Boolean,
    @SerializedName("package") val pkg: PackageActualizePlainObject
) : ISuccessResponse {
    /**
     * Keeps the ISuccessResponse default error.
     */
    override val error: String?
        get() = super.error
}
