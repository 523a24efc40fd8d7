/*
 * Assembles a PackageActualizeDto from an actualize response. Most fields come from the response's
 * package, and the nested parts are handed to the hotel package, label, extras, tour operator and
 * availability mappers.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.package_flights.PackageActualizeDto
import level.travel.model.plain_object.PackageActualizeResponse

object PackageActualizeMapper {
    /**
     * misc prefers the response-level map, then the package's own, then an empty map. notices are
     * copied into a new mutable list, and a missing tour operator stays null.
     */
    fun mapTo(from: PackageActualizeResponse): PackageActualizeDto =
        PackageActualizeDto(
            searchType = from.pkg.searchType,
            isRotten = from.rotten,
            hotelPackageDto = PackageActualizeHotelPackageMapper.toHotelPackageDto(from.pkg),
            labels = HotelLabelMapper.toHotelLabelDtos(from.pkg.labels),
            nightsCount = from.pkg.datesInfo.nightsCount,
            originalNights = from.pkg.datesInfo.originalNights,
            ltExtras = PackageExtrasMapper.toExtras(from.pkg.extras),
            tourOperator = from.pkg.tourOperator?.let { TourOperatorMapper.mapTo(it) },
            link = from.pkg.link,
            notices = from.pkg.notices.toMutableList(),
            misc = from.misc ?: from.pkg.misc ?: emptyMap(),
            price = from.pkg.price,
            previousPrice = from.pkg.previousPrice,
            availability = AvailabilityMapper.mapTo(from.pkg.availability)
        )
}
