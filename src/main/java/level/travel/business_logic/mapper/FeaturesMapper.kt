/*
 * Copies six hotel feature fields one to one into a FeaturesDto, in the constructor's positional
 * order.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.FeaturesDto
import level.travel.model.plain_object.FeaturesPlainObject

object FeaturesMapper {
    fun mapTo(from: FeaturesPlainObject): FeaturesDto = FeaturesDto(
        from.airportDistance,
        from.beachDistance,
        from.beachType,
        from.beachSurface,
        from.line,
        from.wifi
    )
}
