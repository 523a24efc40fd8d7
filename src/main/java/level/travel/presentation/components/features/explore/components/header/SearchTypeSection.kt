/*
 * Shows or hides the search type selector based on a boolean state, and passes the selector's own
 * state and change callback straight through to it.
 */
package level.travel.presentation.components.features.explore.components.header

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import level.travel.model.enums.SearchType
import level.travel.presentation.components.features.explore.components.search_type.ExploreSearchType
import level.travel.presentation.components.features.explore.components.search_type.ExploreSearchTypeState

@Composable
fun ExploreSearchTypeSection(
    visibilityState: State<Boolean>,
    searchTypeState: ExploreSearchTypeState,
    onChangeSearchType: (SearchType) -> Unit
) {
    // The Column gives AnimatedVisibility a column scope, so by default showing and hiding expand
    // and shrink vertically.
    Column {
        AnimatedVisibility(visible = visibilityState.value) {
            // The bottom padding is part of the animated content, so the 4 dp gap collapses along
            // with the selector when it is hidden.
            ExploreSearchType(
                state = searchTypeState,
                onChangeSearchType = onChangeSearchType,
                modifier = Modifier.padding(bottom = 4.dp)
            )
        }
    }
}
