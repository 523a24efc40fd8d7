package level.travel.model.hit_storage.dto.params

import f8.c_2
import level.travel.model.enums.SearchType

/**
 * Only countryId, toPlaceId and beachIds may be null. Multi-value fields are single strings,
 * except scenarioIds and scenarioNames, which stay lists.
 */
class SearchParamsHSDTO(
   @c_2("search_type")
   val searchType: SearchType,

   @c_2("adults_count")
   val adultsCount: Int,

   @c_2("country_id")
   val countryId: Int?,

   @c_2("country_name")
   val countryName: String,

   @c_2("departure_id")
   val departureId: Int,

   @c_2("departure_name")
   val departureName: String,

   @c_2("hotel_ids")
   val hotelIds: String,

   @c_2("hotel_names")
   val hotelNames: String,

   //дети
   @c_2("kids_count")
   val kidsCount: Int,

   @c_2("kids_ages")
   val kidsAges: String,

   //Фильтры
   //Продолж-ть ночи
   @c_2("nights_from")
   val nightsFrom: Int,

   @c_2("nights_to")
   val nightsTo: Int,

   @c_2("rating_from")
   val ratingFrom: Int,

   @c_2("rating_to")
   val ratingTo: Int,

   //id запроса
   @c_2("request_id")
   val requestId: String,

   @c_2("hotel_query")
   val hotelQuery: String,

   @c_2("airport_distance")
   val airportDistance: String,

   @c_2("beach_designated")
   val beachDesignated: Boolean,

   @c_2("beach_ids")
   val beachIds: String?,

   @c_2("budget_from")
   val budgetFrom: Int,

   @c_2("budget_to")
   val budgetTo: Int,

   @c_2("instant_confirm")
   val instantConfirm: Boolean,

   @c_2("meals_ids")
   val mealsIds: String,

   @c_2("meals_names")
   val mealsNames: String,

   @c_2("operators_names")
   val operatorsNames: String,

   @c_2("operators_ids")
   val operatorsIds: String,

   @c_2("result_count")
   val resultCount: Int,

   @c_2("result_operators")
   val resultOperators: String,

   @c_2("result_statuses")
   val resultStatuses: String,

   @c_2("result_minprice")
   val resultMinprice: Int,

   @c_2("result_maxprice")
   val resultMaxprice: Int,

   @c_2("region_ids")
   val regionIds: String,

   @c_2("region_names")
   val regionNames: String,

   @c_2("scenario_ids")
   val scenarioIds: List<String>,

   @c_2("scenario_names")
   val scenarioNames: List<String>,

   @c_2("sea_lines")
   val seaLines: String,

   @c_2("ski_distance")
   val skiDistance: String,

   @c_2("stars")
   val stars: String,

   @c_2("start_timestamp")
   val startTimestamp: Long,  //timestamp

   @c_2("to_place_id")
   val toPlaceId: Int?,

   @c_2("to_place_name")
   val toPlaceName: String,

   @c_2("wifi_ids")
   val wifiIds: String,

   @c_2("wifi_label")
   val wifiLabel: String,

   @c_2("tour_ids")
   val tourIds: String
)
