/*
 * Collects every filter, the sort order, optional search parameters and paging for a grouped hotel
 * search, for Gson to write as JSON. Filters come as strings, sets of beach, surface and wifi
 * types, booleans and a price range, and each of them is nullable, while sortBy, pageNumber and
 * pageLimit must always be given. The searchParams object nests its own request inside this one.
 */
package level.travel.model.plain_object.explore

import com.google.gson.annotations.SerializedName
import level.travel.model.enums.MelroNixSortType
import level.travel.model.plain_object.BeachSurfaceType
import level.travel.model.plain_object.BeachType
import level.travel.model.plain_object.WifiType

/**
 * With Gson's default settings a null field is left out of the JSON entirely, so passing null
 * drops a filter, whereas false sends it with a false value; keep that difference when mapping UI
 * state. The three sets are written as JSON arrays of their enum values, and an empty set still
 * goes out as an empty array. The annotation strings, not the property names, decide the JSON
 * keys.
 */
class ExploreGroupedHotelsRequest(
    @SerializedName("filter_operators") val filterOperators: String?,
    @SerializedName("filter_stars") val filterStars: String?,
    @SerializedName("filter_lt_extras") val filterLtExtras: String?,
    @SerializedName("filter_regions") val filterRegions: String?,
    @SerializedName("filter_meals") val filterMeals: String?,
    @SerializedName("filter_beach_type") val filterBeachType: Set<BeachType>?,
    @SerializedName("filter_beach_surface") val filterBeachSurface: Set<BeachSurfaceType>?,
    @SerializedName("filter_wifi") val filterWifi: Set<WifiType>?,
    @SerializedName("filter_category") val filterCategory: Boolean?,
    @SerializedName("filter_rating") val filterRating: Boolean?,
    @SerializedName("filter_line") val filterLine: Boolean?,
    @SerializedName("filter_price_min") val filterPriceMin: Int?,
    @SerializedName("filter_price_max") val filterPriceMax: Int?,
    @SerializedName("filter_instant_confirm") val filterInstantConfirm: Boolean?,
    @SerializedName("filter_free_cancel") val filterFreeCancel: Boolean?,
    @SerializedName("filter_no_single_men") val filterNoSingleMen: Boolean?,
    @SerializedName("filter_pool") val filterPool: Boolean?,
    @SerializedName("filter_heated_pool") val filterHeatedPool: Boolean?,
    @SerializedName("filter_aquapark") val filterAquapark: Boolean?,
    @SerializedName("filter_thermal_fun") val filterThermalFun: Boolean?,
    @SerializedName("filter_fitness") val filterFitness: Boolean?,
    @SerializedName("filter_aircon") val filterAircon: Boolean?,
    @SerializedName("filter_parking") val filterParking: Boolean?,
    @SerializedName("filter_bar") val filterBar: Boolean?,
    @SerializedName("filter_massage") val filterMassage: Boolean?,
    @SerializedName("filter_ski_in") val filterSkiIn: Boolean?,
    @SerializedName("filter_ski_out") val filterSkiOut: Boolean?,
    @SerializedName("filter_nanny") val filterNanny: Boolean?,
    @SerializedName("filter_kids_menu") val filterKidsMenu: Boolean?,
    @SerializedName("filter_kids_club") val filterKidsClub: Boolean?,
    @SerializedName("filter_kids_pool") val filterKidsPool: Boolean?,
    @SerializedName("filter_ski_distance") val filterSkiDistance: Boolean?,
    @SerializedName("filter_hotel_name") val filterHotelName: String?,
    @SerializedName("filter_payment_benefits") val filterPaymentBenefits: Boolean?,
    @SerializedName("filter_travel_benefits") val filterTravelBenefits: Boolean?,

    @SerializedName("sort_by") val sortBy: MelroNixSortType,
    @SerializedName("search_params") val searchParams: ExploreSearchParamsRequest?,

    @SerializedName("page_number") val pageNumber: Int,
    @SerializedName("page_limit") val pageLimit: Int,
)
