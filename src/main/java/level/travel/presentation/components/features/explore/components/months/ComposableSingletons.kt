/*
 * Holds one composable lambda that shows ExploreMonths with months from
 * ExploreMonthsFactory.createMonths() and an empty callback.
 */
package level.travel.presentation.components.features.explore.components.months

import androidx.compose.runtime.Composable
import explore.factory.ExploreMonthsFactory

object ComposableSingletons {
    val exploreMonthsLambda: @Composable () -> Unit = {
        ExploreMonths(ExploreMonthsFactory.createMonths(), {})
    }
}
