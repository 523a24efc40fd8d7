/*
 * Holds composable lambdas as values inside an object, so each lambda is built once and the same
 * instance is reused rather than created again on each recomposition. The two skeleton
 * placeholders are LazyItemScope item bodies that both draw the same skeleton chart. The preview
 * builds a content state from fake prices, a fake date and the package search type, and wires
 * every callback to a no-op so it renders without real data or handlers.
 */
package level.travel.presentation.components.features.empty.feed.prices.chart

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import level.travel.business_logic.factory.fake.FakeTourPriceFactory
import level.travel.model.enums.SearchType
import level.travel.presentation.components.features.empty.feed.TourPriceChartCallbacks
import level.travel.presentation.components.features.empty.feed.prices.TourPriceChartState
import level.travel.presentation.components.features.skeleton.SkeletonTourOtherPricesChart

// Shared composable lambdas used by the price chart content and its preview.
internal object ComposableSingletons {

    internal object TourPriceChartContentKt {

        val skeletonPlaceholder: @Composable LazyItemScope.() -> Unit = {
            SkeletonTourOtherPricesChart()
        }

        /**
         * Same body as skeletonPlaceholder, kept as a separate lambda instance.
         */
        val skeletonPlaceholderAlt: @Composable LazyItemScope.() -> Unit = {
            SkeletonTourOtherPricesChart()
        }

        val contentPreview: @Composable () -> Unit = {
            tourPriceChartContent(
                state = TourPriceChartState.Content(
                    priceMatrixItems = FakeTourPriceFactory.createPriceChart(),
                    date = FakeTourPriceFactory.initialDate2(),
                    type = SearchType.PACKAGE
                ),
                callbacks = TourPriceChartCallbacks(
                    onDateClick = {},
                    onPriceClick = { _, _ -> },
                    onNextCharter = {},
                    onPreviousCharter = {}
                )
            )
        }
    }

}
