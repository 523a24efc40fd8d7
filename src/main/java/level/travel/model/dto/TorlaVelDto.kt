/*
 * Holds a mutable set of hotel search filters and keeps a running count, size, of how many filter
 * groups are active. Callers change filters through the push and reset methods, which go through
 * pushToSet, clearSet or pushSingle. Size rises only when a group goes from empty or null to
 * having a value, and falls only on the reverse change. A set counts as one group however many
 * elements it holds, the two price bounds share one group, and boolean flags are stored as true or
 * null. The state can be duplicated with copy and exported as a keyed map or as a
 * GroupedHotelFiltersRequestPlainObject.
 */
package level.travel.model.dto

import java.io.Serializable

import level.travel.model.plain_object.BeachSurfaceType
import level.travel.model.plain_object.BeachType
import level.travel.model.plain_object.GroupedHotelFiltersRequestPlainObject
import level.travel.model.plain_object.RestCategory
import level.travel.model.plain_object.WifiType

/**
 * Implements java.io.Serializable, so its non-transient fields, size among them, are part of the
 * serialized form.
 */
class TorlaVelDto : Serializable {
    // Number of filter groups that currently have a value
    var size: Int = 0
        /**
         * The setter is private, so size moves only through changeSize and the assignment in copy.
         * Direct writes to the public filter properties leave size unchanged, so the count stays
         * right only when those properties are changed through the push and reset methods.
         */
        private set
    /**
     * Null means no name filter; pushHotelName turns an empty string into null.
     */
    var hotelName: String? = null
    /**
     * Each of these sets adds one to size while it holds at least one element, however many it
     * holds. Adding a second element or removing one of several leaves size alone.
     */
    val meals: MutableSet<String> = HashSet()
    val countries: MutableSet<Int> = HashSet()
    val regions: MutableSet<Int> = HashSet()
    val stars: MutableSet<Int> = HashSet()
    val ltExtras: MutableSet<Int> = HashSet()
    val paymentBenefits: MutableSet<Int> = HashSet()
    val travelBenefits: MutableSet<Int> = HashSet()
    val operators: MutableSet<Int> = HashSet()
    /**
     * Each of these nullable numbers counts as one group while it is non-null; changing the value,
     * for example from 3 to 5, keeps size the same.
     */
    var rating: Int? = null
    var line: Int? = null
    var skiDistance: Int? = null
    val beachSurfaces: MutableSet<BeachSurfaceType> = HashSet()
    /**
     * Declared var, unlike the other sets, and copy gives the new instance a fresh HashSet here
     * instead of adding into the existing one.
     */
    var beachTypes: MutableSet<BeachType> = HashSet()
    val wifis: MutableSet<WifiType> = HashSet()
    val categories: MutableSet<RestCategory> = HashSet()
    /**
     * The min and max bounds share one group in size, which counts once while either is set. Their
     * setters are private, so only pushPriceMin, pushPriceMax, resetPrice and copy change them.
     */
    var priceMin: Int? = null
        private set
    var priceMax: Int? = null
        private set
    /**
     * The push methods for these flags store only true or null, never false, and each non-null
     * flag counts as one group.
     */
    var instantConfirm: Boolean? = null
    var freeCancel: Boolean? = null
    var noSingleMen: Boolean? = null
    var adultsOnly: Boolean? = null
    var superCashback: Boolean? = null
    var pool: Boolean? = null
    var warmPool: Boolean? = null
    var aquapark: Boolean? = null
    var thermal: Boolean? = null
    var aircon: Boolean? = null
    var fitness: Boolean? = null
    var parking: Boolean? = null
    var bar: Boolean? = null
    var massage: Boolean? = null
    var skiIn: Boolean? = null
    var skiOut: Boolean? = null
    var nanny: Boolean? = null
    var kidsMenu: Boolean? = null
    var kidsPool: Boolean? = null
    var kidsClub: Boolean? = null

    /**
     * Reflects the filters only when every change went through the counting methods; a direct
     * write to a public property does not show here.
     */
    val isEmpty: Boolean
        get() = size == 0

    /**
     * Builds a separate instance whose sets are new HashSets filled from this one, so later pushes
     * on either object leave the other's sets alone; the elements themselves are shared. Plain
     * assignments inside apply do not count groups, so size is copied across at the end instead of
     * being rebuilt.
     */
    fun copy(): TorlaVelDto {
        // Inside apply the bare names refer to the new instance, while this@TorlaVelDto names the
        // source.
        return TorlaVelDto().apply {
            priceMin = this@TorlaVelDto.priceMin
            priceMax = this@TorlaVelDto.priceMax
            meals.addAll(this@TorlaVelDto.meals)
            countries.addAll(this@TorlaVelDto.countries)
            regions.addAll(this@TorlaVelDto.regions)
            stars.addAll(this@TorlaVelDto.stars)
            ltExtras.addAll(this@TorlaVelDto.ltExtras)
            paymentBenefits.addAll(this@TorlaVelDto.paymentBenefits)
            travelBenefits.addAll(this@TorlaVelDto.travelBenefits)
            operators.addAll(this@TorlaVelDto.operators)
            beachSurfaces.addAll(this@TorlaVelDto.beachSurfaces)
            wifis.addAll(this@TorlaVelDto.wifis)
            categories.addAll(this@TorlaVelDto.categories)
            skiDistance = this@TorlaVelDto.skiDistance
            rating = this@TorlaVelDto.rating
            line = this@TorlaVelDto.line
            beachTypes = HashSet(this@TorlaVelDto.beachTypes)
            instantConfirm = this@TorlaVelDto.instantConfirm
            freeCancel = this@TorlaVelDto.freeCancel
            noSingleMen = this@TorlaVelDto.noSingleMen
            adultsOnly = this@TorlaVelDto.adultsOnly
            superCashback = this@TorlaVelDto.superCashback
            pool = this@TorlaVelDto.pool
            warmPool = this@TorlaVelDto.warmPool
            aquapark = this@TorlaVelDto.aquapark
            thermal = this@TorlaVelDto.thermal
            aircon = this@TorlaVelDto.aircon
            fitness = this@TorlaVelDto.fitness
            parking = this@TorlaVelDto.parking
            bar = this@TorlaVelDto.bar
            massage = this@TorlaVelDto.massage
            skiIn = this@TorlaVelDto.skiIn
            skiOut = this@TorlaVelDto.skiOut
            nanny = this@TorlaVelDto.nanny
            kidsMenu = this@TorlaVelDto.kidsMenu
            kidsPool = this@TorlaVelDto.kidsPool
            kidsClub = this@TorlaVelDto.kidsClub
            hotelName = this@TorlaVelDto.hotelName
            size = this@TorlaVelDto.size
        }
    }

    /**
     * Steps size by one and clamps at zero. An extra decrement, such as size 0 going to -1, ends
     * as 0 instead of a negative count.
     */
    private fun changeSize(increase: Boolean) {
        size = if (increase) size + 1 else size - 1
        if (size < 0) size = 0
    }

    private fun <T> pushToSet(
        set: MutableSet<T>,
        value: T,
        push: Boolean,
    ) {
        // Emptiness is sampled before the change because size tracks only the switch between empty
        // and non-empty. Example: meals empty, pushing "a" makes it non-empty and size goes up 1.
        // Pushing "b" leaves isEmptyChange false. Removing "a" and then "b" lowers size only on
        // the last removal.
        val isEmpty = set.isEmpty()

        if (push) {
            set.add(value)
        } else {
            set.remove(value)
        }

        val isEmptyChange = isEmpty != set.isEmpty()
        if (isEmptyChange) {
            // The direction follows the new state: now non-empty means increase and now empty
            // means decrease. Adding a value that is already present, or removing one that is
            // absent, changes nothing.
            changeSize(!set.isEmpty())
        }
    }

    /**
     * Batch form of the single-value overload, and the whole batch causes at most one size change.
     * Example: wifis empty, adding two types raises size by 1, and removing both at once lowers it
     * by 1.
     */
    private fun <T> pushToSet(
        set: MutableSet<T>,
        value: Collection<T>,
        push: Boolean,
    ) {
        val isEmpty = set.isEmpty()

        if (push) {
            set.addAll(value)
        } else {
            set.removeAll(value.toSet())
        }

        val isEmptyChange = isEmpty != set.isEmpty()
        if (isEmptyChange) {
            changeSize(!set.isEmpty())
        }
    }

    private fun <T> pushSingle(
        value: T?,
        push: Boolean,
    ): T? {
        changeSize(push)
        return if (push) value else null
    }

    /**
     * A non-empty set was counted once, so clearing it lowers size by exactly one. An already
     * empty set returns early, so size never drops for a group that was not counted.
     */
    private fun clearSet(set: MutableSet<*>) {
        if (set.isEmpty()) {
            return
        }
        set.clear()
        changeSize(false)
    }

    // Returns the new value, adjusting size when it switches between set and unset
    private fun <T> pushSingle(
        value: T?,
        current: T?,
    ): T? {
        // Example: with rating null, pushRating(4) raises size, pushRating(5) keeps it, and
        // pushRating(null) lowers it.
        if (current == null && value != null) {
            changeSize(true)
        }

        if (current != null && value == null) {
            changeSize(false)
        }

        return value
    }

    /**
     * push true adds the meal and false removes it; size changes only when meals switches between
     * empty and non-empty.
     */
    fun pushMeal(
        value: String,
        push: Boolean,
    ) {
        pushToSet(meals, value, push)
    }

    /**
     * Lowers size by one only if meals held elements.
     */
    fun resetMeal() {
        clearSet(meals)
    }

    fun pushCountries(
        value: Int,
        push: Boolean,
    ) {
        pushToSet(countries, value, push)
    }

    fun resetCountries() {
        clearSet(countries)
    }

    fun pushRegion(
        value: Int,
        push: Boolean,
    ) {
        pushToSet(regions, value, push)
    }

    fun resetRegion() {
        clearSet(regions)
    }

    fun pushStars(
        value: Int,
        push: Boolean,
    ) {
        pushToSet(stars, value, push)
    }

    fun resetStars() {
        clearSet(stars)
    }

    fun pushExtra(
        value: Int,
        push: Boolean,
    ) {
        pushToSet(ltExtras, value, push)
    }

    fun resetExtras() {
        clearSet(ltExtras)
    }

    fun pushOperator(
        value: Int,
        push: Boolean,
    ) {
        pushToSet(operators, value, push)
    }

    fun resetOperator() {
        clearSet(operators)
    }

    /**
     * Passing null clears the filter and lowers size, just as resetLine does.
     */
    fun pushLine(value: Int?) {
        line = pushSingle(value, line)
    }

    fun resetLine() {
        // The null check keeps size from dropping for a filter that was never counted.
        if (line != null) {
            changeSize(false)
            line = null
        }
    }

    fun pushRating(value: Int?) {
        rating = pushSingle(value, rating)
    }

    fun resetRating() {
        if (rating != null) {
            changeSize(false)
            rating = null
        }
    }

    fun pushSkiDistance(value: Int?) {
        skiDistance = pushSingle(value, skiDistance)
    }

    fun resetSkiDistance() {
        if (skiDistance != null) {
            changeSize(false)
            skiDistance = null
        }
    }

    /**
     * Both bounds form one group, so size rises only when the first bound is set while the other
     * is still null. It falls only when the last remaining bound is cleared. Example: with min
     * null and max 500, pushPriceMin(100) leaves size alone, and a later pushPriceMin(null) also
     * leaves it because max is still set.
     */
    fun pushPriceMin(value: Int?) {
        if (priceMin == null && priceMax == null && value != null) {
            changeSize(true)
        }

        // Replacing one min with another number, for example 100 with 200, matches neither branch
        // and keeps size.
        if (priceMin != null && priceMax == null && value == null) {
            changeSize(false)
        }

        priceMin = value
    }

    /**
     * Mirrors pushPriceMin with the roles of the two bounds swapped.
     */
    fun pushPriceMax(value: Int?) {
        if (priceMin == null && priceMax == null && value != null) {
            changeSize(true)
        }

        if (priceMin == null && priceMax != null && value == null) {
            changeSize(false)
        }

        priceMax = value
    }

    /**
     * Lowers size once, whether one bound or both were set, and then clears both.
     */
    fun resetPrice() {
        if (priceMin == null && priceMax == null) {
            return
        }
        changeSize(false)
        priceMin = null
        priceMax = null
    }

    /**
     * Adds the whole list in one call and raises size at most once.
     */
    fun pushWifi(
        value: List<WifiType>,
    ) {
        pushToSet(wifis, value, true)
    }

    fun pushWifi(
        value: WifiType,
        push: Boolean,
    ) {
        pushToSet(wifis, value, push)
    }

    fun resetWifi() {
        clearSet(wifis)
    }

    /**
     * Removes every listed type; size falls once, and only if wifis ends up empty.
     */
    fun removeWifi(value: List<WifiType>) {
        pushToSet(wifis, value, false)
    }

    fun pushBeachType(
        value: BeachType,
        push: Boolean,
    ) {
        pushToSet(beachTypes, value, push)
    }

    fun resetBeachType() {
        clearSet(beachTypes)
    }

    fun pushBeachSurface(
        value: BeachSurfaceType,
        push: Boolean,
    ) {
        pushToSet(beachSurfaces, value, push)
    }

    fun resetBeachSurface() {
        clearSet(beachSurfaces)
    }

    fun pushCategory(
        value: RestCategory,
        push: Boolean,
    ) {
        pushToSet(categories, value, push)
    }

    fun resetCategory() {
        clearSet(categories)
    }

    fun pushInstantConfirm(value: Boolean) {
        // The nullable overload of pushSingle is picked here, so true stores true and false stores
        // null. Size moves only when the flag switches between set and unset.
        instantConfirm = pushSingle(value.takeIf { it }, instantConfirm)
    }

    fun resetInstantConfirm() {
        if (instantConfirm != null) {
            changeSize(false)
            instantConfirm = null
        }
    }

    /**
     * Passes its flag as both arguments, so pushNoSingleMan(true) stores true and
     * pushNoSingleMan(false) clears the filter.
     */
    fun pushNoSingleMan(value: Boolean) {
        pushNoSingleMan(value, value)
    }

    fun pushNoSingleMan(
        value: Any,
        push: Boolean,
    ) {
        // Only push decides the stored value. True stores true, and false stores null and lowers
        // size if the filter was set.
        noSingleMen = pushSingle(push.takeIf { it }, noSingleMen)
    }

    fun resetNoSingleMen() {
        if (noSingleMen != null) {
            changeSize(false)
            noSingleMen = null
        }
    }

    fun pushFreeCancel(value: Boolean) {
        // Follows the pattern of pushInstantConfirm; pushFreeCancel(false) after
        // pushFreeCancel(true) lowers size by one.
        freeCancel = pushSingle(value.takeIf { it }, freeCancel)
    }

    fun resetFreeCancel() {
        if (freeCancel != null) {
            changeSize(false)
            freeCancel = null
        }
    }

    fun pushAdultsOnly(value: Boolean) {
        pushAdultsOnly(value, value)
    }

    fun pushAdultsOnly(
        value: Any,
        push: Boolean,
    ) {
        adultsOnly = pushSingle(push.takeIf { it }, adultsOnly)
    }

    fun resetAdultsOnly() {
        if (adultsOnly != null) {
            changeSize(false)
            adultsOnly = null
        }
    }

    /**
     * pushPool and the flag methods after it follow the same two-overload pattern as
     * pushNoSingleMan.
     */
    fun pushPool(value: Boolean) {
        pushPool(value, value)
    }

    fun pushPool(
        value: Any,
        push: Boolean,
    ) {
        pool = pushSingle(push.takeIf { it }, pool)
    }

    fun resetPool() {
        if (pool != null) {
            changeSize(false)
            pool = null
        }
    }

    fun pushSkiIn(value: Boolean) {
        pushSkiIn(value, value)
    }

    fun pushSkiIn(
        value: Any,
        push: Boolean,
    ) {
        skiIn = pushSingle(push.takeIf { it }, skiIn)
    }

    fun resetSkiIn() {
        if (skiIn != null) {
            changeSize(false)
            skiIn = null
        }
    }

    fun pushSkiOut(value: Boolean) {
        pushSkiOut(value, value)
    }

    fun pushSkiOut(
        value: Any,
        push: Boolean,
    ) {
        skiOut = pushSingle(push.takeIf { it }, skiOut)
    }

    fun resetSkiOut() {
        if (skiOut != null) {
            changeSize(false)
            skiOut = null
        }
    }

    fun pushSuperCashback(value: Boolean) {
        pushSuperCashback(value, value)
    }

    fun pushSuperCashback(
        value: Any,
        push: Boolean,
    ) {
        superCashback = pushSingle(push.takeIf { it }, superCashback)
    }

    fun resetSuperCashback() {
        if (superCashback != null) {
            changeSize(false)
            superCashback = null
        }
    }

    fun pushWarmPool(value: Boolean) {
        pushWarmPool(value, value)
    }

    fun pushWarmPool(
        value: Any,
        push: Boolean,
    ) {
        warmPool = pushSingle(push.takeIf { it }, warmPool)
    }

    fun resetWarmPool() {
        if (warmPool != null) {
            changeSize(false)
            warmPool = null
        }
    }

    fun pushAquapark(value: Boolean) {
        pushAquapark(value, value)
    }

    fun pushAquapark(
        value: Any,
        push: Boolean,
    ) {
        aquapark = pushSingle(push.takeIf { it }, aquapark)
    }

    fun resetAquapark() {
        if (aquapark != null) {
            changeSize(false)
            aquapark = null
        }
    }

    fun pushThermal(value: Boolean) {
        pushThermal(value, value)
    }

    fun pushThermal(
        value: Any,
        push: Boolean,
    ) {
        thermal = pushSingle(push.takeIf { it }, thermal)
    }

    fun resetThermal() {
        if (thermal != null) {
            changeSize(false)
            thermal = null
        }
    }

    fun pushAircon(value: Boolean) {
        pushAircon(value, value)
    }

    fun pushAircon(
        value: Any,
        push: Boolean,
    ) {
        aircon = pushSingle(push.takeIf { it }, aircon)
    }

    fun resetAircon() {
        if (aircon != null) {
            changeSize(false)
            aircon = null
        }
    }

    fun pushFitness(value: Boolean) {
        pushFitness(value, value)
    }

    fun pushFitness(
        value: Any,
        push: Boolean,
    ) {
        fitness = pushSingle(push.takeIf { it }, fitness)
    }

    fun resetFitness() {
        if (fitness != null) {
            changeSize(false)
            fitness = null
        }
    }

    fun pushParking(value: Boolean) {
        pushParking(value, value)
    }

    fun pushParking(
        value: Any,
        push: Boolean,
    ) {
        parking = pushSingle(push.takeIf { it }, parking)
    }

    fun resetParking() {
        if (parking != null) {
            changeSize(false)
            parking = null
        }
    }

    fun pushBar(value: Boolean) {
        pushBar(value, value)
    }

    fun pushBar(
        value: Any,
        push: Boolean,
    ) {
        bar = pushSingle(push.takeIf { it }, bar)
    }

    fun resetBar() {
        if (bar != null) {
            changeSize(false)
            bar = null
        }
    }

    fun pushMassage(value: Boolean) {
        pushMassage(value, value)
    }

    fun pushMassage(
        value: Any,
        push: Boolean,
    ) {
        massage = pushSingle(push.takeIf { it }, massage)
    }

    fun resetMassage() {
        if (massage != null) {
            changeSize(false)
            massage = null
        }
    }

    fun pushNanny(value: Boolean) {
        pushNanny(value, value)
    }

    fun pushNanny(
        value: Any,
        push: Boolean,
    ) {
        nanny = pushSingle(push.takeIf { it }, nanny)
    }

    fun resetNanny() {
        if (nanny != null) {
            changeSize(false)
            nanny = null
        }
    }

    fun pushKidsClub(value: Boolean) {
        pushKidsClub(value, value)
    }

    fun pushKidsClub(
        value: Any,
        push: Boolean,
    ) {
        kidsClub = pushSingle(push.takeIf { it }, kidsClub)
    }

    fun resetKidsClub() {
        if (kidsClub != null) {
            changeSize(false)
            kidsClub = null
        }
    }

    fun pushKidsMenu(value: Boolean) {
        pushKidsMenu(value, value)
    }

    fun pushKidsMenu(
        value: Any,
        push: Boolean,
    ) {
        kidsMenu = pushSingle(push.takeIf { it }, kidsMenu)
    }

    fun resetKidsMenu() {
        if (kidsMenu != null) {
            changeSize(false)
            kidsMenu = null
        }
    }

    fun pushKidsPool(value: Boolean) {
        pushKidsPool(value, value)
    }

    fun pushKidsPool(
        value: Any,
        push: Boolean,
    ) {
        kidsPool = pushSingle(push.takeIf { it }, kidsPool)
    }

    fun resetKidsPool() {
        if (kidsPool != null) {
            changeSize(false)
            kidsPool = null
        }
    }

    fun pushHotelName(value: String) {
        // An empty name stores null and lowers size if a name was set. A non-empty name stores
        // the text and raises size only if no name was set.
        hotelName = pushSingle(value.ifEmpty { null }, hotelName)
    }

    fun pushPaymentBenefit(
        value: Int,
        push: Boolean,
    ) {
        pushToSet(paymentBenefits, value, push)
    }

    fun resetPaymentBenefits() {
        clearSet(paymentBenefits)
    }

    fun pushTravelBenefit(
        value: Int,
        push: Boolean,
    ) {
        pushToSet(travelBenefits, value, push)
    }

    fun resetTravelBenefits() {
        clearSet(travelBenefits)
    }

    /**
     * Runs the reset for every filter once. Each reset lowers size by at most one, and only for a
     * group it counted, so when all changes went through these methods size ends at 0.
     */
    fun resetAll() {
        resetMeal()
        resetCountries()
        resetRegion()
        resetStars()
        resetExtras()
        resetPaymentBenefits()
        resetTravelBenefits()
        resetOperator()
        resetRating()
        resetLine()
        resetBeachSurface()
        resetBeachType()
        resetWifi()
        resetCategory()
        resetPrice()
        resetInstantConfirm()
        resetSkiDistance()
        resetFreeCancel()
        resetSuperCashback()
        resetNoSingleMen()
        resetAdultsOnly()

        resetFitness()
        resetMassage()
        resetBar()
        resetAircon()
        resetParking()
        resetThermal()
        resetAquapark()
        resetWarmPool()
        resetPool()

        resetSkiIn()
        resetSkiOut()
        resetNanny()
        resetKidsPool()
        resetKidsMenu()
        resetKidsClub()
        // hotelName has no reset method, so the counting overload of pushSingle, given null,
        // clears it and lowers size if a name was set.
        hotelName = pushSingle(null, hotelName)
    }

    /**
     * Keys are the filter names in snake case with a filter_ prefix, and some differ from the
     * property names: warmPool maps to filter_heated_pool and thermal to filter_thermal_fun. Unset
     * values appear as null entries or empty sets, not as missing keys. The sets are the live
     * instances, so later pushes show through the map.
     */
    fun toMap(): Map<String, Any?> =
        mapOf(
            Pair("filter_meals", meals),
            Pair("filter_countries", countries),
            Pair("filter_regions", regions),
            Pair("filter_stars", stars),
            Pair("filter_lt_extras", ltExtras),
            Pair("filter_payment_benefits", paymentBenefits),
            Pair("filter_travel_benefits", travelBenefits),
            Pair("filter_operators", operators),
            Pair("filter_rating", rating),
            Pair("filter_line", line),
            Pair("filter_beach_surface", beachSurfaces),
            Pair("filter_beach_type", beachTypes),
            Pair("filter_wifi", wifis),
            Pair("filter_category", categories),
            Pair("filter_ski_distance", skiDistance),
            Pair("filter_price_min", priceMin),
            Pair("filter_price_max", priceMax),
            Pair("filter_instant_confirm", instantConfirm),
            Pair("filter_free_cancel", freeCancel),
            Pair("filter_no_single_men", noSingleMen),
            Pair("filter_pool", pool),
            Pair("filter_heated_pool", warmPool),
            Pair("filter_aquapark", aquapark),
            Pair("filter_thermal_fun", thermal),
            Pair("filter_aircon", aircon),
            Pair("filter_fitness", fitness),
            Pair("filter_parking", parking),
            Pair("filter_bar", bar),
            Pair("filter_massage", massage),
            Pair("filter_ski_in", skiIn),
            Pair("filter_ski_out", skiOut),
            Pair("filter_nanny", nanny),
            Pair("filter_kids_menu", kidsMenu),
            Pair("filter_kids_pool", kidsPool),
            Pair("filter_kids_club", kidsClub),
            Pair("filter_hotel_name", hotelName),
        )

    /**
     * Arguments are positional, so their order must match the parameter order of the
     * GroupedHotelFiltersRequestPlainObject constructor. The sets are handed over as they are,
     * with no copy made here.
     */
    fun toRequestPlainObject() =
        GroupedHotelFiltersRequestPlainObject(
            meals,
            countries,
            regions,
            stars,
            ltExtras,
            paymentBenefits,
            travelBenefits,
            operators,
            rating,
            line,
            beachSurfaces,
            beachTypes,
            wifis,
            categories,
            skiDistance,
            priceMin,
            priceMax,
            instantConfirm,
            freeCancel,
            superCashback,
            noSingleMen,
            adultsOnly,
            pool,
            warmPool,
            aquapark,
            thermal,
            aircon,
            fitness,
            parking,
            bar,
            massage,
            skiIn,
            skiOut,
            nanny,
            kidsMenu,
            kidsPool,
            kidsClub,
            hotelName,
        )

    /**
     * Prints the sets and values through their own toString, with unset values shown as null.
     */
    override fun toString(): String {
        return "TorlaVelDto(countries=$countries, " +
            "meals=$meals, " +
            "regions=$regions, " +
            "stars=$stars, " +
            "ltExtras=$ltExtras, " +
            "paymentBenefits=$paymentBenefits, " +
            "travelBenefits=$travelBenefits, " +
            "operators=$operators, " +
            "rating=$rating, " +
            "line=$line, " +
            "beachSurfaces=$beachSurfaces, " +
            "beachTypes=$beachTypes, " +
            "wifis=$wifis, " +
            "categories=$categories, " +
            "skiDistance=$skiDistance, " +
            "priceMin=$priceMin, " +
            "priceMax=$priceMax, " +
            "instantConfirm=$instantConfirm, " +
            "freeCancel=$freeCancel, " +
            "noSingleMen=$noSingleMen, " +
            "adultsOnly=$adultsOnly, " +
            "superCashback=$superCashback, " +
            "aircon=$aircon, " +
            "warmPool=$warmPool, " +
            "aquapark=$aquapark, " +
            "fitness=$fitness, " +
            "kidsClub=$kidsClub, " +
            "nanny=$nanny)"
    }
}
