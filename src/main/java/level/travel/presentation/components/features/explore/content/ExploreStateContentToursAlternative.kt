/*
 * Wraps the nearest-departure block as a row that is called like a function. The state and the
 * click callback are captured when the row is built, and they are handed to ExploreAlternative
 * each time the row is invoked.
 */
package level.travel.presentation.components.features.explore.content

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import level.travel.model.enums.explore.ExploreSectionType
import level.travel.presentation.components.features.explore.components.alternative.ExploreAlternative
import level.travel.presentation.components.features.explore.components.alternative.NearestDepartureState

/**
 * Nearest-departure row.
 */
@Suppress("FunctionName")
private class ExploreStateContentToursAlternative(
    private val alternativeState : NearestDepartureState,
    private val onClickLink : (ExploreSectionType, String) -> Unit
){
    /**
     * The LazyItemScope argument is not read, and the block always fills the available width.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Unlike the months row, no section type is fixed here. ExploreAlternative supplies both
        // arguments of onClickLink.
        ExploreAlternative(
            state = alternativeState,
            onClickLink = onClickLink,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
