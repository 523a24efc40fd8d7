/*
 * Waits half a second, then opens the explore screen for the request's destination metaregion
 * link. After that, it loads the feed through the presenter using that same request.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import kotlinx.coroutines.delay
import level.travel.model.plain_object.TourRequestPlainObject

private class CompactSearchSubmit(
    private val presenter: MelroNixPresenter,
    private val tourRequest: TourRequestPlainObject,
) {
    suspend operator fun invoke() {
        delay(timeMillis = 500L)
        // The double-bang throws NullPointerException when the request has no destination link, so
        // neither presenter call runs in that case.
        val destinationLink = tourRequest.destinationMetaregionLink!!
        presenter.hostRouter.openExplore(link = destinationLink)
        presenter.loadMelroNixRequest(feedRequest = tourRequest)
    }
}
