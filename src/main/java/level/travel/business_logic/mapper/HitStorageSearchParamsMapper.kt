package level.travel.business_logic.mapper

import level.travel.model.dto.analytics.SearchParamsDto
import level.travel.model.hit_storage.dto.params.SearchParamsHSDTO
import level.travel.model.plain_object.BeachType
import level.travel.presentation.util.extensions.toMillis
import org.joda.time.DateTime

/**
 * Maps analytics search parameters to the hit storage record. For most filter fields the value
 * from filter wins, and filterState is read only when filter or that field is null. An empty
 * filter list does not fall back: an empty beachType list gives queryFilterBeach = false even if
 * filterState has DESIGNATED.
 */
object HitStorageSearchParamsMapper {
    /**
     * Nights become a range around nights: nights 7 with flex 2 gives 5..9. A missing hotel id is
     * sent as "-1", and missing star bounds become 0..10. Displayed prices come from metadata
     * first, then filter, then filterState, else 0. Instant confirm from filter counts only
     * options with id true that are not disabled. The selected hotel count and the tour ids both
     * take groupedHotels plus the single hotel or tour when it is present, and null tour ids are
     * dropped.
     */
    fun mapTo(from: SearchParamsDto) = SearchParamsHSDTO(
        queryTourType = from.tourRequest.searchType,
        queryAdults = from.tourRequest.adults,
        queryCountryId = from.tourRequest.destinationCountryId,
        queryCountryName = from.tourRequest.destinationCountryNameRu.orEmpty(),
        queryCityId = from.tourRequest.departureCityId,
        queryCityName = from.tourRequest.departureCityNameRu,
        queryHotelId = (from.tourRequest.destinationHotelId ?: -1).toString(),
        queryHotelName = from.tourRequest.destinationHotelNameRu.orEmpty(),
        queryKidsCount = from.tourRequest.kidsNumberAndAges?.size ?: 0,
        queryKidsAges = from.tourRequest.kidsNumberAndAges.joinValues(),
        queryNightsFrom = from.tourRequest.nights - from.tourRequest.flexNightsOrZero(),
        queryNightsTo = from.tourRequest.nights + from.tourRequest.flexNightsOrZero(),
        queryStarsFrom = from.tourRequest.hotelStarsFrom ?: 0,
        queryStarsTo = from.tourRequest.hotelStarsTo ?: 10,
        queryRequestId = from.tourRequest.requestId,
        queryQueryType = "",
        queryQueryId = "",
        queryFilterBeach =
            from.filter?.beachType?.any { it.id == BeachType.DESIGNATED }
                ?: from.filterState?.beachTypes?.any { it == BeachType.DESIGNATED }
                ?: false,
        queryFilterBeachSurface =
            from.filter?.beachSurface?.joinMappedValues { it.id.remoteName }
                ?: from.filterState?.beachSurfaces?.joinMappedValues { it.remoteName },
        queryFilterPriceFrom = from.minPrice,
        queryFilterPriceTo = from.maxPrice,
        queryFilterInstantConfirm =
            from.filter?.instantConfirm
                ?.any { it.id && !it.disabled }
                ?: from.filterState?.instantConfirm
                ?: false,
        queryFilterMealId =
            from.filter?.meals?.joinMappedValues { it.id }
                ?: from.filterState?.meals.joinValues(),
        queryFilterMealName = from.filter?.meals.joinMappedValues { it.name },
        queryFilterPartnerName = from.filter?.operators.joinMappedValues { it.name },
        queryFilterPartnerId =
            from.filter?.operators?.joinMappedValues { it.id }
            ?: from.filterState?.operators.joinValues(),
        queryHotelsSelectedCount = from.groupedHotels.size + listOfNotNull(from.hotel).size,
        queryCohortKeys = from.metadata?.searchStatuses.orEmpty().map { it.key to it.value }.joinMappedValues { it.first },
        queryCohortVals = from.metadata?.searchStatuses.orEmpty().map { it.key to it.value }.joinMappedValues { it.second },
        queryMinPriceDisplay =
            from.metadata?.shownMinPrice
            ?: from.filter?.prices?.min
            ?: from.filterState?.priceMin
            ?: 0,
        queryMaxPriceDisplay =
            from.metadata?.shownMaxPrice
            ?: from.filter?.prices?.max
            ?: from.filterState?.priceMax
            ?: 0,
        queryRegionIds =
            from.filter?.regions?.joinMappedValues { it.id }
            ?: from.filterState?.regions.joinValues(),
        queryRegionNames = from.filter?.regions.joinMappedValues { it.name },
        queryOtels = listOf(),
        queryReviews = listOf(),
        queryLineId =
            from.filter?.line?.joinFilteredMappedValues({ !it.disabled }, { it.id })
            ?: listOfNotNull(from.filterState?.line).joinValues(),
        queryFilterSkiId =
            from.filter?.skiDistance?.joinFilteredMappedValues({ !it.disabled }, { it.id })
            ?: listOfNotNull(from.filterState?.skiDistance).joinValues(),
        queryFilterStarsId =
            from.filter?.stars?.joinFilteredMappedValues({ !it.disabled }, { it.id })
            ?: from.filterState?.stars.joinValues(),
        queryFlightDate = DateTime(from.tourRequest.flightDate).toMillis(),
        queryHotelRating = null,
        queryHotelRoomId = "",
        queryFilterWifiId =
            from.filter?.wifi?.joinFilteredMappedValues({ !it.disabled }, { it.id })
            ?: from.filterState?.wifis.joinValues(),
        queryCity2Id = "",
        queryTourIds = (from.groupedHotels.map { it.tour?.tourId } + from.tour?.tourId)
            .filterNotNull()
            .joinValues()
    )
}
