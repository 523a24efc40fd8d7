/*
 * Holds the query, loading flag and list state of the departure search as observable flows that
 * the show methods update.
 */
package level.travel.presentation.components.features.search.departure

import kotlinx.coroutines.flow.MutableStateFlow
import level.travel.model.dto.search.ClientDepartureDto

class SearchDepartureViewModel(initialState: DepartureState, initialQuery: String, initialLoading: Boolean) {
    val query: MutableStateFlow<String> = MutableStateFlow(initialQuery)
    val loading: MutableStateFlow<Boolean> = MutableStateFlow(initialLoading)
    val state: MutableStateFlow<DepartureState> = MutableStateFlow(initialState)

    fun showError(error: Throwable) {
        loading.value = false
        state.value = DepartureState.Error(error)
    }

    /**
     * Only raises the flag; the last Success or Error state stays in place until a result arrives.
     */
    fun showLoading() {
        loading.value = true
    }

    fun showDepartures(departures: List<ClientDepartureDto>) {
        state.value = DepartureState.Success(departures)
        loading.value = false
    }
}
