/*
 * Top-level upsale options reply that fulfils ISuccessResponse through the JSON success key. Its
 * extras list is nullable, so a reply without it is representable.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import level.travel.model.ISuccessResponse

class PackageUpsaleOptionsResponse(
	@SerializedName("success") override val success: Boolean,
	@SerializedName("extras") val extras: List<PackageUpsaleOptionsExtraPlainObject>?
) : ISuccessResponse
