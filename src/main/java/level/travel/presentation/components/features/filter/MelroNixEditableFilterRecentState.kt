/*
 * Holds the editable state for a list of filter toggles. Each toggle's name maps to an observable
 * enabled flag, and a separate observable flag records whether the list is expanded.
 */
package level.travel.presentation.components.features.filter

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.collections.immutable.ImmutableList
import level.travel.presentation.components.features.core.filter.FilterToggle

class MelroNixEditableFilterRecentState(val filters: ImmutableList<FilterToggle>) {

    val enabledFilters: SnapshotStateMap<String, Boolean> = mutableStateMapOf()

    init {
        // Every filter starts enabled. Filters that share a name collapse into one map entry, and
        // the last one wins.
        enabledFilters.putAll(
            filters.associate {
                it.name to true
            }
        )
    }

    val expanded: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Equality and hash look only at `filters`. Two instances with the same list are equal even
     * when their enabled map or expanded flag differ.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is MelroNixEditableFilterRecentState) return false

        if(filters != other.filters) return false

        return true
    }

    override fun hashCode(): Int {
        return filters.hashCode()
    }

    override fun toString(): String {
        return "MelroNixEditableFilterRecentState(filters=$filters)"
    }
}
