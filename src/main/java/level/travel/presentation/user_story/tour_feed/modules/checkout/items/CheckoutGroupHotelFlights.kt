/*
 * Builds the flights section of a checkout list for a hotel package: a block for the selected
 * flight, a block for the cheapest flight, and a paged list of other flight groups for the flight
 * class picked in a header. Callers push data through the public update methods. Raw flights are
 * narrowed to tours present in the packages info, and `refresh` then rebuilds each block in a
 * fixed order. Fixed rows live in `ContentState` slots, and the paged rows live in `shownItems`,
 * whose changes are reported through the lateinit callbacks. Those callbacks must be assigned
 * before any public method runs, because even `showError`, `showLoading` and `clear` call
 * `onClearGroups`.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow

import level.travel.model.dto.LTExtra
import level.travel.model.dto.order.OrderDto
import level.travel.model.dto.package_flights.HotelPackageDto
import level.travel.model.dto.package_flights.PackageFlightDto
import level.travel.model.dto.package_flights.PackageFlightsDto
import level.travel.model.dto.package_flights.PackageFlightsGroupDto
import level.travel.model.dto.package_flights.PackageFlightsProgressInfoDto
import level.travel.model.dto.package_flights.PackageInfoDto
import level.travel.model.dto.package_flights.PackagesInfoDto
import level.travel.model.enums.SupportAction
import level.travel.model.enums.wish_list.FlightClass
import level.travel.presentation.ResourceProvider
import level.travel.presentation.components.features.checkout.flights.PackageFlightsState
import level.travel.presentation.components.features.tooltip.TooltipContent
import level.travel.presentation.user_story.tour_feed.modules.checkout.extensions.countFlights
import level.travel.presentation.user_story.tour_feed.modules.checkout.extensions.getFlightsByClass
import level.travel.presentation.user_story.tour_feed.modules.checkout.extensions.hasMultipleFlights
import level.travel.presentation.user_story.tour_feed.modules.checkout.extensions.hasFlights
import level.travel.presentation.user_story.tour_feed.modules.checkout.extensions.removeFlight
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutFlightsHeaderAllViewModel
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.DateRangeState
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.FlightsCheckoutCallbacks
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.FlightsProgressState
import app.ui.list.ContentState
import app.ui.list.Item

class CheckoutGroupHotelFlights(private val resources: ResourceProvider) {

    /**
     * Receives rows that the host list should drop: the whole paged list, or the lone show-more
     * row once paging is exhausted.
     */
    lateinit var onClearGroups: (List<Item>) -> Unit
    /**
     * The Boolean is the result of `canShowExtraFlight` for paged rows, false for the cheapest
     * block, and null for the selected block.
     */
    lateinit var onClickProcess: (PackageFlightDto, Boolean?) -> Unit
    lateinit var onClickRetry: () -> Unit
    lateinit var onClickSupport: (SupportAction) -> Unit
    lateinit var onClickTooltip: (TooltipContent) -> Unit
    /**
     * Gets the index in `shownItems` where the appended rows start, plus only those new rows.
     */
    lateinit var onExpandAllFlightsToShow: (Int, List<Item>) -> Unit
    /**
     * Gets the row count before the rebuild, plus the rebuilt `shownItems` list itself rather than
     * a copy.
     */
    lateinit var onUpdateAllFlightsToShow: (Int, List<Item>) -> Unit

    /**
     * Mirrors whether the current order's price info contains the lock-flight key; it is changed
     * only by `updateLockFlight`.
     */
    private var flightLocked = false

    /**
     * Unfiltered flights kept so they can be filtered again whenever new packages info arrives.
     */
    private var allFlights: PackageFlightsDto? = null
    private var selectedFlight: PackageFlightDto? = null
    /**
     * Taken from `PackageInfoDto`; it drives the low-cost block and is removed from the paged
     * list.
     */
    private var cheapestFlight: PackageFlightDto? = null

    /**
     * Holds the error item or the loading skeleton, and is cleared once a non-empty flight set
     * arrives.
     */
    private val mainContentState: ContentState = ContentState().apply { setHideWhenEmpty(true) }

    private val headerState: ContentState = ContentState().apply { setHideWhenEmpty(true) }
    private val cheapestFlightsTitleState: ContentState = ContentState().apply { setHideWhenEmpty(true) }
    private val selectedFlightTitleState: ContentState = ContentState().apply { setHideWhenEmpty(true) }

    private val selectedFlightState: ContentState = ContentState().apply { setHideWhenEmpty(true) }
    private val cheapestFlightsState: ContentState = ContentState().apply { setHideWhenEmpty(true) }

    private val showMoreState: ContentState = ContentState().apply { setHideWhenEmpty(true) }
    private val headerAllState: ContentState = ContentState().apply { setHideWhenEmpty(true) }

    /**
     * Fixed slot order of the section; `getItems` appends the paged rows after these.
     * `headerAllState` is absent here because it is shown as the content of `showMoreState`.
     */
    private val allItems: List<Item> =
        listOf(
            headerState,
            selectedFlightTitleState,
            selectedFlightState,
            cheapestFlightsTitleState,
            cheapestFlightsState,
            mainContentState,
            showMoreState
        )

    /**
     * Paged flight-group rows, optionally ending with `flightsShowMoreItem`; this list is rebuilt
     * or extended, never exposed as a slot.
     */
    private val shownItems: MutableList<Item> = ArrayList()
    private var filteredFlights: PackageFlightsDto? = null

    /**
     * A single shared instance, so it can be removed by equality and re-added at the end.
     */
    private val flightsShowMoreItem: ShowMoreFlightsItem =
        ShowMoreFlightsItem(::showMoreFlights)

    private val headerAllViewModel: CheckoutFlightsHeaderAllViewModel by lazy {
        CheckoutFlightsHeaderAllViewModel(resources)
    }
    private val flightsLoadingViewModel: DateRangeState by lazy {
        DateRangeState()
    }
    private val flightsProgressInfoViewModel: FlightsProgressState by lazy {
        FlightsProgressState()
    }

    /**
     * Shared by every row's `PackageFlightsState`, so a new value reaches rows that already exist
     * without rebuilding them.
     */
    private val packagesInfo: MutableStateFlow<PackagesInfoDto?> =
        MutableStateFlow(value = null)

    private val visibleFlightsCount: MutableStateFlow<Int> =
        MutableStateFlow(value = 0)

    private val flightsVisible: MutableStateFlow<Boolean> =
        MutableStateFlow(value = true)

    /**
     * Number of groups shown per class; it starts at 5, grows by 5 for each show-more, and is
     * reset by `updateFlights` and `clear`.
     */
    private val flightsShownPerClass: MutableMap<FlightClass, Int> =
        mutableMapOf(
            FlightClass.ECONOM to DEFAULT_PAGE,
            FlightClass.BUSINESS to DEFAULT_PAGE
        )

    init {
        // Switching class in the header rebuilds the paged list for the new class.
        headerAllViewModel.onSelectedChange = ::invalidateFlightsClass
    }

    /**
     * Example: economy has 1 flight and it is the cheapest one, while business has 3. Economy is
     * then disabled (1 > 0 holds but the cheapest class is ECONOM, and 1 > 1 fails), business
     * stays enabled, and a header on ECONOM is moved to BUSINESS.
     */
    private fun updateFlightClassSelection(dto: PackageFlightsDto) {
        val cheapestFlight: PackageFlightDto? = cheapestFlight
        val cheapestClass: FlightClass? = cheapestFlight?.fromOrigin?.flightClass
        val economyFlightsCount: Int = dto.getFlightsByClass(FlightClass.ECONOM).size
        val businessFlightsCount: Int = dto.getFlightsByClass(FlightClass.BUSINESS).size

        // A class stays enabled if it offers something besides the cheapest flight
        val isEconomClassEnabled: Boolean = (economyFlightsCount > 0 && cheapestClass != FlightClass.ECONOM) || economyFlightsCount > 1
        val isBusinessClassEnabled: Boolean = (businessFlightsCount > 0 && cheapestClass != FlightClass.BUSINESS) || businessFlightsCount > 1

        var flightClass: FlightClass? = null
        // Only a disabled current class triggers a switch, and the switch happens even if the
        // other class is disabled too.
        if (!isEconomClassEnabled && headerAllViewModel.flightClass == FlightClass.ECONOM) flightClass = FlightClass.BUSINESS
        else if (!isBusinessClassEnabled && headerAllViewModel.flightClass == FlightClass.BUSINESS) flightClass = FlightClass.ECONOM

        headerAllViewModel.setClassesEnabled(isEconomClassEnabled, isBusinessClassEnabled)
        if (flightClass != null) headerAllViewModel.selectFlightClass(flightClass)
    }

    /**
     * Nothing happens until both flights and packages info have produced `filteredFlights`. The
     * class chosen by the filters runs after the enablement check, so it can override the switch
     * made there.
     */
    private fun refresh() {
        val filteredFlights: PackageFlightsDto = filteredFlights ?: return

        invalidateSelectedFlight()
        invalidateFlightsLow()
        updateFlightClassSelection(dto = filteredFlights)

        selectDefaultFlightClass(dto = filteredFlights)
        invalidateFlightsClass(flightClass = headerAllViewModel.flightClass)
    }

    /**
     * Builds the list by taking the class's groups, dropping the selected and cheapest flights as
     * the lock rules allow, then dropping groups left empty.
     */
    private fun invalidateFlightsClass(flightClass: FlightClass) {
        val filteredFlights: PackageFlightsDto = filteredFlights ?: return

        val allFlightsByClassFixed: List<PackageFlightsGroupDto> = filteredFlights
            .getFlightsByClass(flightClass)
            .filterLockedGroups()
            .removeCheapestFlight()
            .removeEmptyGroups()

        val isEconomy: Boolean = flightClass == FlightClass.ECONOM
        val isBusiness: Boolean = flightClass == FlightClass.BUSINESS

        // Despite the names, these are true when the class is disabled, so the header and
        // show-more slots are cleared only for an empty list of a disabled class.
        val isBusinessCanBeShowed: Boolean = !headerAllViewModel.isBusinessEnabled
        val isEconomCanBeShowed: Boolean = !headerAllViewModel.isEconomyEnabled

        if (allFlightsByClassFixed.isEmpty()) {
            if ((isEconomy && isEconomCanBeShowed) || (isBusiness && isBusinessCanBeShowed)) {
                showMoreState.clear()
                headerAllState.clear()
            }

            clearFlightGroups()
            return
        }

        // An empty `hasFlights` result is handled like an empty list: the paged rows are removed
        // but the header slots are kept.
        val hasSelectableFlights: Boolean = allFlightsByClassFixed.hasFlights()
        if (!hasSelectableFlights) {
            clearFlightGroups()
            return
        }

        // The class header is created only on the first build after the rows were cleared, and it
        // is placed inside the show-more slot.
        if (shownItems.isEmpty()) {
            headerAllState.setContent(
                CheckoutFlightsHeaderAllItem(headerAllViewModel)
            )
            showMoreState.setContent(
                headerAllState
            )
        }

        // Pages count groups, not flights. With 12 groups and a page of 5, five rows are shown
        // followed by the show-more row.
        val flightsPage: Int = flightsShownPerClass[flightClass] ?: DEFAULT_PAGE
        val flights: List<PackageFlightsGroupDto> = allFlightsByClassFixed.take(
            n = flightsPage
        )

        // Each group becomes one row whose click handler checks the current class again at click
        // time.
        val flightsToShow: List<CheckoutFlightsPairItem> = flights
            .map { group ->
                CheckoutFlightsPairItem(
                    FlightsCheckoutCallbacks(
                        PackageFlightsState(
                            packagesInfo,
                            visibleFlightsCount,
                            flightsVisible,
                            group.flights.toImmutableList(),
                            false,
                            true,
                            false,
                            false
                        ),
                        { flight, extra ->
                            onClickProcess(flight, canShowExtraFlight(extra = extra))
                        },
                        onClickTooltip,
                        onClickSupport
                    )
                )
            }

        // The previous size is captured before clearing so the host can replace exactly the old
        // rows.
        val prevSize: Int = shownItems.size
        shownItems.clear()

        shownItems.addAll(flightsToShow)
        if (allFlightsByClassFixed.size > flightsPage) {
            shownItems.add(flightsShowMoreItem)
        }

        onUpdateAllFlightsToShow(prevSize, shownItems)
    }

    /**
     * When there is no cheapest flight the block is left as it was. When the cheapest flight is
     * the selected one and the flight is not locked, the block is hidden to avoid showing it
     * twice.
     */
    private fun invalidateFlightsLow() {
        val cheapestFlight = cheapestFlight ?: return

        val selectedFlight = selectedFlight
        if (selectedFlight != null && cheapestFlight == selectedFlight && !flightLocked) {
            cheapestFlightsTitleState.clear()
            cheapestFlightsState.clear()
            return
        }

        // The title is set only when the card slot is empty, so repeated refreshes keep the
        // existing title item.
        if (cheapestFlightsState.isEmpty())
            cheapestFlightsTitleState.setContent(
                CheckoutFlightsHeaderLowCostItem()
            )

        val filteredFlights = filteredFlights ?: return
        // The alternatives flag counts flights of the cheapest flight's own class, not the class
        // chosen in the header.
        val flights = filteredFlights.getFlightsByClass(cheapestFlight.fromOrigin.flightClass)
        val hasAlternativeFlights = flights.hasMultipleFlights()

        cheapestFlightsState.setContent(
            CheckoutFlightsPairItem(
                FlightsCheckoutCallbacks(
                    PackageFlightsState(
                        packagesInfo,
                        visibleFlightsCount,
                        flightsVisible,
                        persistentListOf(cheapestFlight),
                        hasAlternativeFlights,
                        false,
                        true,
                        false
                    ),
                    { flight, _ ->
                        onClickProcess(flight, false)
                    },
                    onClickTooltip,
                    onClickSupport
                )
            )
        )
    }

    /**
     * A null selection clears both slots even before flights are loaded. Once locked, the card is
     * marked locked and offers no alternatives.
     */
    private fun invalidateSelectedFlight() {
        val selectedFlight = selectedFlight
        if (selectedFlight == null) {
            selectedFlightTitleState.clear()
            selectedFlightState.clear()
            return
        }

        val filteredFlights = filteredFlights ?: return
        val flights = filteredFlights.getFlightsByClass(selectedFlight.fromOrigin.flightClass)
        val hasAlternativeFlights = flights.hasMultipleFlights()

        selectedFlightTitleState.setContent(
            CheckoutFlightsHeaderSelectedItem()
        )

        selectedFlightState.setContent(
            CheckoutFlightsPairItem(
                FlightsCheckoutCallbacks(
                    PackageFlightsState(
                        packagesInfo,
                        visibleFlightsCount,
                        flightsVisible,
                        persistentListOf(selectedFlight),
                        !flightLocked && hasAlternativeFlights,
                        flightLocked,
                        false,
                        true
                    ),
                    { flight, _ ->
                        onClickProcess(flight, null)
                    },
                    onClickTooltip,
                    onClickSupport
                )
            )
        )
    }

    /**
     * Example: a class with a single flight always yields false. With two or more flights it
     * yields true only if the click carried an extra.
     */
    private fun canShowExtraFlight(extra: LTExtra?): Boolean {
        val filteredFlights = filteredFlights ?: return false
        val allGroupsSize = filteredFlights
            .getFlightsByClass(headerAllViewModel.flightClass)
            .countFlights()

        if (allGroupsSize <= 1) return false
        return extra != null
    }

    // Drops the cheapest flight from the list unless its package locks the flight
    private fun List<PackageFlightsGroupDto>.removeCheapestFlight(): List<PackageFlightsGroupDto> {
        val cheapestFlight = cheapestFlight ?: return this
        val packageInfo = packagesInfo.value?.info ?: return this

        val flights = flatMap { group -> group.flights }
        val cheapestPackage = packageInfo[cheapestFlight.tourId]
        val isPackageLocked = cheapestPackage?.extras?.firstOrNull { flag -> flag.code == LOCK_FLIGHT_CODE } != null

        // Even with a locked package the cheapest flight is removed in two cases: when a selection
        // exists and a different single flight remains, or when there is no selection and the
        // cheapest is the only flight, which leaves the list empty.
        val isSingleOtherFlight = selectedFlight != null && flights.size == 1 && flights.first() != cheapestFlight
        val isSingleCheapestFlight = selectedFlight == null && flights.size == 1 && flights.first() == cheapestFlight

        // Without packages info or a cheapest flight the list is returned unchanged, above.
        if (!isPackageLocked || isSingleOtherFlight || isSingleCheapestFlight) {
            return removeFlight(cheapestFlight)
        }

        return this
    }

    // Drops the selected flight from the list unless its package locks the flight
    private fun List<PackageFlightsGroupDto>.filterLockedGroups(): List<PackageFlightsGroupDto> {
        val selectedFlight = selectedFlight ?: return this@filterLockedGroups
        val packageInfo = packagesInfo.value?.info ?: return this@filterLockedGroups

        val selectedPackage = packageInfo[selectedFlight.tourId]
        val isPackageLocked = selectedPackage?.extras?.firstOrNull { flag -> flag.code == LOCK_FLIGHT_CODE } != null

        // The selected flight is also removed when the order already holds the lock or when it is
        // the list's only flight.
        if (!isPackageLocked || flightLocked || countFlights() == 1) {
            return removeFlight(selectedFlight)
        }

        return this@filterLockedGroups
    }

    /**
     * Needed because removing flights can leave groups with no flights.
     */
    private fun List<PackageFlightsGroupDto>.removeEmptyGroups(): List<PackageFlightsGroupDto> {
        return filter { group -> group.flights.isNotEmpty() }
    }

    // Keeps only the flights whose tours are present in the packages info
    private fun filterFlightsByPackages(
        packagesInfo: PackagesInfoDto?,
        allFlights: PackageFlightsDto?
    ): PackageFlightsDto? {
        // Returns null until both packages info and flights exist, which makes `refresh` and
        // paging do nothing.
        packagesInfo ?: return null

        val packages = packagesInfo.info
        val packagesIds = packages.keys

        val rawFlights = allFlights ?: return null
        // Groups are kept even when filtering empties them. Example: a group with tours A, B and C
        // where only A and C have packages keeps A and C; a group with only B stays as an empty
        // group.
        val cleaned = rawFlights.flights?.mapValues { (_, groups) ->
            groups.map { group ->
                val filtered = group.flights.filter { flight ->
                    flight.tourId in packagesIds
                }
                PackageFlightsGroupDto(flights = filtered)
            }
        }?.toMap() ?: return null

        return PackageFlightsDto(
            flightsCount = cleaned.values.flatten().flatMap { it.flights }.size,
            filtersCount = rawFlights.filtersCount,
            flights = cleaned,
            filters = rawFlights.filters,
            filtersSelected = rawFlights.filtersSelected
        )
    }

    /**
     * Example: with 12 groups and page 5, the first call adds slice 5 until 10 and keeps
     * show-more, since 12 > 10. The next call adds slice 10 until 12, sets the page to 15, and
     * asks the host to drop show-more.
     */
    private fun showMoreFlights() {
        val filteredFlights = filteredFlights ?: return

        val flightsClass = headerAllViewModel.flightClass
        // A class with no recorded page means nothing can be expanded.
        val startOffset = flightsShownPerClass[flightsClass] ?: return

        val endOffset = startOffset + DEFAULT_PAGE
        flightsShownPerClass[flightsClass] = endOffset

        val allExpandedFlights = filteredFlights
            .getFlightsByClass(flightsClass)
            .filterLockedGroups()
            .removeCheapestFlight()
            .removeEmptyGroups()

        val flightsExpanded = allExpandedFlights.slice(startOffset until minOf(endOffset, allExpandedFlights.size))
        val flightsToAdd = flightsExpanded.map { group ->
            CheckoutFlightsPairItem(
                FlightsCheckoutCallbacks(
                    PackageFlightsState(
                        packagesInfo,
                        visibleFlightsCount,
                        flightsVisible,
                        group.flights.toImmutableList(),
                        false,
                        true,
                        false,
                        false
                    ),
                    { flight, extra ->
                        onClickProcess(flight, canShowExtraFlight(extra = extra))
                    },
                    onClickTooltip,
                    onClickSupport
                )
            )
        }

        // Removing show-more before appending keeps it as the last row. The new rows then start at
        // index `startOffset`.
        shownItems.remove(element = flightsShowMoreItem)

        shownItems.addAll(flightsToAdd)
        if (allExpandedFlights.size > endOffset) {
            shownItems.add(flightsShowMoreItem)
        } else {
            onClearGroups(listOf(flightsShowMoreItem))
        }

        onExpandAllFlightsToShow(startOffset, flightsToAdd)
    }

    /**
     * `singleOrNull` yields null on zero or several matches. So with two enabled classes and none
     * marked selected, this returns null and the header keeps its class.
     */
    private fun PackageFlightsDto.selectDefaultFlightClass(): FlightClass? {
        val flightClasses = filters.flightClasses
        val selectedClass = flightClasses.singleOrNull { item -> item.selected }
        val enabledClass = flightClasses.singleOrNull { item ->
            val enabled = !item.disabled
            enabled
        }

        return selectedClass?.flightClass ?: enabledClass?.flightClass
    }

    private fun selectDefaultFlightClass(dto: PackageFlightsDto) {
        val flightClass = dto.selectDefaultFlightClass() ?: return
        headerAllViewModel.selectFlightClass(flightClass)
    }

    /**
     * Counts only the fixed slots; the paged rows are not included.
     */
    fun getItemCount(): Int {
        return allItems.size
    }

    /**
     * The dates feed the loading skeleton, and the three blocks are rebuilt with the current data.
     */
    fun updateHotelPackage(pkg: HotelPackageDto) {
        with(flightsLoadingViewModel) {
            startDate = pkg.startDate
            endDate = pkg.endDate
        }
        invalidateSelectedFlight()
        invalidateFlightsLow()

        invalidateFlightsClass(flightClass = headerAllViewModel.flightClass)
    }

    /**
     * The error replaces the main slot, while the progress header, the show-more slot and the
     * paged rows are removed.
     */
    fun showError(error: Throwable) {
        mainContentState.setContent(
            CheckoutErrorSectionItem(
                error,
                onClickRetry
            )
        )

        headerState.clear()
        showMoreState.clear()
        clearFlightGroups()
    }

    /**
     * Shows the progress header and skeleton, and drops the show-more slot and paged rows; the
     * selected and cheapest blocks are left untouched.
     */
    fun showLoading() {
        headerState.setContent(
            CheckoutFlightsLoadingProgressItem(
                flightsProgressInfoViewModel
            )
        )

        mainContentState.setContent(
            CheckoutFlightsLoadingSkeletonItem(
                flightsLoadingViewModel
            )
        )

        showMoreState.clear()
        clearFlightGroups()
    }

    fun updatePackageInfo(info: PackageInfoDto) {
        cheapestFlight = info.cheapestFlight
        refresh()
    }

    /**
     * Paging restarts for every class. The raw flights are stored even when filtering empties
     * them, so a later `updatePackagesInfo` can filter them again.
     */
    fun updateFlights(newFlights: PackageFlightsDto) {
        flightsShownPerClass.replaceAll { _, _ -> DEFAULT_PAGE }

        allFlights = newFlights
        filteredFlights = filterFlightsByPackages(
            packagesInfo = packagesInfo.value,
            allFlights = allFlights
        )

        flightsProgressInfoViewModel.flightsCount = filteredFlights?.flightsCount ?: 0
        // With zero flights the main slot keeps its skeleton or error and no blocks are rebuilt.
        if ((filteredFlights?.flightsCount ?: 0) == 0) {
            return
        }

        mainContentState.clear()
        refresh()
    }

    fun updateFlightsProgressInfo(flightsProgressInfo: PackageFlightsProgressInfoDto) {
        flightsProgressInfoViewModel.flightsProgressInfo = flightsProgressInfo
    }

    fun updateFlightsCount(count: Int) {
        flightsProgressInfoViewModel.flightsCount = count
    }

    /**
     * Repeating the same lock state does no work. A change rebuilds all three blocks, since
     * locking changes card flags and what the paged list removes.
     */
    fun updateLockFlight(order: OrderDto) {
        val hasLock = order.total.priceInfo.containsKey(LOCK_FLIGHT_CODE)
        if (hasLock == flightLocked) return

        flightLocked = hasLock
        invalidateSelectedFlight()
        invalidateFlightsLow()

        invalidateFlightsClass(flightClass = headerAllViewModel.flightClass)
    }

    /**
     * The new value also reaches existing rows through the shared flow. Unlike `updateFlights`,
     * this call leaves the main slot as it is.
     */
    fun updatePackagesInfo(packagesInfo: PackagesInfoDto) {
        this@CheckoutGroupHotelFlights.packagesInfo.value = packagesInfo
        filteredFlights = filterFlightsByPackages(
            packagesInfo = packagesInfo,
            allFlights = allFlights
        )
        refresh()
    }

    fun setVisibleFlightsCount(value: Int) {
        visibleFlightsCount.value = value
    }

    /**
     * The direct call clears the slots when the selection is removed, even if `refresh` returns
     * early for lack of flights.
     */
    fun setSelectedFlight(flight: PackageFlightDto?) {
        this@CheckoutGroupHotelFlights.selectedFlight = flight

        invalidateSelectedFlight()
        refresh()
    }

    /**
     * Empties every slot and resets paging but keeps flights, packages, selection and lock state.
     * A visible clear shows loading and marks flights visible again, while a hidden one hides
     * them.
     */
    fun clear(visible: Boolean = true) {
        if (visible) {
            headerState.setContent(
                CheckoutFlightsLoadingProgressItem(
                    flightsProgressInfoViewModel
                )
            )

            mainContentState.setContent(
                CheckoutFlightsLoadingSkeletonItem(
                    flightsLoadingViewModel
                )
            )
            flightsVisible.value = true
        } else {
            hideFlights()
        }

        cheapestFlightsTitleState.clear()
        cheapestFlightsState.clear()
        showMoreState.clear()
        headerAllState.clear()
        selectedFlightTitleState.clear()
        selectedFlightState.clear()

        clearFlightGroups()
        flightsShownPerClass.replaceAll { _, _ -> DEFAULT_PAGE }
    }

    fun hideFlights() {
        // Repeated calls do nothing once flights are hidden.
        if (!flightsVisible.value) return
        flightsVisible.value = false

        headerState.clear()
        mainContentState.clear()
    }

    /**
     * Returns a new list on each call, with the fixed slots first and the paged rows after them.
     */
    fun getItems(): List<Item> {
        return allItems + shownItems
    }

    /**
     * The host is notified before the list is emptied.
     */
    private fun clearFlightGroups() {
        onClearGroups(shownItems)
        shownItems.clear()
    }

    private companion object {
        private const val DEFAULT_PAGE = 5
        /**
         * Used both as an extra code on packages and as a price-info key on orders.
         */
        private const val LOCK_FLIGHT_CODE = "lock_flight"
    }
}
