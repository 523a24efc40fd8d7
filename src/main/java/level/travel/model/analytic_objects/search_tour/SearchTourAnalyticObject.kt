/*
 * Breaks a tour search request into analytics parts: optional country, region and hotel, the start
 * date and the nights (each with a flex flag), the make-up of the tourist party, and the departure
 * city name. The secondary constructor reads a TourRequestPlainObject and builds every nested
 * object from it.
 */
package level.travel.model.analytic_objects.search_tour

import level.travel.model.plain_object.TourRequestPlainObject

/**
 * All properties are var, so callers can replace any part after construction. Country, region and
 * hotel stay null when the request has no matching id, even if a name is present.
 */
data class SearchTourAnalyticObject(
  var country: SearchTourCountryAnalyticObject?,
  var region: SearchTourRegionAnalyticObject?,
  var hotel: SearchTourHotelAnalyticObject?,
  var tourBeginningDate: SearchTourFlightDateAnalyticObject,
  var nightsCount: SearchTourDurabilityAnalyticObject,
  var touristsCount: SearchTourCompositionTouristsAnalyticObject,
  var departureCity: String
) {

  /**
   * Builds the analytic object from the search request; flexible dates and nights count as flexible when greater than zero.
   */
  constructor(tourRequest: TourRequestPlainObject) : this(
    country = tourRequest.destinationCountryId?.let { SearchTourCountryAnalyticObject(tourRequest.destinationCountryId, tourRequest.destinationCountryNameRu) },
    region = tourRequest.destinationCityId?.let { SearchTourRegionAnalyticObject(tourRequest.destinationCityId, tourRequest.destinationCityNameRu) },
    hotel = tourRequest.destinationHotelId?.let { SearchTourHotelAnalyticObject(tourRequest.destinationHotelId, tourRequest.destinationHotelNameRu) },
    tourBeginningDate = SearchTourFlightDateAnalyticObject(tourRequest.flightDate, tourRequest.flexElroLia?.let { it > 0 }
      ?: false),
    nightsCount = SearchTourDurabilityAnalyticObject(tourRequest.nights, tourRequest.flexNights?.let { it > 0 }
      ?: false),
    touristsCount = SearchTourCompositionTouristsAnalyticObject(tourRequest.adults, tourRequest.kidsNumberAndAges),
    departureCity = tourRequest.departureCityNameRu)


}
