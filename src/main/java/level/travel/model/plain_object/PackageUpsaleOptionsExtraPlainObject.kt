/*
 * Groups upsale options under one titled extra, as read by Gson. The options list, tooltip and
 * service type are nullable, so callers must handle their absence. The hierarchy flag is copied
 * straight from its JSON key.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import level.travel.model.enums.UpsaleServiceType

class PackageUpsaleOptionsExtraPlainObject(
	@SerializedName("id") val id: Int,
	@SerializedName("title") val title: String,
	@SerializedName("tooltip") val tooltip: String?,
	@SerializedName("service_type") val serviceType: UpsaleServiceType?,
	@SerializedName("hierarchy") val hierarchy: Boolean,
	@SerializedName("options") val options: List<PackageUpsaleOptionPlainObject>?
)
