/*
 * Pairs a fixed TourOtherPricesState with its matrix and chart callbacks. Both callbacks are
 * lateinit, so reading either before it is assigned throws UninitializedPropertyAccessException.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.view_model

import level.travel.presentation.components.features.empty.feed.TourPriceChartCallbacks
import level.travel.presentation.components.features.empty.feed.TourPriceMatrixCallbacks
import level.travel.presentation.components.features.empty.feed.prices.TourOtherPricesState

class TourOtherPricesCallbacks(val state: TourOtherPricesState) {

    lateinit var matrixCallbacks: TourPriceMatrixCallbacks
    lateinit var chartCallbacks: TourPriceChartCallbacks
}
