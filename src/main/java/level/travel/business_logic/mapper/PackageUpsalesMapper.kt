/*
 * Splits package upsales into a transfer group and a group for all other types. Entries without a
 * service type or options are dropped, and each option list is converted.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.package_upsale.PackageUpsaleDto
import level.travel.model.dto.package_upsale.PackageUpsalesDto
import level.travel.model.enums.UpsaleServiceType
import level.travel.model.plain_object.PackageUpsaleOptionsExtraPlainObject

object PackageUpsalesMapper {

    fun toUpsales(from: List<PackageUpsaleOptionsExtraPlainObject>): PackageUpsalesDto {
        // The filter guarantees the two !! below hold, because an entry with null or empty options
        // never reaches them.
        val upsales = from
            .filter { it.serviceType != null && !it.options.isNullOrEmpty() }
            .map { packageUpsale ->
                PackageUpsaleDto(
                    id = packageUpsale.id,
                    title = packageUpsale.title,
                    tooltip = packageUpsale.tooltip,
                    serviceType = packageUpsale.serviceType!!,
                    hierarchy = packageUpsale.hierarchy,
                    options = PackageUpsaleOptionsMapper.toOptions(packageUpsale.options!!)
                )
            }

        // Both groups keep the input order, and each kept upsale lands in exactly one of them.
        val transferUpsales = upsales
            .filter { it.serviceType == UpsaleServiceType.TRANSFER }

        val otherUpsales = upsales
            .filter { it.serviceType != UpsaleServiceType.TRANSFER }

        return PackageUpsalesDto(transferUpsales, otherUpsales)
    }
}
