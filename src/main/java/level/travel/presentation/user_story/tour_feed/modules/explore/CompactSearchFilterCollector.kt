/*
 * Forwards tour requests to a wrapped downstream collector, checking the Explore view model's
 * network listener on each value.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore

import kotlinx.coroutines.flow.FlowCollector
import level.travel.model.plain_object.TourRequestPlainObject

class CompactSearchFilterCollector(
    private val collector: FlowCollector<TourRequestPlainObject>,
    private val model: ExploreViewModel,
) : FlowCollector<TourRequestPlainObject> {
    // Passes a request on only while the network is connected
    override suspend fun emit(value: TourRequestPlainObject) {
        // The check runs for every value, so a request that arrives while offline is dropped, not
        // kept for later.
        val networkState = model.networkListener.state.isConnected()
        if (networkState) collector.emit(value)
    }
}
