/*
 * Suspending wrapper that asks the presenter for the price chart at a date and index, and returns
 * null when the presenter returns null.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.model.dto.TourPriceChartDto
import org.joda.time.LocalDate

private class PriceChartLoader(
    private val presenter: MelroNixPresenter
) {
    suspend operator fun invoke(
        date: LocalDate,
        index: Int
    ): TourPriceChartDto? {
        return presenter.fetchPriceChart(
            date = date,
            index = index
        )
    }
}
