/*
 * Holds the price section's Compose state: one state for the matrix, one for the chart, and flags
 * for visibility, component choice and the matrix primary price. It derives availability values
 * from the two states.
 */
package level.travel.presentation.components.features.empty.feed.prices

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import level.travel.model.enums.MelroNixPriceComponent

class TourOtherPricesState(
    val matrixState: MutableState<TourPriceChartState2>,
    val chartState: MutableState<TourPriceChartState>,
    val isVisible: MutableState<Boolean>,
    val prioritizedComponent: MutableState<MelroNixPriceComponent?>,
    val selectedComponent: MutableState<MelroNixPriceComponent?>,
    val hideMatrixPrimaryPrice: MutableState<Boolean>
) {
    /**
     * True only when both states are Content, the matrix has at least one non-empty row, and the
     * chart has entries. For example, a matrix made only of empty rows gives false. It recomputes
     * whenever either state is replaced.
     */
    val bothStatesAreAvailable by derivedStateOf {
        val matrixState = matrixState.value
        val chartState = chartState.value

        matrixState is TourPriceChartState2.Content &&
                chartState is TourPriceChartState.Content &&
                matrixState.priceMatrix.any { it.isNotEmpty() } &&
                chartState.entries.isNotEmpty()
    }

    val anyNonErrorState by derivedStateOf {
        matrixState.value !is TourPriceChartState2.Loading ||
                chartState.value !is TourPriceChartState.ChartError
    }
}
