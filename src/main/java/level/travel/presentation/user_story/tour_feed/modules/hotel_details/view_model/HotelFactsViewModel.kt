/*
 * Holds a hotel's fact list as given, which may be null.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model

import level.travel.model.dto.HotelFactDto

class HotelFactsViewModel(
    val facts: List<HotelFactDto>?
)
