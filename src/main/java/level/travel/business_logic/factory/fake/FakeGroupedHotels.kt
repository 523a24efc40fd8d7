package level.travel.business_logic.factory.fake

import java.util.Date

import level.travel.model.dto.AvailabilityDto
import level.travel.model.dto.GroupedHotelDepartureDto
import level.travel.model.dto.GroupedHotelDestinationDto
import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.GroupedHotelExtrasDto
import level.travel.model.dto.GroupedHotelState
import level.travel.model.dto.HotelAdjacentTourDto
import level.travel.model.dto.HotelDto
import level.travel.model.dto.HotelLabelDto
import level.travel.model.plain_object.PriceCheapType

object FakeGroupedHotels {
    /**
     * All three parameters have defaults, so a call without arguments gives a priced, actual hotel
     * with no labels and no adjacent tours. Pass lists to exercise those sections.
     * priceSegmentDateValueTo is taken from the clock at call time, so it differs between calls.
     */
    fun createGroupedHotel(
        adjacentTours: List<HotelAdjacentTourDto> = emptyList(),
        labels: List<HotelLabelDto> = emptyList(),
        availability: AvailabilityDto = AvailabilityFactory.createFewLeftAvailability(),
    ) = GroupedHotelDto(
        hotelRef = null,
        hotel = HotelDto(FakeHotelRef.createHotelRef()),
        extras = GroupedHotelExtrasDto(
            checked = true,
            priceCheapType = PriceCheapType.DIAMOND,
            priceLifetimeMin = 14500.0,
            isGoodForHoliday = true,
            isPropertiesChecked = true,
            isPropertiesVerified = true,
        ),
        labels = labels,
        availability = availability,
        adjacentTours = adjacentTours,
        priceSegmentDateValueTo = Date(),
        priceFromPerson = 12300,
        nights = 7,
        destinationBreadcrumb = GroupedHotelDestinationDto(0, "Россия", 0),
        departureBreadcrumb = GroupedHotelDepartureDto(
            0,
            0,
            "из Москвы",
        ),
        state = GroupedHotelState.PRICE_EXIST,
        stateMessage = null,
        isActual = true,
        oldPrice = null,
        priceFromDeparture = 1500,
    )
}
