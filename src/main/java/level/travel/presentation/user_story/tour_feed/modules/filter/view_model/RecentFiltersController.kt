/*
 * Keeps the recent filters shown as an editable card. updateRecentFilters stores the dto and
 * publishes a state built from its filter items, or null when there are none. A submit hands the
 * stored dto to onSubmit, and the first unchecking of any filter fires onFirstEdited once. Both
 * callbacks are lateinit and must be assigned before those paths run.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import level.travel.model.dto.tour.MelroNixRecentFiltersDto
import level.travel.presentation.ResourceProvider
import level.travel.presentation.components.features.filter.MelroNixEditableFilterRecentState
import level.travel.presentation.user_story.tour_feed.modules.filter.extensions.toFilterItems
import kotlinx.collections.immutable.toImmutableList

class RecentFiltersController(
    private val resources: ResourceProvider
) {

    /**
     * Must be assigned before submitRecentFilters runs while a dto is stored.
     */
    lateinit var onSubmit: (MelroNixRecentFiltersDto) -> Unit
    lateinit var onFirstEdited: () -> Unit

    private var recentFilters: MelroNixRecentFiltersDto? = null
    private val _filters = MutableStateFlow<MelroNixEditableFilterRecentState?>(null)
    val filters: StateFlow<MelroNixEditableFilterRecentState?> = _filters

    /**
     * Cleared on the first uncheck and never set back, so onFirstEdited fires at most once per
     * controller.
     */
    private var firstEditPending = true

    fun hasFilters(): Boolean = _filters.value != null

    /** The recent filters as the editable card shows them. */
    val filters2: StateFlow<MelroNixEditableFilterRecentState?> get() = filters

    fun onClickSubmit() = submitRecentFilters()

    fun onFilterCheckedChange(name: String, checked: Boolean) = onFilterChanged(name, checked)

    fun submitRecentFilters() {
        recentFilters?.let(onSubmit::invoke)
    }

    fun onFilterChanged(name: String, selected: Boolean) {
        // Checking a box does not count as the first edit. For example, a check followed by an
        // uncheck fires the callback only on the uncheck.
        if (firstEditPending && !selected) {
            firstEditPending = false
            onFirstEdited.invoke()
        }
    }

    /**
     * A null dto, a null filter list, or a list that maps to no items each clear both the stored
     * dto and the published state, so a later submit does nothing.
     */
    fun updateRecentFilters(dto: MelroNixRecentFiltersDto?) {
        recentFilters = dto
        if (dto == null) {
            clearFilters()
            return
        }
        val items = dto.response.filters?.toFilterItems(
            resources = resources,
            tourFilter = dto.filters,
            showDisabled = true
        )
        if (items.isNullOrEmpty()) {
            clearFilters()
            return
        }
        _filters.value = MelroNixEditableFilterRecentState(items.toImmutableList())
    }

    private fun clearFilters() {
        recentFilters = null
        _filters.value = null
    }
}
