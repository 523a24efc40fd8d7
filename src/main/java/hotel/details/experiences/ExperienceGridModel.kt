package hotel.details.experiences

import app.ui.list.CardItems
import hotel.details.HotelExperienceItem
import level.travel.R
import level.travel.model.dto.HotelExperienceDto
import level.travel.presentation.ResourceProvider

/**
 * The carousel of a hotel's guest experiences (item_hotel_details_experiences): one card per
 * experience, whose button opens it through onExperienceClick.
 */
class ExperienceGridModel(
    resources: ResourceProvider,
    experiences: List<HotelExperienceDto>,
    showTitle: Boolean,
    showEmptyMessage: Boolean,
    hotelName: String,
    onExperienceClick: (HotelExperienceDto) -> Unit
) {
    val cardItems = CardItems().apply {
        addAll(experiences.map { HotelExperienceItem(it, onExperienceClick) })
    }

    val title: String? = if (showTitle) resources.getString(R.string.hotel_experiences_title, hotelName) else null

    val emptyMessage: String? =
        if (showEmptyMessage && experiences.isEmpty()) resources.getString(R.string.hotel_experiences_empty) else null

    /** The section has no background of its own. */
    val emptyIconRes: Int = 0
}
