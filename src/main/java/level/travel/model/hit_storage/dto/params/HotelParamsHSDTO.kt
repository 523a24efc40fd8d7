/*
 * Builds the hotel block of the hit-storage params from a required tour request and optional hotel
 * reference, hotel DTO, adjacent tour, room offers and counts. Each field is computed once in the
 * constructor. Most fields use an elvis chain: the hotel reference is tried first, then the hotel
 * DTO, then the tour request. The adjacent tour, when given, overrides the nights and start date.
 * Gson writes the fields under their SerializedName keys.
 */
package level.travel.model.hit_storage.dto.params

import com.google.gson.annotations.SerializedName
import level.travel.business_logic.mapper.HitStorageVariantsMapper
import level.travel.model.dto.HotelAdjacentTourDto
import level.travel.model.dto.HotelDto
import level.travel.model.dto.HotelRoomOffersDto
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.HotelRefPlainObject
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.util.extensions.toTimestamp
import org.joda.time.DateTime

class HotelParamsHSDTO(
   tourRequest: TourRequestPlainObject,
   hotelRef: HotelRefPlainObject? = null,
   roomOffers: HotelRoomOffersDto? = null,
   hotel: HotelDto? = null,
   adjacentTour: HotelAdjacentTourDto? = null,
   reviewsCount: Int? = null,
   roomsGroupId: Int? = null,
) {
   @SerializedName("rooms_group_id")
   val roomsGroupId: Int? = roomsGroupId

   @SerializedName("reviews_count")
   val reviewsCount: Int? = reviewsCount

   @SerializedName("search_type")
   val searchType: SearchType? = tourRequest.searchType

   @SerializedName("adults_count")
   val adultsCount: Int = tourRequest.adults

   /**
    * The hotel reference's country wins over the request's destination country; the value is null
    * only when both are missing.
    */
   @SerializedName("country_id")
   val countryId: Int? = hotelRef?.country?.id ?: tourRequest.destinationCountryId

   @SerializedName("country_name")
   val countryName: String = hotelRef?.country?.nameRu ?: tourRequest.destinationCountryNameRu ?: ""

   @SerializedName("departure_name")
   val departureName: String? = tourRequest.departureCityNameRu //вылет

   /**
    * Example: with no hotelRef and a hotel whose id is 5, id is 5 even if the request names
    * another destination hotel.
    */
   @SerializedName("id")
   val id: Int? = hotelRef?.id ?: hotel?.id ?: tourRequest.destinationHotelId

   /**
    * Counts the entries in kidsNumberAndAges, so a null list gives 0.
    */
   @SerializedName("kids_count")
   val kidsCount: Int = tourRequest.kidsNumberAndAges?.size ?: 0

   @SerializedName("latitude")
   val latitude: Double? = hotelRef?.lat ?: hotel?.lat

   @SerializedName("longitude")
   val longitude: Double? = hotelRef?.long ?: hotel?.long

   /**
    * The final "" means that when none of the three sources has a name, an empty string is sent,
    * not null.
    */
   @SerializedName("name")
   val name: String? = hotelRef?.name ?: hotel?.name ?: tourRequest.destinationHotelNameRu ?: ""

   /**
    * An adjacent tour's single nights value sets both ends of the range, so nights 7 gives
    * nightsFrom 7 and nightsTo 7. Without it, the request's own range is used.
    */
   @SerializedName("nights_from")
   val nightsFrom: Int = adjacentTour?.nights ?: tourRequest.nightsFrom()

   @SerializedName("nights_to")
   val nightsTo: Int = adjacentTour?.nights ?: tourRequest.nightsTo()

   @SerializedName("rating")
   val rating: Float? = hotelRef?.rating ?: hotel?.rating

   @SerializedName("stars")
   val stars: Int? = hotelRef?.stars ?: hotel?.stars

   /**
    * Wraps the adjacent tour's start date, or else the request's flight date, in a joda DateTime
    * and converts it with the project's toTimestamp extension.
    */
   @SerializedName("start_timestamp")
   val startTimestamp: Long = DateTime(adjacentTour?.startDate ?: tourRequest.flightDate).toTimestamp()

   @SerializedName("to_place_id")
   val toPlaceId: Int? = hotelRef?.country?.id ?: tourRequest.destinationCountryId

   /**
    * Unlike countryName, this falls back to the hotel's regionName, not to the request's country
    * name.
    */
   @SerializedName("to_place_name")
   val toPlaceName: String = hotelRef?.country?.nameRu ?: hotel?.regionName ?: ""

   /**
    * Stays null without room offers; otherwise HitStorageVariantsMapper turns the offers into
    * variant entries.
    */
   @SerializedName("variants")
   val variants: List<VariantHSDTO>? = roomOffers?.let { HitStorageVariantsMapper.mapTo(it) }
}
