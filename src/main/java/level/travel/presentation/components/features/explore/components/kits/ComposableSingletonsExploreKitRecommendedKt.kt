package level.travel.presentation.components.features.explore.components.kits

import androidx.compose.runtime.Composable
import level.travel.business_logic.factory.fake.FakeExploreLinkRecommended

/**
 * Singletons for [ExploreKitRecommended] with fake data
 */
@Suppress("EmptyFunctionBlock")
object ComposableSingletonsExploreKitRecommendedKt {

    //region LAMBDAS

    @JvmField
    val lambda1: @Composable () -> Unit = {
        ExploreKitRecommended(
            ExploreRecommendedKit(
                listOf(
                    FakeExploreLinkRecommended.createSeptemberTurkeyFromMoscow(),
                    FakeExploreLinkRecommended.createThailandFromSamara(),
                    FakeExploreLinkRecommended.createTunisFromArkhangelsk(),
                    FakeExploreLinkRecommended.createSeptemberTurkeyFromVladivostok(),
                )
            ),
            {}
        )
    }
    //endregion
}
