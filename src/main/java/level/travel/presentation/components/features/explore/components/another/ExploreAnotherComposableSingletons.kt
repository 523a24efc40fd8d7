/*
 * Holds one stored composable lambda that renders ExploreAnother with a factory-made country state
 * and a no-op click callback.
 */
package level.travel.presentation.components.features.explore.components.another

import androidx.compose.runtime.Composable
import explore.factory.ExploreAnotherStatesFactory

internal object ExploreAnotherComposableSingletons {
    @JvmStatic
    val exploreAnotherPreview: @Composable () -> Unit =
        @Composable {
            ExploreAnother(
                state = ExploreAnotherStatesFactory.createCountryState(),
                onClick = {},
            )
        }
}
