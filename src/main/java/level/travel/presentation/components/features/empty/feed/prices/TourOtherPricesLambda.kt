/*
 * Provides a composable lambda that renders TourOtherPrices with fixed data from
 * FakeTourPriceFactory. Both the matrix and the chart start as Content for the same initial date
 * and package search type. The section starts visible, with the matrix both prioritized and
 * selected.
 */
package level.travel.presentation.components.features.empty.feed.prices

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import level.travel.business_logic.factory.fake.FakeTourPriceFactory
import level.travel.model.enums.SearchType
import level.travel.model.enums.MelroNixPriceComponent
import level.travel.presentation.components.features.empty.feed.TourPriceChartCallbacks
import level.travel.presentation.components.features.empty.feed.TourPriceMatrixCallbacks

/**
 * Each field is wrapped in its own mutableStateOf, so the state object has the same shape as in
 * live use. The matrix and chart callbacks are empty, so clicks, scrolls and page loads do
 * nothing.
 */
val tourOtherPricesLambda: @Composable () -> Unit = {
    TourOtherPrices(
        state = TourOtherPricesState(
            matrixState = mutableStateOf(
                TourPriceChartState2.Content(
                    FakeTourPriceFactory.createPriceMatrix(),
                    FakeTourPriceFactory.initialDate(),
                    7,
                    SearchType.PACKAGE
                )
            ),
            chartState = mutableStateOf(
                TourPriceChartState.Content(
                    FakeTourPriceFactory.createPriceChart(),
                    FakeTourPriceFactory.initialDate(),
                    SearchType.PACKAGE
                )
            ),
            isVisible = mutableStateOf(true),
            prioritizedComponent = mutableStateOf(MelroNixPriceComponent.MATRIX),
            selectedComponent = mutableStateOf(MelroNixPriceComponent.MATRIX),
            hideMatrixPrimaryPrice = mutableStateOf(false)
        ),
        matrixCallbacks = TourPriceMatrixCallbacks(
            onClickEntry = { _, _ -> },
            onLoadPreviousEntries = {},
            onLoadNextEntries = {}
        ),
        chartCallbacks = TourPriceChartCallbacks(
            onClickEntry = {},
            onScroll = { _, _ -> },
            onLoadNextEntries = {},
            onLoadPreviousEntries = {}
        )
    )
}
