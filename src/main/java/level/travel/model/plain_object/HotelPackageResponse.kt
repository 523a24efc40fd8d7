/*
 * Wraps a package reply with the success flag and error of ISuccessResponse.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import level.travel.model.ISuccessResponse

/**
 * The property is named pkg because package is a Kotlin keyword.
 */
class HotelPackageResponse(
    @SerializedName("success")
    override val success: Boolean,

    @SerializedName("error")
    override val error: String?,

    @SerializedName("package")
    val pkg: PackagePlainObject
) : ISuccessResponse
