/*
 * Three-way UI state for the departure list: loading, a failure carrying its Throwable, or the
 * loaded departures.
 */
package level.travel.presentation.components.features.search.departure

import level.travel.model.dto.search.ClientDepartureDto

sealed class DepartureState {
    object Loading : DepartureState()

    class Error(val error: Throwable) : DepartureState()

    class Success(val departures: List<ClientDepartureDto>) : DepartureState()
}
