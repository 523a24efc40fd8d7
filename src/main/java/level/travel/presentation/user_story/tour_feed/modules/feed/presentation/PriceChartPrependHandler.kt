/*
 * Puts a newly loaded price chart in front of the entries of a given chart content state. It then
 * logs the same additional-chart analytics event with the presenter's tour query.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.business_logic.extensions.plus
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.model.dto.TourPriceChartDto
import level.travel.presentation.components.features.empty.feed.prices.TourPriceChartState

private class PriceChartPrependHandler(
    private val chartState: TourPriceChartState.Content,
    private val presenter: MelroNixPresenter
) : (
    TourPriceChartDto
) -> Unit {
    override operator fun invoke(
        chart: TourPriceChartDto
    ) {
        // The chart is the left operand, so it lands before the existing entries.
        chartState.entries = chart + chartState.entries
        presenter.analytics.logEvents(
            AnalyticsEventFactory.trackPriceChartAdditionally(
                query = presenter.state.tourRequest.query
            )
        )
    }
}
