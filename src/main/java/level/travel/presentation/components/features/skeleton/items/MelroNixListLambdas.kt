package level.travel.presentation.components.features.skeleton.items

import androidx.compose.runtime.Composable

/**
 * Lambda-объекты для скелетона списка туров.
 */
internal object MelroNixListLambdas {
    /**
     * count is fixed at 4; callers cannot change it through this lambda.
     */
    val melroNixListLambda: @Composable () -> Unit = {
        SkeletonMelroNixList(count = 4)
    }
}
