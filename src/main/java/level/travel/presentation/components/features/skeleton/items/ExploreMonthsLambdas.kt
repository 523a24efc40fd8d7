/*
 * Keeps one composable lambda, stored once in an object, that renders SkeletonExploreMonths.
 */
package level.travel.presentation.components.features.skeleton.items

import androidx.compose.runtime.Composable

/**
 * Lambda-объекты для скелетона месяцев.
 */
internal object ExploreMonthsLambdas {
    val exploreMonthsLambda: @Composable () -> Unit = {
        SkeletonExploreMonths()
    }
}
