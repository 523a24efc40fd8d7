/*
 * Keeps one composable lambda, stored once in an object, that renders SkeletonSort.
 */
package level.travel.presentation.components.features.skeleton.items

import androidx.compose.runtime.Composable

/**
 * Lambda-объекты для скелетона сортировки.
 */
internal object SortLambdas {
    val sortLambda: @Composable () -> Unit = {
        SkeletonSort()
    }
}
