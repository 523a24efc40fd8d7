/*
 * Wraps a single SupportAction, serialized by Gson under the key type.
 */
package level.travel.model.hit_storage.dto.params.custom

import com.google.gson.annotations.SerializedName
import level.travel.model.enums.SupportAction

class SupportSocialsParamsHSDTO(
	@SerializedName("type") val type: SupportAction
)
