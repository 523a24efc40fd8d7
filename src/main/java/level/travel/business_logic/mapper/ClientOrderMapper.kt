/*
 * Converts a client order into its DTO, copying id, remaining and state and handing each nested
 * part to another mapper.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.client.ClientOrderDto
import level.travel.model.plain_object.client.order.ClientOrderPlainObject

object ClientOrderMapper {

    fun map(from: ClientOrderPlainObject): ClientOrderDto {
        // Tourists are mapped one by one, so an empty list stays empty. The cancellation policy
        // comes from the order's package, not from the order itself.
        return ClientOrderDto(
            id = from.id,
            hotelPackageDto = HotelPackageMapper.map(from),
            flightShortInfoDto = PackageFlightShortInfoMapper.toShortInfo(from),
            tourists = from.tourists.map { ClientOrderTouristMapper.toTouristDto(it) },
            remaining = from.remaining,
            total = TotalMapper.map(from),
            state = from.state,
            cancellationPolicyDto = NullableCancellationPolicyMapper.instance.map(from.pkg.cancellationPolicy)
        )
    }
}
