/*
 * Converts an alternative-tour plain object into a package DTO, copying most fields as they are
 * and handing bonuses, operator and extras to their own mappers.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.package_flights.PackageAlternativeTourDto
import level.travel.model.plain_object.AlternativeTourPlainObject

class AlternativeTourMapper private constructor() {

    /**
     * A null instantConfirmation becomes false, so the DTO never carries an unknown confirmation
     * state.
     */
    fun map(from: AlternativeTourPlainObject): PackageAlternativeTourDto = with(from) {
        PackageAlternativeTourDto(
            tourId,
            price,
            previousPrice,
            instantConfirmation ?: false,
            cheapType,
            PackageBonusesMapper.mapTo(bonuses),
            TourOperatorMapper.mapTo(operator),
            medicalInsurance,
            transfer,
            PackageExtrasMapper.toExtras(extras)
        )
    }

    companion object {
        val instance = AlternativeTourMapper()
    }
}
