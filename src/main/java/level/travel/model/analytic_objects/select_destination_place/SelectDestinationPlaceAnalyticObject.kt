/*
 * Groups a nullable country, resort and hotel into one value. Each secondary constructor fills
 * some of these levels and delegates to the primary constructor. The request-based constructor
 * creates a level only when its id is present.
 */
package level.travel.model.analytic_objects.select_destination_place

import level.travel.model.analytic_objects.search_tour.SearchTourCountryAnalyticObject
import level.travel.model.analytic_objects.search_tour.SearchTourHotelAnalyticObject
import level.travel.model.analytic_objects.search_tour.SearchTourRegionAnalyticObject
import level.travel.model.plain_object.TourRequestPlainObject

data class SelectDestinationPlaceAnalyticObject(
    val country: SearchTourCountryAnalyticObject?,
    val resort: SearchTourRegionAnalyticObject? = null,
    val hotel: SearchTourHotelAnalyticObject? = null
) {
    /**
     * Country only; resort and hotel keep their null defaults.
     */
    constructor(
        id: Int,
        countryName: String
    ) : this(SearchTourCountryAnalyticObject(id, countryName))

    /**
     * The city name becomes the region's name, and the hotel stays null.
     */
    constructor(
        countryId: Int,
        countryName: String,
        regionId: Int,
        cityName: String,
    ) : this(
        SearchTourCountryAnalyticObject(countryId, countryName),
        SearchTourRegionAnalyticObject(regionId, cityName)
    )

    /**
     * The region gets a null id here, so the resort carries only the city name.
     */
    constructor(
        countryId: Int,
        countryName: String,
        cityName: String,
        hotelId: Int,
        hotelName: String,
    ) : this(
        SearchTourCountryAnalyticObject(countryId, countryName),
        SearchTourRegionAnalyticObject(null, cityName),
        SearchTourHotelAnalyticObject(hotelId, hotelName)
    )

    /**
     * A level is null whenever its id is null, even if a name exists; for example, city id null
     * with hotel id 5 gives a null resort but a set hotel.
     */
    constructor(tourRequest: TourRequestPlainObject) : this(
        tourRequest.destinationCountryId?.let {
            SearchTourCountryAnalyticObject(
                it,
                tourRequest.destinationCountryNameRu
            )
        },
        tourRequest.destinationCityId?.let {
            SearchTourRegionAnalyticObject(
                it,
                tourRequest.destinationCityNameRu
            )
        },
        tourRequest.destinationHotelId?.let {
            SearchTourHotelAnalyticObject(
                it,
                tourRequest.destinationHotelNameRu
            )
        }
    )
}
