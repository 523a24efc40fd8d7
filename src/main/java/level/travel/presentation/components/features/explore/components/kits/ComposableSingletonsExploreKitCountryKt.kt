package level.travel.presentation.components.features.explore.components.kits

import androidx.compose.runtime.Composable
import level.travel.business_logic.factory.fake.FakeExploreLinkFactory

/**
 * Singletons for [ExploreKitCountry] with fake data
 */
@Suppress("EmptyFunctionBlock")
object ComposableSingletonsExploreKitCountryKt {

    //region LAMBDAS

    @JvmField
    val lambda1: @Composable () -> Unit = {
        ExploreKitCountry(
            ExploreCountryKit(FakeExploreLinkFactory.createExploreLinkCountry()),
            { _, _ -> }
        )
    }
    //endregion
}
