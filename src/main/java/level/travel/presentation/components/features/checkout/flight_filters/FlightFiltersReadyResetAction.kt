/*
 * Clears the shared filter state, sends the host the request built from it, then runs the reset
 * callback.
 */
package level.travel.presentation.components.features.checkout.flight_filters

import androidx.compose.runtime.MutableState
import level.travel.model.dto.package_flights.PackageFlightsRequestDto

/**
 * Сброс фильтров, уведомление хоста о новом запросе и вызов `onClickReset`.
 */
internal class FlightFiltersReadyResetAction(
    private val onChangeFilter: (PackageFlightsRequestDto) -> Unit,
    private val onClickReset: () -> Unit,
    private val filterState: MutableState<FlightFilterState>,
) : () -> Unit {
    override fun invoke() {
        filterState.value.clearAllFilters()
        // Read after clearing, so the request reflects the cleared filters.
        onChangeFilter(filterState.value.toRequestDto())
        onClickReset()
    }
}
