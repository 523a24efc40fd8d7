/*
 * Converts a rating score to a tenth of its value, so 87 becomes 8.7, and a null score stays null.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model

import level.travel.model.plain_object.HotelRatingPlainObject

class HotelRatingViewModel(
    hotelRating: HotelRatingPlainObject,
) {
    val score = hotelRating.features.score?.let { it / 10f }
    val scoreDescription = hotelRating.features.scoreDescription
    val text = hotelRating.features.text
    val categories = hotelRating.features.categories
}
