package level.travel.model.hit_storage.dto.params

import f8.c_2
import level.travel.model.dto.package_flights.HotelPackageDto
import level.travel.model.enums.SearchType

/**
 * Numeric fields are sent as strings, for example a price of 1500 becomes "1500".
 */
class PackageParamsHSDTO(
   hotelPackage: HotelPackageDto
) {

   @c_2("search_type")
   val searchType: SearchType? = hotelPackage.searchType

   @c_2("tour_id")
   val tourId: String = hotelPackage.tourId ?: ""

   @c_2("adults_count")
   val adultsCount: String = hotelPackage.adultsCount.toString()

   @c_2("departure_id")
   val departureId: String = hotelPackage.departureCityId.toString()

   @c_2("hotel_id")
   val hotelId: String = hotelPackage.hotelId.toString()

   /**
    * Stays null when there is no operator, rather than becoming the text "null".
    */
   @c_2("operator_id")
   val operatorId: String? = hotelPackage.tourOperatorId?.toString()

   @c_2("initial_price")
   val initialPrice: String = hotelPackage.price.toString()

   /**
    * A nested map with exactly the two keys name_ru and iso2.
    */
   @c_2("country_to")
   val countryTo: Map<String, String> = mapOf(
      "name_ru" to hotelPackage.hotelCountry.nameRu,
      "iso2" to hotelPackage.hotelCountry.iso2
   )
}
