package level.travel.presentation.components.features.explore.content

import kotlinx.coroutines.flow.MutableStateFlow
import level.travel.model.enums.MelroNixSortType

/**
 * Sort-by click handler. Its type is a plain function, so it can be passed wherever a
 * (MelroNixSortType) -> Unit is expected.
 */
@Suppress("FunctionName")
private class ExploreStateContentToursSortChange(
    private val sortByFlow : MutableStateFlow<MelroNixSortType>,
    private val onClickSortBy : (MelroNixSortType) -> Unit
) : (MelroNixSortType) -> Unit {
    override fun invoke(sortBy: MelroNixSortType) {
        // The flow is updated before the callback runs, so the callback sees the new sort value.
        sortByFlow.value = sortBy
        onClickSortBy.invoke(sortBy)
    }
}
