/*
 * Shows the given tooltip on the presenter's view; if the view is null, the ?. call does nothing.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.presentation

import level.travel.presentation.components.features.tooltip.TooltipContent

class HotelDetailsPresenterTooltipHandler(private val presenter: HotelDetailsPresenter) :
    (TooltipContent) -> Unit {

    override fun invoke(tooltip: TooltipContent) {
        presenter.view?.showTooltip(tooltip)
    }
}
