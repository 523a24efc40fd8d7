package level.travel.model.plain_object

import f8.c_2
import level.travel.model.ISuccessResponse

/**
 * Extends the shared success contract with a rotten flag, the package and optional misc data.
 */
class PackageActualizeResponse(
    @c_2("success") override val success: Boolean,
    @c_2("rotten") val rotten: Boolean,
    @c_2("package") val pkg: PackageActualizePlainObject,
    @c_2("misc_data") val misc: Map<String, Any?>?
) : ISuccessResponse {
    /**
     * Returns the interface's default error; this class holds no error field of its own.
     */
    override val error: String?
        get() = super.error
}
