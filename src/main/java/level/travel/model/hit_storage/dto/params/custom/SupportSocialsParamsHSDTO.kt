package level.travel.model.hit_storage.dto.params.custom

import f8.c_2
import level.travel.model.enums.SupportAction

/**
 * Carries a single SupportAction under the key "type", nothing else.
 */
class SupportSocialsParamsHSDTO(
	@c_2("type") val type: SupportAction
)
