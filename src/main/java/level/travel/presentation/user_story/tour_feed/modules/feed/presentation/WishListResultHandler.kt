/*
 * Receives the loaded wish lists and calls the presenter's applyTourRequestResult with them,
 * together with the request object captured when the handler was built.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.model.dto.wish_list.WishListDto
import level.travel.model.plain_object.TourRequestPlainObject

private class WishListResultHandler(
    private val presenter: MelroNixPresenter,
    private val requestWithCity: TourRequestPlainObject,
) : (List<WishListDto>) -> Unit {
    override fun invoke(wishLists: List<WishListDto>) = presenter.run {
        applyTourRequestResult(wishLists, requestWithCity)
    }
}
