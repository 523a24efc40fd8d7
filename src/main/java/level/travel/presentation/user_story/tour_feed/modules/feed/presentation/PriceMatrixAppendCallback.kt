/*
 * Extends a chart's existing price matrix with newly received matrix data placed after it. It then
 * logs one analytics event built from the presenter's current tour query.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.business_logic.extensions.plus
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.model.dto.TourPriceMatrixDto
import level.travel.presentation.components.features.empty.feed.prices.TourPriceChartState2

private class PriceMatrixAppendCallback(
    private val matrixState: TourPriceChartState2.Content,
    private val presenter: MelroNixPresenter,
) : (TourPriceMatrixDto) -> Unit {
    override operator fun invoke(original: TourPriceMatrixDto) {
        // The received matrix is the right operand of plus, so it follows the existing data; the
        // prepend callback swaps the operands. The sum replaces the field.
        matrixState.priceMatrix = matrixState.priceMatrix + original
        presenter.analytics.logEvents(
            *arrayOf(
                AnalyticsEventFactory.trackMatrixAdditionally(
                    query = presenter.state.tourRequest.query,
                ),
            ),
        )
    }
}
