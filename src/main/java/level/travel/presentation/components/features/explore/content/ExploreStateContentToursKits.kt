/*
 * Renders the kits section as one lazy-list entry by passing the stored ExploreKitsState and link
 * callback straight to ExploreKits.
 */
package level.travel.presentation.components.features.explore.content

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import level.travel.model.enums.explore.ExploreSectionType
import level.travel.presentation.components.features.explore.components.kits.ExploreKits
import level.travel.presentation.components.features.explore.components.kits.ExploreKitsState

@Suppress("FunctionName")
private class ExploreStateContentToursKits(
    private val kitState : ExploreKitsState,
    private val onClickLink : (ExploreSectionType, String) -> Unit
){
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // ExploreKits gets a modifier that fills the entry's width and fixes its height at 200.dp.
        // onClickLink keeps its (ExploreSectionType, String) shape, so the caller handles kit
        // links through the same callback type the months entry uses.
        ExploreKits(
            state = kitState,
            onClickLink = onClickLink,
            modifier = Modifier.fillMaxWidth().height(200.dp)
        )
    }
}
