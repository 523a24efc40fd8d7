package level.travel.presentation.components.features.explore.components.kits

import androidx.compose.runtime.Composable
import explore.factory.ExploreKitsFactory

/**
 * Singletons for [ExploreKits] with fake data
 */
@Suppress("EmptyFunctionBlock")
object ComposableSingletonsExploreKitsKt {

    //region LAMBDAS

    @JvmField
    val lambda1: @Composable () -> Unit = {
        ExploreKits(
            ExploreKitsFactory.createKits(),
            { _, _ -> }
        )
    }
    //endregion
}
