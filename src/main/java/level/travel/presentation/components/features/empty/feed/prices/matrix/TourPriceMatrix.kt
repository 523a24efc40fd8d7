/*
 * Shows the tour price matrix for the current chart state, fading between states: an error draws a
 * skeleton placeholder, content draws the matrix with the primary-price flag and callbacks, and
 * loading draws nothing.
 */
package level.travel.presentation.components.features.empty.feed.prices.matrix

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import level.travel.presentation.components.features.empty.feed.TourPriceMatrixCallbacks
import level.travel.presentation.components.features.empty.feed.prices.TourPriceChartState2
import level.travel.presentation.components.features.skeleton.SkeletonTourOtherPricesMatrix

@Composable
internal fun TourPriceMatrix(
    state: TourPriceChartState2,
    hidePrimaryPrice: Boolean,
    callbacks: TourPriceMatrixCallbacks,
    modifier: Modifier = Modifier
) {
    // The lambda gets the state being drawn, which during a fade may be the outgoing one, so
    // branches read uiState rather than state.
    Crossfade(
        targetState = state,
    ) { uiState ->
        when (uiState) {
            is TourPriceChartState2.Error -> {
                // An error gets a placeholder instead of a message.
                SkeletonTourOtherPricesMatrix(
                    modifier = modifier,
                )
            }

            is TourPriceChartState2.Content -> {
                // uiState is smart-cast to Content here.
                TourPriceMatrixContent(
                    state = uiState,
                    hidePrimaryPrice = hidePrimaryPrice,
                    callbacks = callbacks,
                    modifier = modifier,
                )
            }

            is TourPriceChartState2.Loading -> {}
        }
    }
}
