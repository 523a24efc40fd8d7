/*
 * Copies three bonus fields from an alternative tour into PackageBonusesDto and always leaves its
 * third positional slot null.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.package_flights.PackageBonusesDto
import level.travel.model.plain_object.AlternativeTourBonusesPlainObject

object PackageBonusesMapper {
    fun mapTo(from: AlternativeTourBonusesPlainObject): PackageBonusesDto = PackageBonusesDto(
        from.cashbackIdentifier,
        from.bonusAbsolut,
        null,
        from.fuelFreeRelativeBonuses
    )
}
