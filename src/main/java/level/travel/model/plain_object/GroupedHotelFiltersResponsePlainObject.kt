package level.travel.model.plain_object

import f8.c_2

import java.io.Serializable

/**
 * Java serialization of this object walks into every list and its elements at runtime. Each filter
 * type placed in these lists must therefore be serializable, or writing the object fails.
 */
class GroupedHotelFiltersResponsePlainObject(
    @c_2("instant_confirm") val instantConfirm: List<InstantConfirmFilterPlainObject>?,
    @c_2("free_cancel") val freeCancel: List<FreeCancelFilterPlainObject>?,
    @c_2("super_cashback") val superCashback: List<CheckboxFilterPlainObject>?,
    @c_2("no_single_men") val noSingleMen: List<CheckboxFilterPlainObject>?,
    @c_2("adults_only") val adultsOnly: List<CheckboxFilterPlainObject>?,
    @c_2("meals") val meals: List<MealFilterPlainObject>?,
    @c_2("countries") val countries: List<CountryFilterPlainObject>?,
    @c_2("regions") val regions: List<RegionFilterPlainObject>?,
    @c_2("stars") val stars: List<StarsFilterPlainObject>?,
    @c_2("operators") val operators: List<OperatorFilterPlainObject>?,
    @c_2("rating") val rating: List<RatingFilterPlainObject>?,
    @c_2("line") val line: List<LineFilterPlainObject>?,
    @c_2("beach_surface") val beachSurface: List<BeachSurfaceFilterPlainObject>?,
    @c_2("beach_type") val beachType: List<BeachTypeFilterPlainObject>?,
    @c_2("wifi") val wifi: List<WifiFilterPlainObject>?,
    @c_2("category") val category: List<CategoryFilterPlainObject>?,
    @c_2("ski_distance") val skiDistance: List<SkiDistanceFilterPlainObject>?,
    @c_2("prices") val prices: PriceFilterPlainObject?,
    @c_2("lt_extras") val ltExtras: List<LTExtraFilterPlainObject>?,
    @c_2("payment_benefits") val paymentBenefits: List<PaymentBenefitsFilterPlainObject>?,
    @c_2("travel_benefits") val travelBenefits: List<TravelBenefitsFilterPlainObject>?,
    @c_2("pool") val pool: List<CheckboxFilterPlainObject>?,
    @c_2("heated_pool") val heatedPool: List<CheckboxFilterPlainObject>?,
    @c_2("aquapark") val aquapark: List<CheckboxFilterPlainObject>?,
    @c_2("thermal_fun") val thermal: List<CheckboxFilterPlainObject>?,
    @c_2("fitness") val fitness: List<CheckboxFilterPlainObject>?,
    @c_2("aircon") val aircon: List<CheckboxFilterPlainObject>?,
    @c_2("parking") val parking: List<CheckboxFilterPlainObject>?,
    @c_2("bar") val bar: List<CheckboxFilterPlainObject>?,
    @c_2("massage") val massage: List<CheckboxFilterPlainObject>?,
    @c_2("ski_in") val skiIn: List<CheckboxFilterPlainObject>?,
    @c_2("ski_out") val skiOut: List<CheckboxFilterPlainObject>?,
    @c_2("nanny") val nanny: List<CheckboxFilterPlainObject>?,
    @c_2("kids_menu") val kidsMenu: List<CheckboxFilterPlainObject>?,
    @c_2("kids_club") val kidsClub: List<CheckboxFilterPlainObject>?,
    @c_2("kids_pool") val kidsPool: List<CheckboxFilterPlainObject>?,
    @c_2("hotel_type") val hotelType: List<HotelTypeFilterPlainObject>?
) : Serializable
