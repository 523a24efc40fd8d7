/*
 * Turns optional hotel search filters into a map of request parameter names to comma-list values.
 * Every constructor argument is passed through appendFilter in the init block. A value reaches
 * filters only when it is non-null and its CommaList is not empty, so callers can pass null for
 * any filter they do not use. The result is read from the public filters map after construction.
 */
package level.travel.model.plain_object

import level.travel.network.CommaList

class GroupedHotelFiltersRequestPlainObject (
    meals: Set<String>?,
    countries: Set<Int>?,
    regions: Set<Int>?,
    stars: Set<Int>?,
    ltExtras: Set<Int>?,
    paymentBenefits: Set<Int>?,
    travelBenefits: Set<Int>?,
    operators: Set<Int>?,
    rating: Int?,
    line: Int?,
    beachSurface: Set<BeachSurfaceType?>?,
    beachType: Set<BeachType?>?,
    wifi: Set<WifiType?>?,
    category: Set<RestCategory?>?,
    skiDistance: Int?,
    priceMin: Int?,
    priceMax: Int?,
    instantConfirm: Boolean?,
    freeCancel: Boolean?,
    superCashback: Boolean?,
    noSingleMen: Boolean?,
    adultsOnly: Boolean?,
    pool: Boolean?,
    heatedPool: Boolean?,
    aquapark: Boolean?,
    thermalFun: Boolean?,
    aircon: Boolean?,
    fitness: Boolean?,
    parking: Boolean?,
    bar: Boolean?,
    massage: Boolean?,
    skiIn: Boolean?,
    skiOut: Boolean?,
    nanny: Boolean?,
    kidsMenu: Boolean?,
    kidsPool: Boolean?,
    kidsClub: Boolean?,
    hotelName: String?
) {
    /**
     * Declared before the init block on purpose: Kotlin runs property initializers and init blocks
     * in source order, so moving this below init would leave it null when appendFilter writes to
     * it.
     */
    val filters: HashMap<String, CommaList<*>> = HashMap()
    /**
     * The type parameter is erased at runtime, so the collection-or-single choice below is made by
     * an is check on the value itself.
     */
    private fun <T> appendFilter(name: String, value: T?) {
        // A null argument means the filter is unset, so its key is left out of the map rather than
        // sent empty.
        if (value == null) {
            return
        }
        // Sets such as stars = setOf(4, 5) go through the collection constructor and give a
        // two-item list; scalars such as rating = 8, a Boolean or the hotel name go through the
        // single-value constructor.
        val list: CommaList<*> = if (value is Collection<*>) {
            CommaList<T?>(value)
        } else {
            CommaList(value)
        }
        // Whenever the built list reports isEmpty, the key is skipped.
        if (list.isEmpty) {
            return
        }
        filters[name] = list
    }

    /**
     * Each key is the filter_ prefix plus the snake_case form of the argument; writing a key a
     * second time replaces the earlier entry.
     */
    init {
        appendFilter("filter_meals", meals)
        appendFilter("filter_countries", countries)
        appendFilter("filter_regions", regions)
        appendFilter("filter_stars", stars)
        appendFilter("filter_lt_extras", ltExtras)
        appendFilter("filter_payment_benefits", paymentBenefits)
        appendFilter("filter_travel_benefits", travelBenefits)
        appendFilter("filter_operators", operators)
        appendFilter("filter_rating", rating)
        appendFilter("filter_line", line)
        appendFilter("filter_beach_surface", beachSurface)
        appendFilter("filter_beach_type", beachType)
        appendFilter("filter_wifi", wifi)
        appendFilter("filter_category", category)
        appendFilter("filter_ski_distance", skiDistance)
        appendFilter("filter_price_min", priceMin)
        appendFilter("filter_price_max", priceMax)
        appendFilter("filter_instant_confirm", instantConfirm)
        appendFilter("filter_free_cancel", freeCancel)
        appendFilter("filter_super_cashback", superCashback)
        appendFilter("filter_no_single_men", noSingleMen)
        appendFilter("filter_adults_only", adultsOnly)
        appendFilter("filter_pool", pool)
        appendFilter("filter_heated_pool", heatedPool)
        appendFilter("filter_aquapark", aquapark)
        appendFilter("filter_thermal_fun", thermalFun)
        appendFilter("filter_aircon", aircon)
        appendFilter("filter_fitness", fitness)
        appendFilter("filter_parking", parking)
        appendFilter("filter_bar", bar)
        appendFilter("filter_massage", massage)
        appendFilter("filter_ski_in", skiIn)
        appendFilter("filter_ski_out", skiOut)
        appendFilter("filter_nanny", nanny)
        appendFilter("filter_kids_menu", kidsMenu)
        appendFilter("filter_kids_pool", kidsPool)
        appendFilter("filter_kids_club", kidsClub)
        appendFilter("filter_hotel_name", hotelName)
        appendFilter("filter_aircon", aircon)
    }
}
