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
     * startDate is taken from the clock at call time, so it differs between calls.
     */
    fun createGroupedHotel(
        adjacentTours: List<HotelAdjacentTourDto> = emptyList(),
        labels: List<HotelLabelDto> = emptyList(),
        availability: AvailabilityDto = AvailabilityFactory.createFewLeftAvailability(),
    ) = GroupedHotelDto(
        tour = null,
        hotel = HotelDto(FakeHotelRef.createHotelRef()),
        extras = GroupedHotelExtrasDto(
            cheap = true,
            cheapType = PriceCheapType.DIAMOND,
            previousPrice = 14500.0,
            instantConfirm = true,
            earlyBooking = true,
            freeCancellation = true,
        ),
        labels = labels,
        availability = availability,
        adjacentTours = adjacentTours,
        startDate = Date(),
        minPrice = 12300,
        nights = 7,
        destination = GroupedHotelDestinationDto(0, "Россия", 0),
        departure = GroupedHotelDepartureDto(
            0,
            0,
            "из Москвы",
        ),
        state = GroupedHotelState.PRICE_EXIST,
        wishListItem = null,
        viewed = true,
        bonusCount = null,
        surcharge = 1500,
    )
}
