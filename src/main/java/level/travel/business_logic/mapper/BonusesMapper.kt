/*
 * Copies the four bonus fields of a booking BonusesDto one to one into a PackageBonusesDto, with
 * no defaults or checks.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.booking.BonusesDto
import level.travel.model.dto.package_flights.PackageBonusesDto

class BonusesMapper private constructor() {

    fun map(from: BonusesDto): PackageBonusesDto {
        return PackageBonusesDto(
            from.cashbackIdentifier,
            from.bonusAbsolut,
            from.bonusTotal,
            from.fuelFreeRelativeBonuses
        )
    }

    companion object {
        val instance = BonusesMapper()
    }
}
