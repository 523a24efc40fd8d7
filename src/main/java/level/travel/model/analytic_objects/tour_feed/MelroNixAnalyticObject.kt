/*
 * Bundles the analytic view of a tour search, the hotel filter state and an optional deep link
 * into one analytics record.
 */
package level.travel.model.analytic_objects.tour_feed

import level.travel.model.analytic_objects.search_tour.SearchTourAnalyticObject
import level.travel.model.analytic_objects.tour_feed_filter.TorlaVelAnalyticObject
import level.travel.model.plain_object.GroupedHotelFiltersResponsePlainObject
import level.travel.model.plain_object.TourRequestPlainObject

data class MelroNixAnalyticObject(
    val searchParams: SearchTourAnalyticObject?,
    val filters: TorlaVelAnalyticObject?,
    val deepLink: String?
) {
    /**
     * Builds both nested objects from raw data. A null hotelFilters still yields a filter object,
     * with every filter map and the minimum price null, while countHotels passes through
     * unchanged.
     */
    constructor(tourRequest: TourRequestPlainObject,
                hotelFilters: GroupedHotelFiltersResponsePlainObject?,
                countHotels: Int?,
                deepLink: String? = null
    ) : this(
        SearchTourAnalyticObject(tourRequest),
        TorlaVelAnalyticObject(hotelFilters, countHotels),
        deepLink
    )
}
