/*
 * Holds the request being searched (primary) and the one being edited (secondary); neither exists
 * until it is assigned.
 */
package level.travel.presentation.user_story.tour_feed.modules.compact_search.presentation

import level.travel.model.plain_object.TourRequestPlainObject

class TourRequestState {

    lateinit var secondaryTourRequest: TourRequestPlainObject
    lateinit var primaryTourRequest: TourRequestPlainObject
}
