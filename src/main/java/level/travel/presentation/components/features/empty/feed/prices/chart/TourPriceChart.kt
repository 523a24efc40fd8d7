/*
 * Picks what to draw from the chart state and crossfades when the state changes.
 */
package level.travel.presentation.components.features.empty.feed.prices.chart

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import level.travel.presentation.components.features.empty.feed.TourPriceChartCallbacks
import level.travel.presentation.components.features.empty.feed.prices.TourPriceChartState
import level.travel.presentation.components.features.skeleton.SkeletonTourOtherPricesChart

@Composable
fun TourPriceChart(
    state: TourPriceChartState,
    callbacks: TourPriceChartCallbacks,
    modifier: Modifier = Modifier
) {
    // The modifier goes to the chosen child, not to the Crossfade itself.
    Crossfade(targetState = state) {
        when (it) {
            is TourPriceChartState.ChartEmpty -> SkeletonTourOtherPricesChart(modifier)
            is TourPriceChartState.Content -> TourPriceChartContent(it, callbacks, modifier)
            else -> Unit
        }
    }
}
