/*
 * Calls the presenter makes back into the fragment: open compact search, toggle the background
 * video and bind coupon state.
 */
package level.travel.presentation.user_story.search_tour.modules.search.view

import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.user_story.search_tour.modules.search.view_model.CouponViewModel

interface SearchTourView {
    fun openCompactSearch(tourRequest: TourRequestPlainObject)
    fun setVideoPlaying(playing: Boolean)
    fun setupWithViewModel(viewModel: CouponViewModel)
}
