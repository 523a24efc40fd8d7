package level.travel.business_logic.factory.fake

import level.travel.model.dto.analytics.SearchMetadataDto
import level.travel.model.dto.explore.MelroNixGroupedHotelsResponseDto
import level.travel.model.enums.MelroNixSortType
import level.travel.model.plain_object.CheckboxFilterPlainObject
import level.travel.model.plain_object.GroupedHotelFiltersResponsePlainObject
import level.travel.model.plain_object.MealFilterPlainObject
import level.travel.model.plain_object.StarsFilterPlainObject

/**
 * The response has no prepared hotels, and its metadata reports zero items and zero pages. The
 * filter counts are fixed values and are not derived from that list: they report 256 while the
 * metadata reports 0.
 */
object FakeMelroNixGroupedHotels {
    /**
     * Only four filters are populated. Price segment and cheap type have one option each and start
     * checked. Meal has one option and stars have two (5 and 4), and these start unchecked. Every
     * option reports totalBefore 1000 and totalAfter 256. All other filters are null and both
     * advantages lists are empty.
     */
    fun createMelroNixResponse(): MelroNixGroupedHotelsResponseDto {
        return MelroNixGroupedHotelsResponseDto(
            advantages = emptyList(),
            directStartId = 0,
            sort = MelroNixSortType.RELEVANCE,
            filters = GroupedHotelFiltersResponsePlainObject(
                numberOfNightsFilter = null,
                priceFilter = null,
                priceSegmentFilter = listOf(
                    CheckboxFilterPlainObject(
                        available = true,
                        checked = true,
                        disabled = false,
                        label = null,
                        totalBefore = 1000,
                        totalAfter = 256,
                    ),
                ),
                priceCheapTypeFilter = listOf(
                    CheckboxFilterPlainObject(
                        available = true,
                        checked = true,
                        disabled = false,
                        label = null,
                        totalBefore = 1000,
                        totalAfter = 256,
                    ),
                ),
                cancellationFilter = null,
                mealFilter = listOf(
                    MealFilterPlainObject(
                        id = "UAI",
                        available = true,
                        checked = false,
                        label = "Ультра всё включено",
                        totalBefore = 1000,
                        totalAfter = 256,
                    ),
                ),
                hotelCategoriesFilter = null,
                hotelChainsFilter = null,
                hotelStarsFilter = listOf(
                    StarsFilterPlainObject(
                        stars = 5,
                        available = true,
                        checked = false,
                        totalBefore = 1000,
                        totalAfter = 256,
                    ),
                    StarsFilterPlainObject(
                        stars = 4,
                        available = true,
                        checked = false,
                        totalBefore = 1000,
                        totalAfter = 256,
                    ),
                ),
                hotelSightsFilter = null,
                hotelPropertiesFilter = null,
                hotelComfortFilter = null,
                hotelSportFilter = null,
                hotelAquaFilter = null,
                hotelTypeFilter = null,
                hotelRatingsFilter = null,
                starsReviewsFilter = null,
                ratingReviewsFilter = null,
                numberOfPeopleFilter = null,
                roomCategoriesFilter = null,
                infantsFilter = null,
                accommodationTypeFilter = null,
                accommodationLivingFilter = null,
                releasedCountriesFilter = null,
                departureAirportsFilter = null,
                destinationsFilter = null,
                hotelNamesFilter = null,
                marksFilter = null,
                districtsFilter = null,
                beachLineFilter = null,
                beachTypeFilter = null,
                airlinesFilter = null,
                operatorsFilter = null,
                flightTypeFilter = null,
                isPropertiesChecked = null,
                isPropertiesVerified = null,
                advantages = emptyList(),
            ),
            isMixed = false,
            preparedHotels = emptyList(),
            searchMetadata = SearchMetadataDto(
                totalCount = 0,
                pages = 0,
                currencies = emptyMap(),
            ),
        )
    }
}
