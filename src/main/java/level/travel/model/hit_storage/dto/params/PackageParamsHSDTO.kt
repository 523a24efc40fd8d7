/*
 * Builds the package block of the hit-storage params from one HotelPackageDto. Most numeric values
 * are sent as strings through toString. A missing tour id becomes "". A missing operator id stays
 * null.
 */
package level.travel.model.hit_storage.dto.params

import com.google.gson.annotations.SerializedName
import level.travel.model.dto.package_flights.HotelPackageDto
import level.travel.model.enums.SearchType

class PackageParamsHSDTO(
   hotelPackage: HotelPackageDto
) {

   @SerializedName("search_type")
   val searchType: SearchType? = hotelPackage.searchType

   @SerializedName("tour_id")
   val tourId: String = hotelPackage.tourId ?: ""

   @SerializedName("adults_count")
   val adultsCount: String = hotelPackage.adultsCount.toString()

   @SerializedName("departure_id")
   val departureId: String = hotelPackage.departureCityId.toString()

   @SerializedName("hotel_id")
   val hotelId: String = hotelPackage.hotelId.toString()

   @SerializedName("operator_id")
   val operatorId: String? = hotelPackage.tourOperatorId?.toString()

   @SerializedName("initial_price")
   val initialPrice: String = hotelPackage.price.toString()

   /**
    * Sends the destination country as a nested object with the keys name_ru and iso2; either value
    * may be null.
    */
   @SerializedName("country_to")
   val countryTo: Map<String, String?> = mapOf(
      "name_ru" to hotelPackage.hotelCountry.nameRu,
      "iso2" to hotelPackage.hotelCountry.iso2
   )
}
