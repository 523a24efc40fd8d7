/*
 * Copies a Dalravel address field by field into DalravelAddress. A null input yields null, not an
 * empty address.
 */
package app.dalravel

import level.travel.model.dto.dalravel.DalravelAddressDto
import level.travel.model.plain_object.pay_late.DalravelAddress

internal object DalravelAddressMapper {

    fun map(dto: DalravelAddressDto?) =
        dto?.let {
            DalravelAddress(
                it.index,
                it.region,
                it.city,
                it.street,
                it.building,
                it.housing,
                it.apartment
            )
        }
}
