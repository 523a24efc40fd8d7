package level.travel.model.plain_object

import f8.c_2
import level.travel.model.ISuccessResponse

/**
 * Carries the same package type as PackageActualizeResponse, without rotten or misc data.
 */
class PackageDetailsResponse(
    @c_2("success") override val success: Boolean,
    @c_2("package") val pkg: PackageActualizePlainObject
) : ISuccessResponse {
    override val error: String?
        get() = super.error
}
