package app.dalravel

import level.travel.model.dto.dalravel.DalravelDto

internal object ResidenceAddressMapper {

    // When the residence matches the registration, the registration address is reused.
    fun map(from: DalravelDto) =
        DalravelAddressMapper.map(
            if (from.residenceAddress?.matches == true) {
                from.registrationAddress
            } else {
                // If the residence block or its address is missing, the result is null.
                from.residenceAddress?.addressDto
            }
        )
}
