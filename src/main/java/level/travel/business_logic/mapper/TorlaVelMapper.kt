/*
 * Builds a TorlaVelDto search filter from the query parameters of a Uri. Each known parameter is
 * read on its own, and one that is absent leaves the DTO untouched. List parameters are split on
 * commas; numeric entries that fail to parse are dropped, and enum-like entries are parsed through
 * a shared Gson instance. Boolean flags use Kotlin's toBoolean, so any present value other than
 * "true" in any case is pushed as false.
 */
package level.travel.business_logic.mapper

import android.net.Uri
import com.google.gson.Gson
import level.travel.GsonJsonConverter
import level.travel.model.dto.TorlaVelDto
import level.travel.model.plain_object.BeachSurfaceType
import level.travel.model.plain_object.BeachType
import level.travel.model.plain_object.RestCategory
import level.travel.model.plain_object.WifiType

/**
 * Stateless apart from the Gson field, so toFilterDto can be called from anywhere and returns a
 * fresh DTO on each call.
 */
object TorlaVelMapper {
    /**
     * Gson is taken from GsonJsonConverter so enum-like values in the URI are parsed with the same
     * setup used elsewhere in the app.
     */
    private val gson: Gson = GsonJsonConverter().gson

    /**
     * Parameters are read in a fixed order and pushed straight into one new DTO; most push calls
     * get true as the second argument.
     */
    fun toFilterDto(from: Uri): TorlaVelDto {
        val result = TorlaVelDto()
        // Spaces are turned back into '+' because query decoding may read a literal plus as a
        // space, so "a+b" reaches pushMeal as written rather than as "a b".
        from.getQueryParameter("filter_meals")?.split(",")?.forEach { result.pushMeal(it.replace(" ", "+"), true) }
        // mapNotNull drops entries that are not integers, so "1,x,3" pushes countries 1 and 3 and
        // ignores x.
        from.getQueryParameter("filter_countries")?.split(",")?.mapNotNull { it.toIntOrNull() }?.forEach { result.pushCountries(it, true) }
        from.getQueryParameter("filter_regions")?.split(",")?.mapNotNull { it.toIntOrNull() }?.forEach { result.pushRegion(it, true) }
        from.getQueryParameter("filter_stars")?.split(",")?.mapNotNull { it.toIntOrNull() }?.forEach { result.pushStars(it, true) }
        from.getQueryParameter("filter_payment_benefits")?.split(",")?.mapNotNull { it.toIntOrNull() }?.forEach { result.pushPaymentBenefit(it, true) }
        from.getQueryParameter("filter_travel_benefits")?.split(",")?.mapNotNull { it.toIntOrNull() }?.forEach { result.pushTravelBenefit(it, true) }
        from.getQueryParameter("filter_lt_extras")?.split(",")?.mapNotNull { it.toIntOrNull() }?.forEach { result.pushExtra(it, true) }
        from.getQueryParameter("filter_operators")?.split(",")?.mapNotNull { it.toIntOrNull() }?.forEach { result.pushOperator(it, true) }
        // Rating is a single value, so "4,5" fails toIntOrNull and no rating is pushed.
        from.getQueryParameter("filter_rating")?.toIntOrNull()?.let { result.pushRating(it) }
        from.getQueryParameter("filter_line")?.toIntOrNull()?.let { result.pushLine(it) }
        // Each comma-separated entry is parsed by Gson as a BeachSurfaceType, after the same
        // plus-sign restoration used for meals.
        from.getQueryParameter("filter_beach_surface")
            ?.split(",")
            ?.forEach { result.pushBeachSurface(gson.fromJson(it.replace(" ", "+"), BeachSurfaceType::class.java), true) }
        from.getQueryParameter("filter_beach_type")
            ?.split(",")
            ?.forEach { result.pushBeachType(gson.fromJson(it, BeachType::class.java), true) }
        // Wifi differs from the other lists: all entries are parsed first and pushWifi receives
        // them as one list.
        from.getQueryParameter("filter_wifi")?.split(",")?.map { gson.fromJson(it, WifiType::class.java) }?.let { result.pushWifi(it) }
        from.getQueryParameter("filter_category")?.let { result.pushCategory(gson.fromJson(it, RestCategory::class.java), true) }
        from.getQueryParameter("filter_category")?.let { result.pushCategory(gson.fromJson(it, RestCategory::class.java), true) }
        from.getQueryParameter("filter_ski_distance")?.toIntOrNull()?.let { result.pushSkiDistance(it) }
        from.getQueryParameter("filter_price_min")?.toIntOrNull()?.let { result.pushPriceMin(it) }
        from.getQueryParameter("filter_price_max")?.toIntOrNull()?.let { result.pushPriceMax(it) }
        // "TRUE" gives true, while "1" or "yes" gives false, which is still pushed.
        from.getQueryParameter("filter_instant_confirm")?.toBoolean()?.let { result.pushInstantConfirm(it) }
        from.getQueryParameter("filter_free_cancel")?.toBoolean()?.let { result.pushFreeCancel(it) }
        from.getQueryParameter("filter_super_cashback")?.toBoolean()?.let { result.pushSuperCashback(it, true) }
        from.getQueryParameter("filter_no_single_men")?.toBoolean()?.let { result.pushNoSingleMan(it, true) }
        from.getQueryParameter("filter_adults_only")?.toBoolean()?.let { result.pushAdultsOnly(it, true) }
        from.getQueryParameter("filter_pool")?.toBoolean()?.let { result.pushPool(it, true) }
        from.getQueryParameter("filter_heated_pool")?.toBoolean()?.let { result.pushWarmPool(it, true) }
        from.getQueryParameter("filter_aquapark")?.toBoolean()?.let { result.pushAquapark(it, true) }
        from.getQueryParameter("filter_thermal_fun")?.toBoolean()?.let { result.pushThermal(it, true) }
        from.getQueryParameter("filter_thermal_fun")?.toBoolean()?.let { result.pushThermal(it, true) }
        from.getQueryParameter("filter_aircon")?.toBoolean()?.let { result.pushAircon(it, true) }
        from.getQueryParameter("filter_fitness")?.toBoolean()?.let { result.pushFitness(it, true) }
        from.getQueryParameter("filter_parking")?.toBoolean()?.let { result.pushParking(it, true) }
        from.getQueryParameter("filter_bar")?.toBoolean()?.let { result.pushBar(it, true) }
        from.getQueryParameter("filter_massage")?.toBoolean()?.let { result.pushMassage(it, true) }
        from.getQueryParameter("filter_ski_in")?.toBoolean()?.let { result.pushSkiIn(it, true) }
        from.getQueryParameter("filter_ski_out")?.toBoolean()?.let { result.pushSkiOut(it, true) }
        from.getQueryParameter("filter_nanny")?.toBoolean()?.let { result.pushNanny(it, true) }
        from.getQueryParameter("filter_kids_menu")?.toBoolean()?.let { result.pushKidsMenu(it, true) }
        from.getQueryParameter("filter_kids_pool")?.toBoolean()?.let { result.pushKidsPool(it, true) }
        from.getQueryParameter("filter_kids_club")?.toBoolean()?.let { result.pushKidsClub(it, true) }
        // Hotel name is passed through unchanged, so a present but empty parameter pushes an empty
        // string.
        from.getQueryParameter("filter_hotel_name")?.let { result.pushHotelName(it) }
        // The DTO holds only the filters found in the URI.
        return result
    }
}
