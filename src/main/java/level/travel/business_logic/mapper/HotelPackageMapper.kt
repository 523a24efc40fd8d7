/*
 * Builds a hotel package DTO from a client order, filling only what the order's package and hotel
 * hold. The package gives dates, nights, guest counts, meal, room, insurance, transfer, prices and
 * operator. The hotel gives stars, id, name, city and country. Every other field is an empty list,
 * null, false or an empty tourId, so readers of this DTO get no rating, images, location, room,
 * facts, region, kids' ages or visa from here.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.package_flights.HotelCountryDto
import level.travel.model.dto.package_flights.HotelPackageDto
import level.travel.model.enums.ArchivedPackageState
import level.travel.model.plain_object.client.order.ClientOrderPlainObject

object HotelPackageMapper {

    fun map(from: ClientOrderPlainObject): HotelPackageDto {
        // pkg and hotel are read once and reused. The city is the hotel place's nameRu, and the
        // country id, iso2 and nameRu come from that place's country.
        val pkg = from.pkg
        val hotel = from.hotel

        // The unnamed false and null arguments are positional, so adding or reordering constructor
        // parameters shifts them silently. Both night counts take nightsCount and both
        // prices take netPrice. Availability is whatever AvailabilityMapper returns for null.
        // archivedState is always NONE.
        return HotelPackageDto(
            packageId = pkg.id,
            tourId = "",
            searchType = pkg.searchType,
            hotelStars = hotel.stars,
            hotelId = hotel.id,
            hotelName = hotel.name,
            hotelCity = hotel.place.nameRu,
            hotelRegion = null,
            hotelCountry = HotelCountryDto(
                id = hotel.place.country.id,
                iso2 = hotel.place.country.iso2,
                nameRu = hotel.place.country.nameRu
            ),
            hotelRating = null,
            hotelImages = listOf(),
            hotelLatLng = null,
            hotelRoom = null,
            hotelFacts = null,
            startDate = pkg.startDate,
            endDate = pkg.endDate,
            nightsCount = pkg.nightsCount,
            originalNights = pkg.nightsCount,
            false,
            null,
            adultsCount = pkg.adultsCount,
            kidsCount = pkg.kidsCount,
            kidsAges = null,
            visa = null,
            null,
            pansionDescription = pkg.pansionDescription,
            roomType = pkg.roomType,
            medicalInsurance = pkg.medicalInsurance,
            transfer = pkg.transfer,
            price = pkg.netPrice,
            netPrice = pkg.netPrice,
            tourOperatorId = pkg.operator.id,
            tourOperatorName = pkg.operator.name,
            tourOperatorLogo = null,
            link = null,
            null,
            null,
            ltExtras = listOf(),
            isManual = false,
            notices = listOf(),
            previousPrice = null,
            availability = AvailabilityMapper.mapTo(null),
            null,
            labels = listOf(),
            archivedState = ArchivedPackageState.NONE
        )
    }
}
