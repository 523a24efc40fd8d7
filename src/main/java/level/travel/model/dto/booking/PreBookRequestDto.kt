/*
 * Bundles the package, optional flight pair, client and tourists for a pre-booking request.
 */
package level.travel.model.dto.booking

import level.travel.model.dto.ClientDto

class PreBookRequestDto(
    val packageId: Int,
    val flightPairId: String?,
    val client: ClientDto,
    val tourists: List<TouristDto>
)
