/*
 * Both fields are non-null: a matches flag and a DalravelAddressDto.
 */
package level.travel.model.dto.dalravel

class DalravelResidenceAddressDto(
    val matches: Boolean,
    val addressDto: DalravelAddressDto
)
