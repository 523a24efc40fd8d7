/*
 * Converts an analytics search-parameter object into the hit storage search DTO. It flattens the
 * tour request, the applied filter, the filter state, the search metadata and the found hotels and
 * tours into plain fields, joining most lists into single values through the join helpers. A
 * single stateless method does the work, so calls need no setup or order.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.analytics.SearchParamsDto
import level.travel.model.hit_storage.dto.params.SearchParamsHSDTO
import level.travel.model.plain_object.BeachType
import org.joda.time.DateTime

/**
 * Declares no fields, so each mapTo result depends only on its argument and on the helpers it
 * calls.
 */
object HitStorageSearchParamsMapper {
    /**
     * For most filter fields the value from from.filter wins, and from.filterState is used only
     * when the filter side yields null; meal, operator and region names come from the filter
     * alone. Sea lines, ski distance, stars and wifi keep only entries that are not disabled.
     * Nights span nights plus or minus flexNightsOrZero, so 7 nights with flex 2 gives 5 to 9. A
     * missing hotel id becomes "-1", and missing star bounds become 0 and 10. Result prices try
     * metadata, then filter, then filter state, then 0. resultCount counts the single hotel as one
     * more, so 3 grouped hotels plus a hotel gives 4.
     */
    fun mapTo(from: SearchParamsDto) = SearchParamsHSDTO(
        searchType = from.tourRequest.searchType,
        adultsCount = from.tourRequest.adults,
        countryId = from.tourRequest.destinationCountryId,
        countryName = from.tourRequest.destinationCountryNameRu.orEmpty(),
        departureId = from.tourRequest.departureCityId,
        departureName = from.tourRequest.departureCityNameRu,
        hotelIds = (from.tourRequest.destinationHotelId ?: -1).toString(),
        hotelNames = from.tourRequest.destinationHotelNameRu.orEmpty(),
        kidsCount = from.tourRequest.kidsNumberAndAges?.size ?: 0,
        kidsAges = from.tourRequest.kidsNumberAndAges.joinValues(),
        nightsFrom = from.tourRequest.nights - from.tourRequest.flexNightsOrZero(),
        nightsTo = from.tourRequest.nights + from.tourRequest.flexNightsOrZero(),
        ratingFrom = from.tourRequest.hotelStarsFrom ?: 0,
        ratingTo = from.tourRequest.hotelStarsTo ?: 10,
        requestId = from.tourRequest.requestId,
        hotelQuery = "",
        airportDistance = "",
        beachDesignated =
            from.filter?.beachType?.any { it.id == BeachType.DESIGNATED }
                ?: from.filterState?.beachTypes?.any { it == BeachType.DESIGNATED }
                ?: false,
        beachIds =
            from.filter?.beachSurface?.joinMappedValues { it.id.remoteName }
                ?: from.filterState?.beachSurfaces?.joinMappedValues { it.remoteName },
        budgetFrom = minPriceOf(from),
        budgetTo = maxPriceOf(from),
        instantConfirm =
            from.filter?.instantConfirm
                ?.any { it.id && !it.disabled }
                ?: from.filterState?.instantConfirm
                ?: false,
        mealsIds =
            from.filter?.meals?.joinMappedValues { it.id }
                ?: from.filterState?.meals.joinValues(),
        mealsNames = from.filter?.meals.joinMappedValues { it.name },
        operatorsNames = from.filter?.operators.joinMappedValues { it.name },
        operatorsIds =
            from.filter?.operators?.joinMappedValues { it.id }
            ?: from.filterState?.operators.joinValues(),
        resultCount = from.groupedHotels.size + listOfNotNull(from.hotel).size,
        resultOperators = from.metadata?.searchStatuses.orEmpty().map { it.key to it.value }.joinMappedValues { it.first },
        resultStatuses = from.metadata?.searchStatuses.orEmpty().map { it.key to it.value }.joinMappedValues { it.second },
        resultMinprice =
            from.metadata?.shownMinPrice
            ?: from.filter?.prices?.min
            ?: from.filterState?.priceMin
            ?: 0,
        resultMaxprice =
            from.metadata?.shownMaxPrice
            ?: from.filter?.prices?.max
            ?: from.filterState?.priceMax
            ?: 0,
        regionIds =
            from.filter?.regions?.joinMappedValues { it.id }
            ?: from.filterState?.regions.joinValues(),
        regionNames = from.filter?.regions.joinMappedValues { it.name },
        scenarioIds = listOf(),
        scenarioNames = listOf(),
        seaLines =
            from.filter?.line?.joinFilteredMappedValues({ !it.disabled }, { it.id })
            ?: listOfNotNull(from.filterState?.line).joinValues(),
        skiDistance =
            from.filter?.skiDistance?.joinFilteredMappedValues({ !it.disabled }, { it.id })
            ?: listOfNotNull(from.filterState?.skiDistance).joinValues(),
        stars =
            from.filter?.stars?.joinFilteredMappedValues({ !it.disabled }, { it.id })
            ?: from.filterState?.stars.joinValues(),
        startTimestamp = DateTime(from.tourRequest.flightDate).millis,
        toPlaceId = null,
        toPlaceName = "",
        wifiIds =
            from.filter?.wifi?.joinFilteredMappedValues({ !it.disabled }, { it.id })
            ?: from.filterState?.wifis.joinValues(),
        wifiLabel = "",
        tourIds = (from.groupedHotels.map { it.tour?.tourId } + from.tour?.tourId)
            .filterNotNull()
            .joinValues()
    )
}
