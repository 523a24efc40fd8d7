/*
 * Renders the flight filter screen. Server-supplied filter options from the flights flow appear as
 * checkbox cards, while the user's picks live in a FlightFilterState made of twelve snapshot maps
 * that survives configuration changes through a saver. Every toggle or reset first changes one of
 * those maps, then converts the whole state to a PackageFlightsRequestDto with toRequestDto and
 * passes it to onChangeFilter, so the caller can reload flights with the new selection. Each
 * option's caption shows how many flights match it and the lowest total price, built from
 * per-package base prices plus fuel charges. The bottom button shows the current flight count, or
 * a spinner while loading.
 */
package level.travel.presentation.components.features.checkout.flight_filters

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dateformat.DateFormats
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import level.travel.R
import level.travel.business_logic.extensions.calculateTourPrice
import level.travel.business_logic.factory.fake.FakePackageFlightFactory
import level.travel.business_logic.factory.fake.FakePackageFlights
import level.travel.model.dto.package_flights.PackageFlightFilterArrivalAirportsDto
import level.travel.model.dto.package_flights.PackageFlightFilterDepartureAirportsDto
import level.travel.model.dto.package_flights.PackageFlightFilterFlightClassDto
import level.travel.model.dto.package_flights.PackageFlightFilterFlightTypeDto
import level.travel.model.dto.package_flights.PackageFlightFilterIntervalDto
import level.travel.model.dto.package_flights.PackageFlightFilterLuggageTypeDto
import level.travel.model.dto.package_flights.PackageFlightFilterNameDto
import level.travel.model.dto.package_flights.PackageFlightFilterNumberDto
import level.travel.model.dto.package_flights.PackageFlightFilterOperatorsDto
import level.travel.model.dto.package_flights.PackageFlightFilterTransitionsDto
import level.travel.model.dto.package_flights.PackageFlightsDto
import level.travel.model.dto.package_flights.PackageFlightsFiltersDto
import level.travel.model.dto.package_flights.PackageFlightsRequestDto
import level.travel.model.dto.package_flights.PackagesInfoDto
import level.travel.model.enums.wish_list.FlightClass
import level.travel.model.enums.wish_list.FlightDepartureInterval
import level.travel.model.enums.wish_list.FlightLuggageType
import level.travel.model.enums.wish_list.FlightTransition
import level.travel.model.enums.wish_list.FlightType
import level.travel.presentation.components.features.core.button.YellowButtonOld
import level.travel.presentation.components.features.core.filter.FilterHeader
import level.travel.presentation.components.features.core.filter.FilterItem
import level.travel.presentation.components.features.core.filter.FilterSimpleItem
import level.travel.presentation.util.extensions.departureIntervalLabel
import level.travel.presentation.util.extensions.flightClassLabel
import level.travel.presentation.util.extensions.flightTypeLabel
import level.travel.presentation.util.extensions.luggageTypeLabel
import level.travel.presentation.util.extensions.transitionLabel
import level.travel.presentation.util.theme.LevelTravelTheme
import selection.setSelected

/**
 * Saves the filter selection by converting it to a PackageFlightsRequestDto stored under one map
 * key, and restores it by rebuilding snapshot maps from that DTO. Only the keys survive the round
 * trip, and each comes back mapped to true.
 */
private val packageFlightsFiltersSaver: Saver<FlightFilterState, Any> = run {
    // Save and restore must use this same key. Restore hard-casts the stored value, so it must be
    // exactly the request DTO that save put there, or the cast fails.
    val keyState = "state"
    mapSaver(
        save = { mapOf(keyState to it.toRequestDto()) },
        restore = { (it[keyState] as PackageFlightsRequestDto).toFilterState() }
    )
}

/**
 * The initializer runs only when nothing is remembered or restored, so later emissions with a
 * different filtersSelected do not replace the user's local selection. The shown code never
 * reassigns the value; it only mutates the maps inside it.
 */
@Composable
private fun rememberPackageFlightsFiltersState(filters: PackageFlightsRequestDto) =
    rememberSaveable(stateSaver = packageFlightsFiltersSaver) { mutableStateOf(filters.toFilterState()) }

/**
 * The arguments are positional, so their order must match the PackageFlightsRequestDto
 * constructor. Each category contributes every key present in its map, whatever its Boolean value,
 * so after clearAllFilters every set is empty.
 */
internal fun FlightFilterState.toRequestDto() =
    PackageFlightsRequestDto(
        transitionCount.keys,
        transitionTime.keys,
        flightTypes.keys,
        forwardDepartureIntervals.keys,
        backwardDepartureIntervals.keys,
        luggageTypes.keys,
        forwardAirlines.keys,
        backwardAirlines.keys,
        departureAirports.keys,
        arrivalAirports.keys,
        flightClass.keys,
        operators.keys
    )

/**
 * Reverses toRequestDto: each request set becomes a snapshot map with every element mapped to
 * true. Positional order must match the FlightFilterState constructor.
 */
private fun PackageFlightsRequestDto.toFilterState(): FlightFilterState {
    // A null set becomes an empty map, so the rebuilt state never holds a null category.
    fun <T> keysToState(items: Set<T>?) =
        mutableStateMapOf<T, Boolean>().apply { putAll(items?.associateWith { true } ?: emptyMap()) }
    return FlightFilterState(
        keysToState(transitionCount),
        keysToState(transitionTime),
        keysToState(flightTypes),
        keysToState(forwardDepartureIntervals),
        keysToState(backwardDepartureIntervals),
        keysToState(luggageTypes),
        keysToState(forwardAirlines),
        keysToState(backwardAirlines),
        keysToState(departureAirports),
        keysToState(arrivalAirports),
        keysToState(flightClass),
        keysToState(operators)
    )
}

/**
 * True when any of the twelve maps has at least one entry whose value is true; it decides whether
 * the app bar's reset button is enabled. All twelve checks run before the final any, because they
 * are list elements rather than a short-circuit chain.
 */
private fun FlightFilterState.anySelected() = listOf(
    transitionCount.any { it.value },
    transitionTime.any { it.value },
    flightTypes.any { it.value },
    forwardDepartureIntervals.any { it.value },
    backwardDepartureIntervals.any { it.value },
    luggageTypes.any { it.value },
    forwardAirlines.any { it.value },
    backwardAirlines.any { it.value },
    departureAirports.any { it.value },
    arrivalAirports.any { it.value },
    flightClass.any { it.value },
    operators.any { it.value }
).any { it }

/**
 * Empties every category map in place instead of replacing the state object. Cards that hold these
 * same map references see the change and recompose, and the MutableState keeps the same value.
 */
internal fun FlightFilterState.clearAllFilters() {
    transitionCount.clear()
    transitionTime.clear()
    flightTypes.clear()
    forwardDepartureIntervals.clear()
    backwardDepartureIntervals.clear()
    luggageTypes.clear()
    forwardAirlines.clear()
    backwardAirlines.clear()
    departureAirports.clear()
    arrivalAirports.clear()
    flightClass.clear()
    operators.clear()
}

/**
 * Screen entry point. It connects the loading and flights flows to the content, owns the saveable
 * filter selection, and builds the reset action for the top bar.
 */
@Composable
fun FlightFiltersReady(
    isLoadingFlow: StateFlow<Boolean>,
    packagesInfoFlow: StateFlow<PackagesInfoDto>,
    flightsFlow: StateFlow<PackageFlightsDto>,
    onChangeFilter: (PackageFlightsRequestDto) -> Unit,
    onClickBack: () -> Unit,
    onClickSubmit: () -> Unit,
    onClickReset: () -> Unit
) {
    // collectAsState reads the flow again on each emission, so a new flights DTO updates the
    // counts and remote options without touching the local selection.
    val isLoading = isLoadingFlow.collectAsState().value
    val packageFlightsDto = flightsFlow.collectAsState().value
    val flightsCount = packageFlightsDto.flightsCount
    val filtersDto = packageFlightsDto.filters
    // Seeded from the server's filtersSelected only on first composition, as
    // rememberPackageFlightsFiltersState explains.
    val filtersSelectedState = rememberPackageFlightsFiltersState(packageFlightsDto.filtersSelected)
    // The reset handler clears all maps, then sends the now-empty request, then calls
    // onClickReset. Swapping the first two steps would send the old selection. The Scaffold's
    // content padding is ignored by the lambda.
    Scaffold(
        topBar = {
            FlightFiltersAppBar(
                canReset = filtersSelectedState.value.anySelected(),
                onClickBack = onClickBack,
                onClickReset = {
                    filtersSelectedState.value.clearAllFilters()
                    onChangeFilter(filtersSelectedState.value.toRequestDto())
                    onClickReset()
                }
            )
        },
        backgroundColor = colorResource(id = R.color.color_default_background)
    ) { _ ->
        FlightFiltersReadyContent(
            packagesInfoFlow = packagesInfoFlow,
            remote = filtersDto,
            local = filtersSelectedState.value,
            flightsCount = flightsCount,
            isLoading = isLoading,
            onChangeFilter = {
                onChangeFilter(filtersSelectedState.value.toRequestDto())
            },
            onClickSubmit = {
                onClickSubmit()
            }
        )
    }
}

/**
 * Lays out a scrollable list of twelve filter cards above a fixed submit bar. Each card gets its
 * category's remote options and the matching local map. A card mutates its map before calling the
 * shared onChangeFilter, so the parent's toRequestDto sees the new selection.
 */
@Composable
fun FlightFiltersReadyContent(
    packagesInfoFlow: StateFlow<PackagesInfoDto>,
    remote: PackageFlightsFiltersDto,
    local: FlightFilterState,
    flightsCount: Int,
    isLoading: Boolean,
    onChangeFilter: () -> Unit,
    onClickSubmit: () -> Unit
) {
    // Package info arrives on its own flow, so price captions can update separately from the
    // flights flow.
    val packagesInfoDto = packagesInfoFlow.collectAsState().value
    // Created anew, without remember, each time this function composes, and filled from the latest
    // package info. It is keyed the same way as packagesInfoDto.info.
    val packagesBasePrices = mutableStateMapOf<String, Int>()
    // Each package's base price is calculateTourPrice(false). buildDescription adds per-tour fuel
    // charges to these values to find each option's cheapest price.
    packagesBasePrices += packagesInfoDto.info.mapValues { (_, packageInfoDto) -> packageInfoDto.calculateTourPrice(false) }
    Column(
        modifier = Modifier
            .background(color = colorResource(id = R.color.color_default_background))
            .fillMaxSize(),
    ) {
        // weight(1f) gives the scrolling list the height left over after the submit bar, which
        // keeps the button at the bottom.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // Cards appear in this order. A card whose option list is empty renders nothing, as
            // FilterFlightCard shows.
            FilterFlightOperator(
                packagesBasePrices = packagesBasePrices,
                remote = remote.operators,
                local = local.operators,
                onChanged = onChangeFilter
            )
            FilterFlightTransitionsCount(
                packagesBasePrices = packagesBasePrices,
                remote = remote.transitionsCount,
                local = local.transitionCount,
                onChanged = onChangeFilter
            )
            FilterFlightTransitionsTime(
                packagesBasePrices = packagesBasePrices,
                remote = remote.transitionsTime,
                local = local.transitionTime,
                onChanged = onChangeFilter
            )
            FilterFlightTypes(
                packagesBasePrices = packagesBasePrices,
                remote = remote.flightTypes,
                local = local.flightTypes,
                onChanged = onChangeFilter
            )
            FilterFlightLaggageType(
                packagesBasePrices = packagesBasePrices,
                remote = remote.luggageTypes,
                local = local.luggageTypes,
                onChanged = onChangeFilter
            )
            FilterFlightForwardDepartureIntervals(
                packagesBasePrices = packagesBasePrices,
                remote = remote.forwardDepartureIntervals,
                local = local.forwardDepartureIntervals,
                onChanged = onChangeFilter
            )
            FilterFlightBackwardDepartureIntervals(
                packagesBasePrices = packagesBasePrices,
                remote = remote.backwardDepartureIntervals,
                local = local.backwardDepartureIntervals,
                onChanged = onChangeFilter
            )
            FilterFlightForwardAirline(
                packagesBasePrices = packagesBasePrices,
                remote = remote.forwardAirlines,
                local = local.forwardAirlines,
                onChanged = onChangeFilter
            )
            FilterFlightBackwardAirline(
                packagesBasePrices = packagesBasePrices,
                remote = remote.backwardAirlines,
                local = local.backwardAirlines,
                onChanged = onChangeFilter
            )
            // The airport and class cards get top padding that separates them from the cards
            // above.
            FilterFlightAirportsDeparture(
                packagesBasePrices = packagesBasePrices,
                departureAirports = remote.departureAirports,
                local = local.departureAirports,
                onChanged = onChangeFilter,
                modifier = Modifier.padding(top = 8.dp)
            )
            FilterFlightAirportsArrival(
                packagesBasePrices = packagesBasePrices,
                arrivalAirports = remote.arrivalAirports,
                local = local.arrivalAirports,
                onChanged = onChangeFilter,
                modifier = Modifier.padding(top = 8.dp)
            )
            FilterFlightClass(
                packagesBasePrices = packagesBasePrices,
                items = remote.flightClasses,
                local = local.flightClass,
                onChanged = onChangeFilter,
                modifier = Modifier.padding(top = 8.dp)
            )
        }
        // Flight actions
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .background(color = Color.White)
                .padding(16.dp)
        ) {
            // Taps while loading are dropped, so onClickSubmit runs only once isLoading is false.
            YellowButtonOld(
                onClick = { if (isLoading.not()) onClickSubmit() },
                modifier = Modifier.height(28.dp)
            ) {
                // Plural nouns come from Resources.getQuantityString, which is why the Android
                // resources are read here directly.
                val resources = LocalContext.current.resources
                if (isLoading) {
                    // The spinner replaces the label while loading and is sized to fit inside the
                    // 28dp button.
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = colorResource(id = R.color.color_blue),
                        strokeWidth = 2.dp
                    )
                } else {
                    // The label is the formatted action string holding flightsCount, a space, then
                    // the plural noun chosen for the same count. For example, 5 picks the plural
                    // form that matches 5.
                    Text(
                        text = stringResource(
                            R.string.flights_filter_show_offers_action,
                            flightsCount
                        ) + " " + resources.getQuantityString(
                            R.plurals.flights, flightsCount
                        )
                    )
                }

            }
        }
    }
}

/**
 * Card for outbound departure times. An option shows as checked when the server marks it selected
 * or when the local map holds its interval as a key, but reset is offered only when local entries
 * exist. A toggle writes through setSelected before calling onChanged, so the request built by the
 * parent includes the change.
 */
@Composable
fun FilterFlightForwardDepartureIntervals(
    packagesBasePrices: SnapshotStateMap<String, Int>,
    remote: List<PackageFlightFilterIntervalDto>,
    local: SnapshotStateMap<FlightDepartureInterval, Boolean>,
    onChanged: () -> Unit
) {
    FilterFlightCard(
        title = stringResource(id = R.string.flights_filter_forward_departure_text),
        canReset = local.isNotEmpty(),
        items = remote.map { item ->
            FilterItem(
                value = item.interval,
                disabled = item.disabled,
                checked = item.selected || local.containsKey(item.interval),
                name = stringResource(id = item.interval.departureIntervalLabel()),
                description = buildDescription(
                    packagesBasePrices = packagesBasePrices,
                    flightsCount = item.suitableFlights,
                    minFuelChargeByTours = item.minFuelChargeByTours
                )
            )
        },
        onCheckedChange = { value, checked -> local.setSelected(value, checked); onChanged() },
        onClickReset = { local.clear(); onChanged() }
    )
}

/**
 * Same pattern as the outbound card, but it reads backwardDepartureIntervals and writes the
 * return-leg map.
 */
@Composable
fun FilterFlightBackwardDepartureIntervals(
    packagesBasePrices: SnapshotStateMap<String, Int>,
    remote: List<PackageFlightFilterIntervalDto>,
    local: SnapshotStateMap<FlightDepartureInterval, Boolean>,
    onChanged: () -> Unit
) {
    FilterFlightCard(
        title = stringResource(id = R.string.flights_filter_backward_departure_text),
        canReset = local.isNotEmpty(),
        items = remote.map { item ->
            FilterItem(
                value = item.interval,
                disabled = item.disabled,
                checked = item.selected || local.containsKey(item.interval),
                name = stringResource(id = item.interval.departureIntervalLabel()),
                description = buildDescription(
                    packagesBasePrices = packagesBasePrices,
                    flightsCount = item.suitableFlights,
                    minFuelChargeByTours = item.minFuelChargeByTours
                )
            )
        },
        onCheckedChange = { value, checked -> local.setSelected(value, checked); onChanged() },
        onClickReset = { local.clear(); onChanged() }
    )
}

/**
 * Card for the number of transfers. Option labels come from a string array rather than a per-value
 * resource.
 */
@Composable
fun FilterFlightTransitionsCount(
    packagesBasePrices: SnapshotStateMap<String, Int>,
    remote: List<PackageFlightFilterNumberDto>,
    local: SnapshotStateMap<Int, Boolean>,
    onChanged: () -> Unit
) {
    val resources = LocalContext.current.resources
    // item.number is used directly as the array index, so 0 selects the first label. Every number
    // the server sends must lie within the array's bounds.
    val labelsList = resources.getStringArray(R.array.transitions_count)
    FilterFlightCard(
        title = stringResource(R.string.flights_filter_transitions_text),
        canReset = local.isNotEmpty(),
        items = remote.map { item ->
            FilterItem(
                value = item.number,
                disabled = item.disabled,
                checked = item.selected || local.containsKey(item.number),
                name = labelsList[item.number],
                description = buildDescription(
                    packagesBasePrices = packagesBasePrices,
                    flightsCount = item.suitableFlights,
                    minFuelChargeByTours = item.minFuelChargeByTours
                )
            )
        },
        onCheckedChange = { id, checked -> local.setSelected(id, checked); onChanged() },
        onClickReset = { local.clear(); onChanged() }
    )
}

/**
 * Luggage card keyed by FlightLuggageType. Its check and reset logic match the other enum-keyed
 * cards.
 */
@Composable
fun FilterFlightLaggageType(
    packagesBasePrices: SnapshotStateMap<String, Int>,
    remote: List<PackageFlightFilterLuggageTypeDto>,
    local: SnapshotStateMap<FlightLuggageType, Boolean>,
    onChanged: () -> Unit
) {
    FilterFlightCard(
        title = stringResource(R.string.flights_filter_laggage_text),
        canReset = local.isNotEmpty(),
        items = remote.map { item ->
            FilterItem(
                value = item.luggageType,
                disabled = item.disabled,
                checked = item.selected || local.containsKey(item.luggageType),
                name = stringResource(id = item.luggageType.luggageTypeLabel()),
                description = buildDescription(
                    packagesBasePrices = packagesBasePrices,
                    flightsCount = item.suitableFlights,
                    minFuelChargeByTours = item.minFuelChargeByTours
                )
            )
        },
        onCheckedChange = { value, checked -> local.setSelected(value, checked); onChanged() },
        onClickReset = { local.clear(); onChanged() }
    )
}

/**
 * Flight type card keyed by FlightType. Names come from the string resource that flightTypeLabel
 * returns.
 */
@Composable
fun FilterFlightTypes(
    packagesBasePrices: SnapshotStateMap<String, Int>,
    remote: List<PackageFlightFilterFlightTypeDto>,
    local: SnapshotStateMap<FlightType, Boolean>,
    onChanged: () -> Unit
) {
    FilterFlightCard(
        title = stringResource(R.string.flights_filter_flight_type_text),
        canReset = local.isNotEmpty(),
        items = remote.map { item ->
            FilterItem(
                value = item.flightType,
                disabled = item.disabled,
                checked = item.selected || local.containsKey(item.flightType),
                name = stringResource(id = item.flightType.flightTypeLabel()),
                description = buildDescription(
                    packagesBasePrices = packagesBasePrices,
                    flightsCount = item.suitableFlights,
                    minFuelChargeByTours = item.minFuelChargeByTours
                )
            )
        },
        onCheckedChange = { value, checked -> local.setSelected(value, checked); onChanged() },
        onClickReset = { local.clear(); onChanged() }
    )
}

/**
 * Transfer duration card keyed by FlightTransition values, with labels from transitionLabel.
 */
@Composable
fun FilterFlightTransitionsTime(
    packagesBasePrices: SnapshotStateMap<String, Int>,
    remote: List<PackageFlightFilterTransitionsDto>,
    local: SnapshotStateMap<FlightTransition, Boolean>,
    onChanged: () -> Unit
) {
    FilterFlightCard(
        title = stringResource(R.string.flights_filter_transition_time_text),
        canReset = local.isNotEmpty(),
        items = remote.map { item ->
            FilterItem(
                value = item.transitionTime,
                disabled = item.disabled,
                checked = item.selected || local.containsKey(item.transitionTime),
                name = stringResource(id = item.transitionTime.transitionLabel()),
                description = buildDescription(
                    packagesBasePrices = packagesBasePrices,
                    flightsCount = item.suitableFlights,
                    minFuelChargeByTours = item.minFuelChargeByTours
                )
            )
        },
        onCheckedChange = { value, checked -> local.setSelected(value, checked); onChanged() },
        onClickReset = { local.clear(); onChanged() }
    )
}

/**
 * Operator card keyed by numeric id. The display name is taken as-is from the DTO rather than from
 * a resource.
 */
@Composable
fun FilterFlightOperator(
    packagesBasePrices: SnapshotStateMap<String, Int>,
    remote: List<PackageFlightFilterOperatorsDto>,
    local: SnapshotStateMap<Int, Boolean>,
    onChanged: () -> Unit
) {
    FilterFlightCard(
        title = stringResource(R.string.flights_filter_operator_text),
        canReset = local.isNotEmpty(),
        items = remote.map { item ->
            FilterItem(
                value = item.id,
                disabled = item.disabled,
                checked = item.selected || local.containsKey(item.id),
                name = item.name,
                description = buildDescription(
                    packagesBasePrices = packagesBasePrices,
                    flightsCount = item.suitableFlights,
                    minFuelChargeByTours = item.minFuelChargeByTours
                )
            )
        },
        onCheckedChange = { id, checked -> local.setSelected(id, checked); onChanged() },
        onClickReset = { local.clear(); onChanged() }
    )
}

/**
 * Outbound airline card. Numeric ids key the local map, and names come straight from the DTO.
 */
@Composable
fun FilterFlightForwardAirline(
    packagesBasePrices: SnapshotStateMap<String, Int>,
    remote: List<PackageFlightFilterNameDto>,
    local: SnapshotStateMap<Int, Boolean>,
    onChanged: () -> Unit
) {
    FilterFlightCard(
        title = stringResource(R.string.flights_filter_forward_airline_text),
        canReset = local.isNotEmpty(),
        items = remote.map { item ->
            FilterItem(
                value = item.id,
                disabled = item.disabled,
                checked = item.selected || local.containsKey(item.id),
                name = item.name,
                description = buildDescription(
                    packagesBasePrices = packagesBasePrices,
                    flightsCount = item.suitableFlights,
                    minFuelChargeByTours = item.minFuelChargeByTours
                )
            )
        },
        onCheckedChange = { id, checked -> local.setSelected(id, checked); onChanged() },
        onClickReset = { local.clear(); onChanged() }
    )
}

/**
 * Return airline card, shaped like the outbound one but bound to the backward airline lists and
 * map.
 */
@Composable
fun FilterFlightBackwardAirline(
    packagesBasePrices: SnapshotStateMap<String, Int>,
    remote: List<PackageFlightFilterNameDto>,
    local: SnapshotStateMap<Int, Boolean>,
    onChanged: () -> Unit
) {
    FilterFlightCard(
        title = stringResource(R.string.flights_filter_backward_airline_text),
        canReset = local.isNotEmpty(),
        items = remote.map { item ->
            FilterItem(
                value = item.id,
                disabled = item.disabled,
                checked = item.selected || local.containsKey(item.id),
                name = item.name,
                description = buildDescription(
                    packagesBasePrices = packagesBasePrices,
                    flightsCount = item.suitableFlights,
                    minFuelChargeByTours = item.minFuelChargeByTours
                )
            )
        },
        onCheckedChange = { id, checked -> local.setSelected(id, checked); onChanged() },
        onClickReset = { local.clear(); onChanged() }
    )
}

/**
 * Departure airport card. The title embeds the single departure city, and the options come from
 * that DTO's airports list.
 */
@Composable
fun FilterFlightAirportsDeparture(
    packagesBasePrices: SnapshotStateMap<String, Int>,
    departureAirports: PackageFlightFilterDepartureAirportsDto,
    local: SnapshotStateMap<Int, Boolean>,
    onChanged: () -> Unit,
    modifier: Modifier = Modifier
) {
    FilterFlightCard(
        title = stringResource(
            R.string.flights_filter_airport_out_text,
            departureAirports.city
        ),
        canReset = local.isNotEmpty(),
        items = departureAirports.airports.map { item ->
            FilterItem(
                value = item.id,
                disabled = item.disabled,
                checked = item.selected || local.containsKey(item.id),
                name = item.name,
                description = buildDescription(
                    packagesBasePrices = packagesBasePrices,
                    flightsCount = item.suitableFlights,
                    minFuelChargeByTours = item.minFuelChargeByTours
                )
            )
        },
        onCheckedChange = { id, checked -> local.setSelected(id, checked); onChanged() },
        onClickReset = { local.clear(); onChanged() },
        modifier = modifier
    )
}

/**
 * Arrival airport card. Several arrival cities are joined with joinToString's default
 * comma-and-space separator for the title, so cities A and B give "A, B".
 */
@Composable
fun FilterFlightAirportsArrival(
    packagesBasePrices: SnapshotStateMap<String, Int>,
    arrivalAirports: PackageFlightFilterArrivalAirportsDto,
    local: SnapshotStateMap<Int, Boolean>,
    onChanged: () -> Unit,
    modifier: Modifier = Modifier
) {
    FilterFlightCard(
        title = stringResource(
            R.string.flights_filter_airport_in_text,
            arrivalAirports.cities.joinToString()
        ),
        canReset = local.isNotEmpty(),
        items = arrivalAirports.airports.map { item ->
            FilterItem(
                value = item.id,
                disabled = item.disabled,
                checked = item.selected || local.containsKey(item.id),
                name = item.name,
                description = buildDescription(
                    packagesBasePrices = packagesBasePrices,
                    flightsCount = item.suitableFlights,
                    minFuelChargeByTours = item.minFuelChargeByTours
                )
            )
        },
        onCheckedChange = { id, checked -> local.setSelected(id, checked); onChanged() },
        onClickReset = { local.clear(); onChanged() },
        modifier = modifier
    )
}

/**
 * Flight class card. Its option list parameter is called items rather than remote, and labels come
 * from flightClassLabel.
 */
@Composable
fun FilterFlightClass(
    packagesBasePrices: SnapshotStateMap<String, Int>,
    items: List<PackageFlightFilterFlightClassDto>,
    local: SnapshotStateMap<FlightClass, Boolean>,
    onChanged: () -> Unit,
    modifier: Modifier = Modifier
) {
    FilterFlightCard(
        title = stringResource(R.string.flights_filter_class_text),
        canReset = local.isNotEmpty(),
        items = items.map { item ->
            FilterItem(
                value = item.flightClass,
                disabled = item.disabled,
                checked = item.selected || local.containsKey(item.flightClass),
                name = stringResource(id = item.flightClass.flightClassLabel()),
                description = buildDescription(
                    packagesBasePrices = packagesBasePrices,
                    flightsCount = item.suitableFlights,
                    minFuelChargeByTours = item.minFuelChargeByTours
                )
            )
        },
        onCheckedChange = { value, checked -> local.setSelected(value, checked); onChanged() },
        onClickReset = { local.clear(); onChanged() },
        modifier = modifier
    )
}

/**
 * Builds an option's caption from its matching flight count and the cheapest total price among the
 * tours listed in its fuel-charge map.
 */
@Composable
private fun buildDescription(
    packagesBasePrices: Map<String, Int>,
    flightsCount: Int,
    minFuelChargeByTours: Map<String, Int>
): String {
    val ctx = LocalContext.current
    val resources = ctx.resources
    // A zero count goes straight to the no-flights text, so no price is computed or shown for that
    // option.
    return if (flightsCount == 0) {
        resources.getString(R.string.flights_filter_no_flights_text)
    } else {
        // Example: a count of 3, base prices p1=1000 and p2=1200, and fuel charges p1=300 and
        // p2=50 give min(1300, 1250)=1250. The caption is then 3, the plural noun for 3, and the
        // from-string holding 1250 formatted by DateFormats.numberFormat. A package missing from
        // the base prices counts as 0.
        flightsCount.toString() +
                " " +
                resources.getQuantityString(R.plurals.flights, flightsCount) +
                " " +
                resources.getString(
                    R.string.common_from_text,
                    DateFormats.numberFormat().format(
                        minTotalPrice(packagesBasePrices, minFuelChargeByTours)
                    )
                )
    }
}

// Cheapest base price plus fuel charge over all tours; 0 when there are none.
private fun minTotalPrice(
    packagesBasePrices: Map<String, Int>,
    minFuelChargeByTours: Map<String, Int>
): Int =
    minFuelChargeByTours.minOfOrNull { (packageId, fuelCharge) -> (packagesBasePrices[packageId] ?: 0) + fuelCharge } ?: 0

/**
 * Generic card used by all twelve categories: a header with the title and a reset action, then one
 * checkable row per item. T is the category's key type, which is passed back through
 * onCheckedChange together with the new checked state.
 */
@Composable
fun <T> FilterFlightCard(
    title: String,
    canReset: Boolean,
    items: List<FilterItem<T>>,
    onCheckedChange: (T, Boolean) -> Unit,
    onClickReset: () -> Unit,
    modifier: Modifier = Modifier
) {
    // An empty option list hides the whole card, header included, so categories with no options
    // take no space.
    if (items.isEmpty()) return
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = Color.White)
    ) {
        // The caller decides canReset; each category passes whether its local map has any entries.
        FilterHeader(
            title = title,
            onClickReset = onClickReset,
            canReset = canReset
        )
        items.forEachIndexed { index, item ->
            FilterSimpleItem(
                filter = item,
                onCheckedChange = { value, checked -> onCheckedChange(value, checked) }
            )
            // Dividers go only between rows. With 3 items, one follows index 0 and one follows
            // index 1, and none follows the last.
            if (items.size > 1 && index < items.size - 1) {
                Divider()
            }
        }
    }
}

@Composable
@Preview(
    showBackground = true
)
/**
 * Preview that feeds fake flights and package info through fixed flows with no-op callbacks, so
 * toggling an option only changes the local maps.
 */
fun FlightFiltersReadyPreview() {
    val packageFlightsDto = FakePackageFlightFactory.createPackageFlights()
    val packagesInfoDto = FakePackageFlights.createPackagesInfo()
    LevelTravelTheme {
        FlightFiltersReady(
            isLoadingFlow = MutableStateFlow(false),
            packagesInfoFlow = MutableStateFlow(packagesInfoDto),
            flightsFlow = MutableStateFlow(packageFlightsDto),
            onChangeFilter = {},
            onClickBack = {},
            onClickSubmit = {},
            onClickReset = {}
        )
    }
}
