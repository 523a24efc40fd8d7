package level.travel.business_logic.mapper

import level.travel.model.dto.package_flights.HotelCountryDto
import level.travel.model.dto.package_flights.HotelPackageDto
import level.travel.model.enums.ArchivedPackageState
import level.travel.model.plain_object.client.order.ClientOrderPlainObject

object HotelPackageMapper {

    /**
     * Everything comes from the order alone, so rating, media, coordinates, region code and flight
     * data are null, empty or defaults.
     */
    fun map(from: ClientOrderPlainObject): HotelPackageDto {
        val pkg = from.pkg
        val hotel = from.hotel

        // The unnamed false and null arguments are positional, so adding or reordering constructor
        // parameters shifts them silently. Both night counts take nightsCount and both ticket
        // prices take netPrice. Availability is whatever AvailabilityMapper returns for null.
        // archivedState is always NONE.
        return HotelPackageDto(
            id = pkg.id,
            tourId = "",
            searchType = pkg.searchType,
            stars = hotel.stars,
            hotelId = hotel.id,
            hotelName = hotel.name,
            hotelRegion = hotel.place.nameRu,
            hotelRating = null,
            hotelCountry = HotelCountryDto(
                id = hotel.place.country.id,
                iso2 = hotel.place.country.iso2,
                nameRu = hotel.place.country.nameRu
            ),
            hotelCountryRegionCode = null,
            hotelImage = listOf(),
            hotelDescription = null,
            latitude = null,
            longitude = null,
            begin = pkg.startDate,
            end = pkg.endDate,
            nightCount = pkg.nightsCount,
            preNightCount = pkg.nightsCount,
            false,
            null,
            adultsCount = pkg.adultsCount,
            childrenCount = pkg.kidsCount,
            childrenAges = null,
            infantsCount = null,
            null,
            pansionDescription = pkg.pansionDescription,
            roomName = pkg.roomType,
            medicalInsurance = pkg.medicalInsurance,
            transfer = pkg.transfer,
            departureTicketPrice = pkg.netPrice,
            returnTicketPrice = pkg.netPrice,
            operatorId = pkg.operator.id,
            operatorName = pkg.operator.name,
            airlineLogo = null,
            flightDuration = null,
            null,
            null,
            flights = listOf(),
            directFlights = false,
            backFlights = listOf(),
            nextUpdate = null,
            availability = AvailabilityMapper.mapTo(null),
            null,
            experienceIds = listOf(),
            archivedState = ArchivedPackageState.NONE
        )
    }
}
