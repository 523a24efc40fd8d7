package options

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Options of the explore results: the number of applied filters, shown on the filter button.
 */
class ExploreOptions(filtersCount: Int) {
    val filtersCount = MutableStateFlow(filtersCount)
}
