/*
 * Extends a chart's existing price matrix with newly received matrix data placed before it. It
 * then logs one analytics event built from the presenter's current tour query.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.business_logic.extensions.plus
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.model.dto.TourPriceMatrixDto
import level.travel.presentation.components.features.empty.feed.prices.TourPriceChartState2

private class PriceMatrixPrependCallback(
    private val matrixState: TourPriceChartState2.Content,
    private val presenter: MelroNixPresenter,
) : (TourPriceMatrixDto) -> Unit {
    override operator fun invoke(original: TourPriceMatrixDto) {
        // The received matrix is the left operand of plus, so it comes ahead of the existing data;
        // the append callback uses the opposite order. The sum replaces the field.
        matrixState.priceMatrix = original + matrixState.priceMatrix
        presenter.analytics.logEvents(
            *arrayOf(
                AnalyticsEventFactory.trackMatrixAdditionally(
                    query = presenter.state.tourRequest.query,
                ),
            ),
        )
    }
}
