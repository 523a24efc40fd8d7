/*
 * Plain values for a placeholder: optional start and end dates, a night count that defaults to 7
 * and adjacent tours, which default to an empty list.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.view_model

import java.util.Date
import level.travel.model.dto.HotelAdjacentTourDto

class MelroNixPlaceholder(
    val startDate: Date? = null,
    val endDate: Date? = null,
    val nights: Int = 7,
    val adjacentTours: List<HotelAdjacentTourDto> = emptyList()
)
