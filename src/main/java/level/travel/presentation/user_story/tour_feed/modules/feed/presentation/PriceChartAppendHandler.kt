/*
 * Adds a newly loaded price chart after the entries of a given chart content state. It then logs
 * an analytics event built from the presenter's current tour query.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.business_logic.extensions.plus
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.model.dto.TourPriceChartDto
import level.travel.presentation.components.features.empty.feed.prices.TourPriceChartState

private class PriceChartAppendHandler(
    private val chartState: TourPriceChartState.Content,
    private val presenter: MelroNixPresenter
) : (
    TourPriceChartDto
) -> Unit {
    override operator fun invoke(
        chart: TourPriceChartDto
    ) {
        // Reassigning entries mutates the shared chartState, and the new chart goes after the
        // existing entries.
        chartState.entries = chartState.entries + chart
        presenter.analytics.logEvents(
            AnalyticsEventFactory.trackPriceChartAdditionally(
                query = presenter.state.tourRequest.query
            )
        )
    }
}
