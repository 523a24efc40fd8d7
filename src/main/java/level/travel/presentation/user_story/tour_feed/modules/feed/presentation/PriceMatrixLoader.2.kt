package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.model.dto.TourPriceMatrixDto
import org.joda.time.LocalDate

private class PriceMatrixLoader(
    private val presenter: MelroNixPresenter,
) {
    /**
     * Passes nights as defaultNight. Returns null when loadPriceMatrix yields null; otherwise
     * wraps the raw result in TourPriceMatrixDto.
     */
    suspend operator fun invoke(
        originDate: LocalDate,
        nights: Int,
    ): TourPriceMatrixDto? = presenter.loadPriceMatrix(originDate = originDate, defaultNight = nights)
        ?.let(::TourPriceMatrixDto)
}
