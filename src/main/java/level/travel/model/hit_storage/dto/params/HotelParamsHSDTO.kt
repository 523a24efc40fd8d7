package level.travel.model.hit_storage.dto.params

import f8.c_2
import level.travel.business_logic.mapper.HitStorageVariantsMapper
import level.travel.model.dto.HotelAdjacentTourDto
import level.travel.model.dto.HotelDto
import level.travel.model.dto.HotelRoomOffersDto
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.HotelRefPlainObject
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.util.extensions.toTimestamp
import org.joda.time.DateTime

/**
 * Each value is computed once at construction. Where sources overlap, hotelRef wins over hotel,
 * and hotel wins over tourRequest.
 */
class HotelParamsHSDTO(
   tourRequest: TourRequestPlainObject,
   hotelRef: HotelRefPlainObject? = null,
   roomOffers: HotelRoomOffersDto? = null,
   hotel: HotelDto? = null,
   adjacentTour: HotelAdjacentTourDto? = null,
   reviewsCount: Int? = null,
) {

   @c_2("reviews_count")
   val reviewsCount: Int? = reviewsCount

   @c_2("search_type")
   val searchType: SearchType? = tourRequest.searchType

   @c_2("adults_count")
   val adultsCount: Int = tourRequest.adults

   /**
    * Uses the same chain as toPlaceId, so the two values are always equal.
    */
   @c_2("country_id")
   val countryId: Int? = hotelRef?.country?.id ?: tourRequest.destinationCountryId

   /**
    * Falls back to an empty string, so this is never null.
    */
   @c_2("country_name")
   val countryName: String = hotelRef?.country?.nameRu ?: tourRequest.destinationCountryNameRu ?: ""

   @c_2("departure_name")
   val departureName: String? = tourRequest.departureCityNameRu //вылет

   /**
    * When no hotel source has an id, the id of the requested destination hotel is used.
    */
   @c_2("id")
   val id: Int? = hotelRef?.id ?: hotel?.id ?: tourRequest.destinationHotelId

   @c_2("kids_count")
   val kidsCount: Int = tourRequest.kidsNumberAndAges?.size ?: 0

   @c_2("latitude")
   val latitude: Double? = hotelRef?.lat ?: hotel?.lat

   @c_2("longitude")
   val longitude: Double? = hotelRef?.long ?: hotel?.long

   /**
    * Declared nullable, but the trailing "" means it is never null.
    */
   @c_2("name")
   val name: String? = hotelRef?.name ?: hotel?.name ?: tourRequest.destinationHotelNameRu ?: ""

   /**
    * If an adjacent tour is given, nightsFrom and nightsTo both take its nights, for example 7 and
    * 7.
    */
   @c_2("nights_from")
   val nightsFrom: Int = adjacentTour?.nights ?: tourRequest.nightsFrom()

   @c_2("nights_to")
   val nightsTo: Int = adjacentTour?.nights ?: tourRequest.nightsTo()

   @c_2("rating")
   val rating: Float? = hotelRef?.rating ?: hotel?.rating

   @c_2("stars")
   val stars: Int? = hotelRef?.stars ?: hotel?.stars

   /**
    * The adjacent tour's start date overrides the requested flight date.
    */
   @c_2("start_timestamp")
   val startTimestamp: Long = DateTime(adjacentTour?.startDate ?: tourRequest.flightDate).toTimestamp()

   @c_2("to_place_id")
   val toPlaceId: Int? = hotelRef?.country?.id ?: tourRequest.destinationCountryId

   /**
    * Unlike countryName, this falls back to the hotel's region name, not to tourRequest.
    */
   @c_2("to_place_name")
   val toPlaceName: String = hotelRef?.country?.nameRu ?: hotel?.regionName ?: ""

   /**
    * Null, not an empty list, when there are no room offers.
    */
   @c_2("variants")
   val variants: List<VariantHSDTO>? = roomOffers?.let { HitStorageVariantsMapper.mapTo(it) }
}
