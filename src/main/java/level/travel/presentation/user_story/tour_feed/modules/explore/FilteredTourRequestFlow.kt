/*
 * Wraps a source flow of tour requests so that every collection sends values through
 * CompactSearchFilterCollector. That collector passes a value on only while the model reports a
 * network connection.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import level.travel.model.plain_object.TourRequestPlainObject

class FilteredTourRequestFlow(
    private val source: Flow<TourRequestPlainObject>,
    private val model: ExploreViewModel,
) : Flow<TourRequestPlainObject> {
    override suspend fun collect(collector: FlowCollector<TourRequestPlainObject>) {
        // Each call starts a new collection of source and suspends until that collection ends.
        source.collect(CompactSearchFilterCollector(collector, model))
    }
}
