package level.travel.presentation.components.features.skeleton.items

import androidx.compose.runtime.Composable

/**
 * Lambda-объекты для скелетона элемента ленты туров.
 */
internal object MelroNixItemLambdas {
    /**
     * The argument is fixed at true; callers cannot change it through this lambda.
     */
    val melroNixItemLambda: @Composable () -> Unit = {
        SkeletonMelroNixItem(true)
    }
}
