/*
 * Describes the filter options returned with grouped hotel search results. Almost every key
 * matches a request parameter without its filter_ prefix. The exceptions are prices, a single
 * object where the request sends separate price_min and price_max values, and hotel_type, which
 * has no request counterpart. The JSON key thermal_fun is stored in the property thermal. Every
 * property is nullable, so the server may leave out any key.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization of an instance also needs every element type in these lists to be
 * Serializable.
 */
class GroupedHotelFiltersResponsePlainObject(
    @SerializedName("instant_confirm") val instantConfirm: List<InstantConfirmFilterPlainObject>?,
    @SerializedName("free_cancel") val freeCancel: List<FreeCancelFilterPlainObject>?,
    @SerializedName("super_cashback") val superCashback: List<CheckboxFilterPlainObject>?,
    @SerializedName("no_single_men") val noSingleMen: List<CheckboxFilterPlainObject>?,
    @SerializedName("adults_only") val adultsOnly: List<CheckboxFilterPlainObject>?,
    @SerializedName("meals") val meals: List<MealFilterPlainObject>?,
    @SerializedName("countries") val countries: List<CountryFilterPlainObject>?,
    @SerializedName("regions") val regions: List<RegionFilterPlainObject>?,
    @SerializedName("stars") val stars: List<StarsFilterPlainObject>?,
    @SerializedName("operators") val operators: List<OperatorFilterPlainObject>?,
    @SerializedName("rating") val rating: List<RatingFilterPlainObject>?,
    @SerializedName("line") val line: List<LineFilterPlainObject>?,
    @SerializedName("beach_surface") val beachSurface: List<BeachSurfaceFilterPlainObject>?,
    @SerializedName("beach_type") val beachType: List<BeachTypeFilterPlainObject>?,
    @SerializedName("wifi") val wifi: List<WifiFilterPlainObject>?,
    @SerializedName("category") val category: List<CategoryFilterPlainObject>?,
    @SerializedName("ski_distance") val skiDistance: List<SkiDistanceFilterPlainObject>?,
    @SerializedName("prices") val prices: PriceFilterPlainObject?,
    @SerializedName("lt_extras") val ltExtras: List<LTExtraFilterPlainObject>?,
    @SerializedName("payment_benefits") val paymentBenefits: List<PaymentBenefitsFilterPlainObject>?,
    @SerializedName("travel_benefits") val travelBenefits: List<TravelBenefitsFilterPlainObject>?,
    @SerializedName("pool") val pool: List<CheckboxFilterPlainObject>?,
    @SerializedName("heated_pool") val heatedPool: List<CheckboxFilterPlainObject>?,
    @SerializedName("aquapark") val aquapark: List<CheckboxFilterPlainObject>?,
    @SerializedName("thermal_fun") val thermal: List<CheckboxFilterPlainObject>?,
    @SerializedName("fitness") val fitness: List<CheckboxFilterPlainObject>?,
    @SerializedName("aircon") val aircon: List<CheckboxFilterPlainObject>?,
    @SerializedName("parking") val parking: List<CheckboxFilterPlainObject>?,
    @SerializedName("bar") val bar: List<CheckboxFilterPlainObject>?,
    @SerializedName("massage") val massage: List<CheckboxFilterPlainObject>?,
    @SerializedName("ski_in") val skiIn: List<CheckboxFilterPlainObject>?,
    @SerializedName("ski_out") val skiOut: List<CheckboxFilterPlainObject>?,
    @SerializedName("nanny") val nanny: List<CheckboxFilterPlainObject>?,
    @SerializedName("kids_menu") val kidsMenu: List<CheckboxFilterPlainObject>?,
    @SerializedName("kids_club") val kidsClub: List<CheckboxFilterPlainObject>?,
    @SerializedName("kids_pool") val kidsPool: List<CheckboxFilterPlainObject>?,
    @SerializedName("hotel_type") val hotelType: List<HotelTypeFilterPlainObject>?
) : Serializable
