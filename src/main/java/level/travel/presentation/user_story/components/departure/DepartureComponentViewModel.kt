/*
 * Loads departures for a tour request and filters them by the user's search text. A collector
 * started in init watches the query flow in the content state, throttled with throttleLatest. Each
 * query change saves the text and starts a new load. Only one load job runs at a time. The fetched
 * list is kept in memory, so later queries only re-filter it. The tour request and the query are
 * stored in the SavedStateHandle through the delegates declared at the end.
 */
package level.travel.presentation.user_story.components.departure

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import level.travel.TravelLogger
import level.travel.business_logic.extensions.throttleLatest
import level.travel.business_logic.use_case.search.departure.ClientDeparturesUseCase
import level.travel.model.dto.search.ClientDepartureDto
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.view_model.BaseViewModel

class DepartureComponentViewModel(
    savedStateHandle: SavedStateHandle,
    private val fetchClientDepartures: ClientDeparturesUseCase,
) : BaseViewModel<DepartureAction, DepartureContent, DepartureEvent>() {

    /**
     * The getter uses !!, so reading this throws if no tour request was saved under this key.
     */
    private var tourRequest: TourRequestPlainObject by RequiredSavedStateDelegate(
        key = "TOUR_REQUEST",
        savedStateHandle = savedStateHandle,
    )
    /**
     * Written on every throttled query change so the search text is restored with the saved state.
     */
    private var query: String? by SavedStateDelegate(
        key = "INPUT",
        savedStateHandle = savedStateHandle,
    )

    /**
     * Stays null until a fetch succeeds, so a failed fetch is tried again on retry.
     */
    private var departures: List<ClientDepartureDto>? = null

    /**
     * Held so that a newer load can cancel an older one.
     */
    private var loadJob: Job? = null

    init {
        viewModelScope.launch {
            observeQueryChanges(this)
        }
    }

    override fun createInitialState(): DepartureContent {
        return DepartureContent(
            tourRequest = tourRequest,
            query = query ?: "",
        )
    }

    override fun handleEvent(event: DepartureAction) {
        when (event) {
            is DepartureAction.Selected -> applyDeparture(event.departure)
            DepartureAction.Empty -> reloadDepartures()
        }
    }

    private suspend fun observeQueryChanges(scope: CoroutineScope) {
        // collectLatest cancels handling of a query when a newer one arrives, and
        // throttleLatest(timeout = 250) limits how often loads start while the user is typing.
        state
            .state
            .query
            .throttleLatest(timeout = 250)
            .stateIn(scope)
            .collectLatest { query ->
                this@DepartureComponentViewModel.query = query
                launchLoadDepartures(tourRequest, query)
            }
    }

    private fun applyDeparture(departure: ClientDepartureDto) {
        setEffect { DepartureEvent.SelectDeparture(departure) }
    }

    private fun reloadDepartures() {
        // A null saved query becomes "", which matches every departure in filterDepartures.
        launchLoadDepartures(tourRequest, query ?: "")
    }

    private fun launchLoadDepartures(tourRequest: TourRequestPlainObject, query: String) {
        // Cancelling first keeps a slower, older load from overwriting results for a newer query.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val content = state
            content.state.showLoading()
            // Filtering runs after the cache step, so a query change reuses the cached list
            // without fetching again.
            loadDepartures(tourRequest)
                .map { filterDepartures(it, query) }
                .onSuccess {
                    content.state.showDepartures(it)
                }
                .onFailure {
                    // The failure is wrapped with a message before logging, and the original error
                    // is passed on to the view's error state.
                    TravelLogger.recordException(Exception("Failed to load departures", it))
                    content.state.showError(it)
                }
        }
    }

    // Departures are fetched once and then served from the in-memory cache
    private suspend fun loadDepartures(
        tourRequest: TourRequestPlainObject,
    ): Result<List<ClientDepartureDto>> {
        // A cached list is returned even if tourRequest has changed since it was stored.
        departures?.let { return Result.success(it) }
        return fetchClientDepartures
            .fetchClientDepartures(tourRequest = tourRequest)
            .onSuccess { departures = it }
    }

    private fun filterDepartures(
        departures: List<ClientDepartureDto>,
        query: String,
    ): List<ClientDepartureDto> {
        // The match is a case-insensitive substring test on either name, so "mos" matches a nameEn
        // of "Moscow", and an empty query keeps every item.
        return departures.filter {
            it.nameRu.contains(query, ignoreCase = true)
                    || it.nameEn.contains(query, ignoreCase = true)
        }
    }
}

// Reads and writes a nullable value in the SavedStateHandle, keyed by the given key or the property name
private class SavedStateDelegate<T>(
    private val key: String?,
    private val savedStateHandle: SavedStateHandle,
) : ReadWriteProperty<Any, T?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): T? {
        // An explicit key takes priority, and the property name is used only when key is null.
        return savedStateHandle.get<T>(key ?: property.name)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        savedStateHandle[key ?: property.name] = value
    }
}

// Like SavedStateDelegate, but the value must be present in the SavedStateHandle
private class RequiredSavedStateDelegate<T : Any>(
    private val key: String?,
    private val savedStateHandle: SavedStateHandle,
) : ReadWriteProperty<Any, T> {

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // Unlike SavedStateDelegate, a missing value fails here instead of giving null.
        return savedStateHandle.get<T>(key ?: property.name)!!
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        savedStateHandle[key ?: property.name] = value
    }
}
