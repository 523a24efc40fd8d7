/*
 * Builds a section with a RatingsItem header and one RatingItem per category, its score divided by
 * 10 (85 becomes 8.5).
 */
package hoteldetails

import app.ui.list.ContentState
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model.HotelRatingViewModel

class HotelDetailsRatingsGroup(viewModel: HotelRatingViewModel) : ContentState(
    RatingsItem(
        viewModel.score,
        viewModel.scoreDescription,
        viewModel.text
    ),
    viewModel.categories.map { RatingItem(it.categoryName, it.score / 10F) }
)
