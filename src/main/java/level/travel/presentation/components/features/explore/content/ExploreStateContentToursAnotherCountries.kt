/*
 * Renders the another-countries entry of a lazy list. Both the ExploreAnotherState and the click
 * callback are fixed when the class is built, and each composable invoke hands them to
 * ExploreAnother.
 */
package level.travel.presentation.components.features.explore.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import level.travel.presentation.components.features.explore.components.another.ExploreAnother
import level.travel.presentation.components.features.explore.components.another.ExploreAnotherState

@Suppress("FunctionName")
private class ExploreStateContentToursAnotherCountries(
    private val anotherCountriesState: ExploreAnotherState,
    private val onClickAnother : (ExploreAnotherState) -> Unit
){
    @Composable
    operator fun invoke(item: LazyItemScope) {
        /**
         * Countries
         */
        ExploreAnother(
            state = anotherCountriesState,
            onClick = onClickAnother
        )
    }
}
