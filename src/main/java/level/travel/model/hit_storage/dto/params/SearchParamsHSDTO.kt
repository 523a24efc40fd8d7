/*
 * Holds the search block of the hit-storage params as a plain constructor-filled holder with no
 * logic of its own. Most multi-value filters, such as hotel ids, meals, regions, operators, stars
 * and wifi, are carried as single strings. Only the scenario ids and names are lists.
 */
package level.travel.model.hit_storage.dto.params

import com.google.gson.annotations.SerializedName
import level.travel.model.enums.SearchType

/**
 * Only countryId, beachIds and toPlaceId may be null, and no parameter has a default, so every
 * caller must pass all of them. Unlike in the hotel and package blocks, searchType is required
 * here. Paired bounds such as nightsFrom/nightsTo, ratingFrom/ratingTo, budgetFrom/budgetTo and
 * resultMinprice/resultMaxprice are stored as given, so callers keep their order.
 */
class SearchParamsHSDTO(
   @SerializedName("search_type")
   val searchType: SearchType,

   @SerializedName("adults_count")
   val adultsCount: Int,

   @SerializedName("country_id")
   val countryId: Int?,

   @SerializedName("country_name")
   val countryName: String,

   @SerializedName("departure_id")
   val departureId: Int,

   @SerializedName("departure_name")
   val departureName: String,

   @SerializedName("hotel_ids")
   val hotelIds: String,

   @SerializedName("hotel_names")
   val hotelNames: String,

   //дети
   @SerializedName("kids_count")
   val kidsCount: Int,

   @SerializedName("kids_ages")
   val kidsAges: String,

   //Фильтры
   //Продолж-ть ночи
   @SerializedName("nights_from")
   val nightsFrom: Int,

   @SerializedName("nights_to")
   val nightsTo: Int,

   @SerializedName("rating_from")
   val ratingFrom: Int,

   @SerializedName("rating_to")
   val ratingTo: Int,

   //id запроса
   @SerializedName("request_id")
   val requestId: String,

   @SerializedName("hotel_query")
   val hotelQuery: String,

   @SerializedName("airport_distance")
   val airportDistance: String,

   @SerializedName("beach_designated")
   val beachDesignated: Boolean,

   @SerializedName("beach_ids")
   val beachIds: String?,

   @SerializedName("budget_from")
   val budgetFrom: Int,

   @SerializedName("budget_to")
   val budgetTo: Int,

   @SerializedName("instant_confirm")
   val instantConfirm: Boolean,

   @SerializedName("meals_ids")
   val mealsIds: String,

   @SerializedName("meals_names")
   val mealsNames: String,

   @SerializedName("operators_names")
   val operatorsNames: String,

   @SerializedName("operators_ids")
   val operatorsIds: String,

   @SerializedName("result_count")
   val resultCount: Int,

   @SerializedName("result_operators")
   val resultOperators: String,

   @SerializedName("result_statuses")
   val resultStatuses: String,

   @SerializedName("result_minprice")
   val resultMinprice: Int,

   @SerializedName("result_maxprice")
   val resultMaxprice: Int,

   @SerializedName("region_ids")
   val regionIds: String,

   @SerializedName("region_names")
   val regionNames: String,

   @SerializedName("scenario_ids")
   val scenarioIds: List<String>,

   @SerializedName("scenario_names")
   val scenarioNames: List<String>,

   @SerializedName("sea_lines")
   val seaLines: String,

   @SerializedName("ski_distance")
   val skiDistance: String,

   @SerializedName("stars")
   val stars: String,

   @SerializedName("start_timestamp")
   val startTimestamp: Long,  //timestamp

   @SerializedName("to_place_id")
   val toPlaceId: Int?,

   @SerializedName("to_place_name")
   val toPlaceName: String,

   @SerializedName("wifi_ids")
   val wifiIds: String,

   @SerializedName("wifi_label")
   val wifiLabel: String,

   @SerializedName("tour_ids")
   val tourIds: String
)
