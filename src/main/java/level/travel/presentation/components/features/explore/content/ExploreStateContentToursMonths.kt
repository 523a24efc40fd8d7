/*
 * Renders the months section as one lazy-list entry and adapts ExploreMonths' per-item click into
 * the shared (ExploreSectionType, String) link callback.
 */
package level.travel.presentation.components.features.explore.content

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import level.travel.model.enums.explore.ExploreSectionType
import level.travel.presentation.components.features.explore.components.months.ExploreMonths
import level.travel.presentation.components.features.explore.components.months.ExploreMonthsState

@Suppress("FunctionName")
private class ExploreStateContentToursMonths(
    private val monthsState : ExploreMonthsState,
    private val onClickLink : (ExploreSectionType, String) -> Unit
){
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Each click is tagged with ExploreSectionType.MONTH, and only the clicked value's link is
        // forwarded, so onClickLink can tell month links apart from links of other sections. The
        // 4.dp bottom padding is applied before fillMaxWidth.
        ExploreMonths(
            state = monthsState,
            onClick = { onClickLink.invoke(ExploreSectionType.MONTH, it.link) },
            modifier = Modifier.padding(bottom = 4.dp).fillMaxWidth()
        )
    }
}
