package level.travel.business_logic.service.search_tour

import api.SearchApi
import dateformat.DateFormats
import level.travel.model.enums.SearchType
import level.travel.model.enums.MelroNixSortType
import level.travel.model.plain_object.GroupedHotelFiltersRequestPlainObject
import level.travel.model.plain_object.GroupedHotelsResponse
import level.travel.model.plain_object.NearestDeparturesResponse
import level.travel.model.plain_object.RecommendedCountriesResponse
import level.travel.model.plain_object.MelroNixEnqueuePlainObject
import level.travel.model.plain_object.MelroNixStatusPlainObject
import level.travel.model.plain_object.TourPriceChartResponse
import level.travel.model.plain_object.TourPriceMatrixResponse
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.model.plain_object.search.LandPlainObject
import level.travel.network.CommaList
import level.travel.network.NetworkResult
import level.travel.network.wrapCollection
import level.travel.presentation.util.extensions.plusDays
import level.travel.presentation.util.extensions.wrap
import org.joda.time.LocalDate
import retrofit2.Response
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Implements MelroNixService on top of SearchApi. Land and enqueue both go through
 * invokeWithSearchArgs, so they send the same derived places and dates.
 */
class MelroNixNetworkService(private val searchApi: SearchApi) : MelroNixService {

    override suspend fun land(tourRequest: TourRequestPlainObject): Single<LandPlainObject> {

        // invokeWithSearchArgs throws IllegalStateException when no start date can be resolved
        // from the request.
        return tourRequest.invokeWithSearchArgs(fun(
            departureCity,
            departureCountry,
            destinationCountry,
            destinationCity,
            startDate,
            startDateFrom,
            startDateTo,
            endDate,
            endDateFrom,
            endDateTo,
            numKids,
            kidsAges,
            destinationHotelId
        ): Single<LandPlainObject> {
            return searchApi.getLand(
                tourRequest.searchType,
                departureCity,
                departureCountry,
                destinationCity,
                destinationCountry,
                destinationHotelId,
                adults = tourRequest.adults,
                children = numKids,
                childAges = kidsAges,
                startDate = startDate,
                startDateTo = startDateTo,
                endDate = endDate,
                endDateTo = endDateTo,
                startDateFrom = startDateFrom,
                endDateFrom = endDateFrom,
                meta = tourRequest.destinationMetaregionId
            )
        })
    }

    override fun getStatus(requestId: String): Observable<MelroNixStatusPlainObject> {
        // Status is always requested in expanded form.
        return searchApi.getSearchStatus(
            requestId = requestId,
            showSize = true
        )
    }

    override fun getGroupedHotels(
        sessionId: String?,
        requestId: String,
        currency: String?,
        page: Int?,
        pageSize: Int?,
        filtersRequest: GroupedHotelFiltersRequestPlainObject?,
        type: MelroNixSortType?
    ): Single<Response<GroupedHotelsResponse>> {
        // A missing filters request is sent as an empty map, so the API never receives null
        // filters.
        return searchApi.getGroupedHotels(
            sessionId,
            requestId,
            currency,
            page,
            pageSize,
            filtersRequest?.filters ?: mapOf(),
            type
        )
    }


    override fun requestEnqueue(tourRequest: TourRequestPlainObject): Single<MelroNixEnqueuePlainObject> {
        // Builds the same arguments as land, without the metaregion id.
        return tourRequest.invokeWithSearchArgs(fun(
            departureCity,
            departureCountry,
            destinationCountry,
            destinationCity,
            startDate,
            startDateFrom,
            startDateTo,
            endDate,
            endDateFrom,
            endDateTo,
            numKids,
            kidsAges,
            destinationHotelId
        ): Single<MelroNixEnqueuePlainObject> {

            return searchApi.enqueueSearch(
                tourRequest.searchType,
                departureCity = departureCity,
                departureCountry = departureCountry,
                destinationCountry = destinationCountry,
                destinationCity = destinationCity,
                destinationHotel = destinationHotelId,
                adults = tourRequest.adults,
                children = numKids,
                childAges = kidsAges,
                startDate = startDate,
                startDateTo = startDateTo,
                endDate = endDate,
                endDateTo = endDateTo,
                startDateFrom = startDateFrom,
                endDateFrom = endDateFrom
            )

        })


    }

    override fun getPriceMatrix(
        searchType: SearchType,
        requestId: String,
        nights: Int,
        flexNights: Int,
        date: LocalDate?
        ): Single<TourPriceMatrixResponse> {
        // Here the date is ISO-formatted, unlike the dotted format used for the search arguments.
        // A null date leaves from null.
        return searchApi.getSearchMatrix(
            searchType = searchType,
            requestId = requestId,
            nights = nights,
            flexNights = flexNights,
            from = date?.let { DateFormats.isoDateFormat().format(it.toDate()) }
        )
    }

    override fun getPriceChart(
        searchType: SearchType,
        requestId: String,
        nights: Int,
        date: LocalDate?
    ): Single<TourPriceChartResponse> {
        return searchApi.getSearchPriceChart(
            searchType = searchType,
            requestId = requestId,
            nights = nights,
            from = date?.let { DateFormats.isoDateFormat().format(it.toDate()) }
        )
    }

    override fun getRecommendedCountries(
        searchType: SearchType,
        requestId: String
    ): Single<RecommendedCountriesResponse> {
        return searchApi.getRecommendedCountries(
            searchType = searchType,
            requestId = requestId
        )
    }

    override fun requestEnqueue(requestId: String): Single<NetworkResult<MelroNixEnqueuePlainObject>> {
        // Unlike the TourRequestPlainObject overload, these results are wrapped into
        // NetworkResult.
        return searchApi.enqueue(
            requestId = requestId
        ).map {
            it.wrap()
        }
    }

    override fun requestEnqueue(queryParams: Map<String, String>): Single<NetworkResult<MelroNixEnqueuePlainObject>> {
        return searchApi.enqueue(
            queryParams = queryParams
        ).map {
            it.wrap()
        }
    }

    override fun getNearestDepartures(requestId: String): Single<NearestDeparturesResponse> {
        return searchApi.getNearestDepartures(requestId)
    }

    // Builds the place and date query arguments shared by the search calls and passes them to [f]
    private fun <T> TourRequestPlainObject.invokeWithSearchArgs(
        f: (
            departureCity: Any?,
            departureCountry: Any?,
            destinationCountry: Any?,
            destinationCity: Any?,
            startDate: String?,
            startDateFrom: String?,
            startDateTo: String?,
            endDate: String?,
            endDateFrom: String?,
            endDateTo: String?,
            numKids: Int?,
            kidsAges: String?,
            destinationHotelId: String?
        ) -> T
    ): T {

        // An explicit startDate wins over flightDate. checkNotNull throws if both are null.
        val flightDateTime = checkNotNull(this.startDate ?: flightDate)
        val formattedStartDate = DateFormats.dottedDateFormat().format(flightDateTime)

        // With flex dates the start window runs from two days before to two days after flightDate,
        // so the 10th gives the 8th to the 12th. Otherwise both bounds equal flightDate. Explicit
        // startDateFrom and startDateTo override this.
        val tourStartDateFrom = checkNotNull(startDateFrom ?: if (isFlexDates) flightDate.plusDays(-2) else flightDate)
        val formattedStartDateFrom = DateFormats.dottedDateFormat().format(tourStartDateFrom)

        val tourStartDateTo = checkNotNull(startDateTo ?: if (isFlexDates) flightDate.plusDays(2) else flightDate)
        val formattedStartDateTo = DateFormats.dottedDateFormat().format(tourStartDateTo)

        // By default the tour ends nights days after flightDate, so the 10th plus 7 nights gives
        // the 17th.
        val tourEndDate = checkNotNull(endDate ?: flightDate.plusDays(nights))
        val formattedEndDate = DateFormats.dottedDateFormat().format(tourEndDate)

        // A positive flexNights widens the end window by that many days each way: an end of the
        // 17th with flexNights 2 gives the 15th to the 19th. A null, zero or negative flexNights
        // makes both bounds the plain end date.
        val tourEndDateFrom = checkNotNull(endDateFrom ?: (flexNights ?: 0)
                .takeIf { it > 0 }
                ?.let { flightDate.plusDays(nights).plusDays(-it) } ?: flightDate.plusDays(nights))
        val formattedEndDateFrom = DateFormats.dottedDateFormat().format(tourEndDateFrom)

        val tourEndDateTo = checkNotNull(endDateTo ?: (flexNights ?: 0)
                .takeIf { it > 0 }
                ?.let { flightDate.plusDays(nights).plusDays(it) } ?: flightDate.plusDays(nights))
        val formattedEndDateTo = DateFormats.dottedDateFormat().format(tourEndDateTo)


        // An empty or missing list gives null, not 0, both here and for the ages parameter.
        val numKids = kidsNumberAndAges?.takeUnless { it.isEmpty() }?.size

        // -1 marks an unknown id, and a name or code is then sent in the same slot, hence the Any?
        // parameters. The departure city falls back to its English name, while the destination
        // city falls back to its Russian name.
        val cityId = if (departureCityId != -1) departureCityId else departureCityNameEn
        val countryId = if (departureCountryId != -1) departureCountryId else departureCountryCode ?: departureCountryNameEn ?: departureCountryNameRu
        val destCountryId = if (destinationCountryId == -1) destinationCountryCode ?: destinationCountryNameEn else destinationCountryId
        val destCityId = if (destinationCityId == -1) destinationCityNameRu else destinationCityId

        val agesParam = kidsNumberAndAges?.takeUnless { it.isEmpty() }?.let { it.wrapCollection().toString() }
        // A null hotel id leaves the argument null. Otherwise it goes through CommaList.
        val destHotelId = destinationHotelId?.let { CommaList(it).toString() }

        return f(
            cityId,
            countryId,
            destCountryId,
            destCityId,
            formattedStartDate,
            formattedStartDateFrom,
            formattedStartDateTo,
            formattedEndDate,
            formattedEndDateFrom,
            formattedEndDateTo,
            numKids,
            agesParam,
            destHotelId
        )
    }

}
