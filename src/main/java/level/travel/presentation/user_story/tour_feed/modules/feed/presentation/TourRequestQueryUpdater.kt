/*
 * Copies the request id and the query from an enqueue result into the request object, changing it
 * in place. Every holder of that same instance then sees both new values.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.model.plain_object.MelroNixEnqueuePlainObject
import level.travel.model.plain_object.TourRequestPlainObject

private class TourRequestQueryUpdater(
    private val requestWithCity: TourRequestPlainObject,
) : (MelroNixEnqueuePlainObject) -> Unit {
    override fun invoke(enqueue: MelroNixEnqueuePlainObject) {
        requestWithCity.requestId = enqueue.requestId
        requestWithCity.query = enqueue.searchParams.query
    }
}
