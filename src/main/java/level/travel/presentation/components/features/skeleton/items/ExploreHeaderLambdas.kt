/*
 * Keeps one composable lambda, stored once in an object, that renders SkeletonExploreHeader.
 */
package level.travel.presentation.components.features.skeleton.items

import androidx.compose.runtime.Composable

/**
 * Lambda-объекты для скелетона заголовка.
 */
internal object ExploreHeaderLambdas {
    val exploreHeaderLambda: @Composable () -> Unit = {
        SkeletonExploreHeader()
    }
}
