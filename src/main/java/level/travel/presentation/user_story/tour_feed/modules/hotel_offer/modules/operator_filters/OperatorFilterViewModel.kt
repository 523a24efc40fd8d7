/*
 * Keeps the editable list of operator filters for a hotel offer and turns events into screen
 * states, an apply effect and back navigation. InitEvent sorts the incoming filters by cheapest
 * offer, wraps each in a Compose MutableState, and stores the list and the final flag in
 * SavedStateHandle through two property delegates. Later events read those two values back from
 * there. Toggles change the shared MutableState objects in place, so the published LoadedState
 * shows them without a new state. FiltersChangedEvent rebuilds the list but keeps earlier
 * selections by operator id, and ApplyEvent sends the current values and then navigates back.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_offer.modules.operator_filters

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import level.travel.model.dto.filter.OfferOperatorFilterDto
import level.travel.presentation.components.view_model.BaseViewModel
import hotel.offers.routing.Router

internal class OperatorFilterViewModel(
    private val router: Router,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel<OperatorFilterEvent, OperatorFilterState, OperatorFilterEffect>() {

    /**
     * Stored under the key "operatorFilters" because the delegate gets a null key; reads give null
     * until the first write.
     */
    private var operatorFilters by OperatorFiltersDelegate<List<MutableState<OfferOperatorFilterDto>>?>(
        null,
        savedStateHandle
    )

    /**
     * Stored under the key "isFinal"; stays null until InitEvent or FinalChangedEvent sets it.
     */
    private var isFinal by IsFinalDelegate<Boolean?>(
        null,
        savedStateHandle
    )

    // Operators without offers go to the end of the list
    private class MinPriceComparator :
        Comparator<OfferOperatorFilterDto> {
        override fun compare(a: OfferOperatorFilterDto, b: OfferOperatorFilterDto): Int {
            // For example, an operator with minPrice 100 but no offers sorts after one priced 5000
            // with two offers; operators without offers keep their input order, since sortedWith
            // is stable.
            val minA = if (a.offersCount > 0) a.minPrice else Int.MAX_VALUE
            val minB = if (b.offersCount > 0) b.minPrice else Int.MAX_VALUE

            return compareValues(minA, minB)
        }
    }

    private class OperatorFiltersDelegate<T>(
        private val key: String?,
        private val savedStateHandle: SavedStateHandle
    ) : ReadWriteProperty<Any, T> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            // Returns null when nothing has been written under the key yet.
            return savedStateHandle.get<T>(key ?: property.name) as T
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            savedStateHandle[key ?: property.name] = value
        }
    }

    private class IsFinalDelegate<T>(
        private val key: String?,
        private val savedStateHandle: SavedStateHandle
    ) : ReadWriteProperty<Any, T> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            return savedStateHandle.get<T>(key ?: property.name) as T
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            savedStateHandle[key ?: property.name] = value
        }
    }

    override fun createInitialState(): OperatorFilterState {
        return OperatorFilterState.IdleState
    }

    override fun handleEvent(event: OperatorFilterEvent) {
        when (event) {
            is OperatorFilterEvent.InitEvent -> initialize(
                event.filters,
                event.isFinal
            )
            is OperatorFilterEvent.FiltersChangedEvent -> onFiltersChanged(event.filters)
            is OperatorFilterEvent.FinalChangedEvent -> onFinalChanged(event.isFinal)
            is OperatorFilterEvent.ToggleEvent -> toggleFilter(event.index)
            is OperatorFilterEvent.ApplyEvent -> applyFilters()
            is OperatorFilterEvent.CloseEvent -> close()
            is OperatorFilterEvent.RestoreEvent -> restore()
        }
    }

    /**
     * A null selection keeps the incoming filters as they are.
     */
    private fun mergeSelection(
        filters: List<MutableState<OfferOperatorFilterDto>>,
        selection: List<MutableState<OfferOperatorFilterDto>>?
    ): List<MutableState<OfferOperatorFilterDto>> {
        // Happens when no list has been stored yet, so there are no earlier selections to carry
        // over.
        if (selection == null) {
            return filters
        }

        filters.forEach { filter ->
            val id = filter.value.operatorId
            // Matches by operatorId. The first match wins. A filter with no match keeps its
            // incoming isSelected.
            val item = selection.find { it.value.operatorId == id }

            if (item != null) {
                filter.value = filter.value.copy(isSelected = item.value.isSelected)
            }
        }

        return filters
    }

    private fun applyFilters() {
        operatorFilters?.let { filters ->
            setEffect {
                val finalFilters = filters.map {
                    it.value
                }

                OperatorFilterEffect.ApplyFiltersEffect(finalFilters)
            }

            // Only runs when filters exist, so the effect is always set before the router goes
            // back.
            close()
        }
    }

    private fun close() {
        router.back()
    }

    private fun toggleFilter(index: Int) {
        val filters = operatorFilters ?: return
        // Throws IndexOutOfBoundsException if the index is outside the list.
        val filter = filters[index]
        filter.value = filter.value.copy(isSelected = !filter.value.isSelected)
    }

    private fun onFiltersChanged(filters: List<OfferOperatorFilterDto>) {
        val isFinal = this.isFinal
        // Ignored until a flag has been stored, so updates that arrive before setup are dropped.
        if (isFinal != null) {
            val newFiltersList = mergeSelection(
                toStates(filters),
                operatorFilters
            )
            // Replaces the stored list with fresh states, so rows of the old LoadedState no longer
            // change.
            operatorFilters = newFiltersList

            updateState {
                OperatorFilterState.LoadedState(
                    filters = newFiltersList,
                    isFinal = isFinal
                )
            }
        }
    }

    private fun toStates(filters: List<OfferOperatorFilterDto>): List<MutableState<OfferOperatorFilterDto>> =
        filters.sortedWith(MinPriceComparator()).map { mutableStateOf(it) }

    private fun initialize(filters: List<OfferOperatorFilterDto>, isFinal: Boolean) {
        // Must be set before any FiltersChangedEvent, which does nothing while this flag is null.
        this.isFinal = isFinal

        val filtersList = toStates(filters)
        operatorFilters = filtersList

        updateState {
            OperatorFilterState.LoadedState(
                filters = filtersList,
                isFinal = isFinal
            )
        }
    }

    private fun onFinalChanged(isFinal: Boolean) {
        this.isFinal = isFinal
        // Stores the flag even without filters, but publishes a state only when a list exists.
        val filters = operatorFilters ?: return

        updateState {
            OperatorFilterState.LoadedState(
                filters = filters,
                isFinal = isFinal
            )
        }
    }

    private fun restore() {
        val filter = operatorFilters ?: return
        val isFinal = this.isFinal ?: return

        updateState {
            OperatorFilterState.LoadedState(filters = filter, isFinal = isFinal)
        }
    }
}
