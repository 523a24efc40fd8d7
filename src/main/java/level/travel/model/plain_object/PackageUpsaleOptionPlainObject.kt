/*
 * One upsale option read by Gson: a required hashsum and integer price, with optional description
 * and variant text.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class PackageUpsaleOptionPlainObject(
	@SerializedName("hashsum") val hashsum: String,
	@SerializedName("price") val price: Int,
	@SerializedName("description") val description: String?,
	@SerializedName("variant") val variant: String?
)
