/*
 * Gets price matrices from the presenter through suspending calls: invoke passes date and index to
 * fetchPriceMatrix, and load goes through loadPriceMatrix.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.model.dto.TourPriceMatrixDto
import org.joda.time.LocalDate

private class PriceMatrixLoader(
    private val presenter: MelroNixPresenter
) {
    suspend operator fun invoke(
        date: LocalDate,
        index: Int
    ): TourPriceMatrixDto? {
        return presenter.fetchPriceMatrix(
            date = date,
            index = index
        )
    }

    /**
     * nights is passed as defaultNight; a non-null result is wrapped in a TourPriceMatrixDto, and
     * a null result stays null.
     */
    suspend fun load(
        originDate: LocalDate,
        nights: Int,
    ): TourPriceMatrixDto? = presenter.loadPriceMatrix(originDate = originDate, defaultNight = nights)
        ?.let(::TourPriceMatrixDto)
}
