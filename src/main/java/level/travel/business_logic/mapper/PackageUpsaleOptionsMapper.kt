package level.travel.business_logic.mapper

import level.travel.model.dto.package_upsale.PackageUpsaleOptionDto
import level.travel.model.plain_object.PackageUpsaleOptionPlainObject

object PackageUpsaleOptionsMapper {

    /**
     * Every option starts unselected and enabled, whatever the source holds. Order and count
     * match the input.
     */
    fun toOptions(from: List<PackageUpsaleOptionPlainObject>): List<PackageUpsaleOptionDto> {
        return from.map {
            PackageUpsaleOptionDto(
                price = it.price,
                description = it.description,
                variant = it.variant,
                hashsum = it.hashsum,
                selected = false,
                disabled = false
            )
        }
    }
}
