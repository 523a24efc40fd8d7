package level.travel.presentation.user_story.tour_feed.modules.search_hotels.presentation

import app.destination.viewmodel.HotelListViewModel
import level.travel.model.dto.DestinationDto

// The hotel list's callbacks as the presenter sets them.

internal fun HotelListViewModel.onHotelSelected(action: (DestinationDto) -> Unit) {
    onHotelSelected = action
}

internal fun HotelListViewModel.onClose(action: () -> Unit) {
    onClose = action
}
