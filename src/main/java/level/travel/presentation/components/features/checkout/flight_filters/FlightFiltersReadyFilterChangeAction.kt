package level.travel.presentation.components.features.checkout.flight_filters

import androidx.compose.runtime.MutableState
import level.travel.model.dto.package_flights.PackageFlightsRequestDto

/**
 * Уведомляет хост о смене локального фильтра, передавая DTO из текущего
 * состояния [toRequestDto].
 */
internal class FlightFiltersReadyFilterChangeAction(
    private val onChangeFilter: (PackageFlightsRequestDto) -> Unit,
    private val filterState: MutableState<FlightFilterState>,
) : () -> Unit {
    override fun invoke() {
        // The request is rebuilt on every call, so it matches the state at that moment.
        onChangeFilter(filterState.value.toRequestDto())
    }
}
