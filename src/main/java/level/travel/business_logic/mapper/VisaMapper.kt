/*
 * Copies the package visa fields into a VisaDto in the same order, defaulting a missing visa type
 * to VisaType.NONE.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.package_flights.VisaDto
import level.travel.model.enums.VisaType
import level.travel.model.plain_object.PackageVisaPlainObject

class VisaMapper private constructor() {

    fun map(from: PackageVisaPlainObject): VisaDto = with(from) {
        VisaDto(price, docPrice, needed, policy, type ?: VisaType.NONE, text, rules)
    }

    companion object {
        val instance = VisaMapper()
    }
}
