/*
 * Tracks the loading and selection flags of the flights step in checkout and derives two bindable
 * gates from them: whether the filter control may show and whether the user may continue. Each
 * setter updates one flag, calls notifyProgressChanged so views re-read the derived getters, then
 * runs checkMovedToFlights. That check invokes onMovedToFlights when flight loading has just
 * finished and the other flags match. Both callbacks are lateinit and must be assigned before they
 * are used.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models

import androidx.databinding.BaseObservable
import level.travel.presentation.util.delegate.observable

class FlightFiltersState : BaseObservable() {

    /**
     * Setting it notifies 242 as well, one of the two ids that notifyProgressChanged also sends.
     */
    var filtersCount: Int by observable(0, intArrayOf(85, 242))
    lateinit var onMovedToFlights: () -> Unit
    lateinit var onClickFilter: () -> Unit

    private var flightsSelected: Boolean = false
    private var hasManyFlights: Boolean = false
    private var flightsDisabled: Boolean = false

    /**
     * Every flag here starts true, so before any update only flightsSelected false and
     * loadingFlights true block isReadyToContinue.
     */
    private var previousLoadingFlights: Boolean = true
    private var loadingFlights: Boolean = true
    private var flightsReady: Boolean = true
    private var upsalesLoaded: Boolean = true
    private var packageLoaded: Boolean = true
    private var insuranceLoaded: Boolean = true
    private var hotelLoaded: Boolean = true
    private var hasAnyFlights: Boolean = true

    /**
     * Needs more than two flights or at least one active filter: two flights with filtersCount 1
     * still shows filters, while two flights with none does not. Upsales loading is not checked
     * here, unlike in isReadyToContinue.
     */
    val canShowFilters: Boolean
        get() = flightsReady
            && !loadingFlights
            && flightsSelected
            && !flightsDisabled
            && packageLoaded
            && insuranceLoaded
            && hotelLoaded
            && (hasManyFlights || filtersCount > 0)

    val isReadyToContinue: Boolean
        get() = flightsReady
            && !loadingFlights
            && flightsSelected
            && !flightsDisabled
            && upsalesLoaded
            && packageLoaded
            && insuranceLoaded
            && hotelLoaded
            && hasAnyFlights

    /**
     * Restores the initial flag values; hasManyFlights and filtersCount keep their current values.
     */
    fun reset() {
        flightsSelected = false
        previousLoadingFlights = true
        loadingFlights = true
        flightsReady = true
        flightsDisabled = false
        upsalesLoaded = true
        packageLoaded = true
        insuranceLoaded = true
        hotelLoaded = true
        hasAnyFlights = true
    }

    fun setFlightsSelected(selected: Boolean) {
        flightsSelected = selected
        notifyProgressChanged()
        checkMovedToFlights()
    }

    fun setFlightsReady(ready: Boolean) {
        flightsReady = ready
        notifyProgressChanged()
        checkMovedToFlights()
    }

    /**
     * Takes a loading flag and stores its inverse, so passing true marks the hotel as not loaded;
     * the next three setters work the same way.
     */
    fun setHotelLoaded(hotelLoading: Boolean) {
        hotelLoaded = !hotelLoading
        notifyProgressChanged()
        checkMovedToFlights()
    }

    fun setInsuranceLoaded(loading: Boolean) {
        insuranceLoaded = !loading
        notifyProgressChanged()
        checkMovedToFlights()
    }

    fun setPackageLoaded(loading: Boolean) {
        packageLoaded = !loading
        notifyProgressChanged()
        checkMovedToFlights()
    }

    fun setUpsalesLoaded(loading: Boolean) {
        upsalesLoaded = !loading
        notifyProgressChanged()
        checkMovedToFlights()
    }

    /**
     * Keeps the prior value so checkMovedToFlights can detect the change from loading to loaded;
     * no other setter updates previousLoadingFlights.
     */
    fun setLoadingFlights(loading: Boolean) {
        previousLoadingFlights = loadingFlights
        loadingFlights = loading
        notifyProgressChanged()
        checkMovedToFlights()
    }

    /**
     * More than two counts as many: 3 sets both flags, 1 or 2 sets only hasAnyFlights, and 0
     * clears both.
     */
    fun updateFlightsCount(count: Int) {
        hasManyFlights = count > 2
        hasAnyFlights = count > 0
        notifyProgressChanged()
        checkMovedToFlights()
    }

    fun setFlightsDisabled(disabled: Boolean) {
        flightsDisabled = disabled
        notifyProgressChanged()
        checkMovedToFlights()
    }

    /**
     * Fires only while previousLoadingFlights is true and loadingFlights is false, a pair that
     * setLoadingFlights(false) produces after a true call or from the initial state. The pair
     * holds until the next setLoadingFlights call, so any later setter that meets the same
     * conditions invokes the callback again.
     */
    private fun checkMovedToFlights() {
        if (flightsReady
            && !loadingFlights
            && previousLoadingFlights
            && flightsSelected
            && flightsDisabled
            && upsalesLoaded
            && packageLoaded
            && insuranceLoaded
            && hotelLoaded
            && hasAnyFlights
        ) {
            // Reading the lateinit callback before it is assigned throws
            // UninitializedPropertyAccessException.
            onMovedToFlights.invoke()
        }
    }

    // data binding property ids
    private fun notifyProgressChanged() {
        notifyPropertyChanged(243)
        notifyPropertyChanged(242)
    }
}
