/*
 * Declares what the compact search screen must implement: binding its view model plus three
 * notifications. CompactSearchFragment forwards each notification into parent-shared subjects.
 */
package level.travel.presentation.user_story.tour_feed.modules.compact_search.view

import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModel

interface CompactSearchView {
    fun bindViewModel(viewModel: CompactSearchViewModel)

    fun onTourRequestChanged(tourRequest: TourRequestPlainObject)
    fun onSearchRequested()
    fun onTourRequestUpdated(tourRequest: TourRequestPlainObject)
}
