package level.travel.presentation.user_story.tour_feed.modules.hotel_offer.presentation

import level.travel.model.dto.HotelDto
import level.travel.model.dto.HotelTourDto
import level.travel.model.dto.TorlaVelDto
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.SearchSubjectsViewModel
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view_model.NorreNoViewModel

public interface NorreNoView {
    /**
     * The tour, the filter, the hotel and the selected room may each be null, as the fragment's
     * arguments may lack them; HotelOfferState holds them as nullable too.
     */
    fun showOffers(viewModel: NorreNoViewModel,
                   request: TourRequestPlainObject,
                   hotelTour: HotelTourDto?,
                   filteredHotelTourDto: TorlaVelDto?,
                   position: Int,
                   searchText: String,
                   hotelDto: HotelDto?,
                   selectedRoomOfferId: Int?)

    fun showLoading()
    fun hideLoading()
    fun showEmpty()
    fun showError()
    fun showCompactSearch(subjects: SearchSubjectsViewModel)
    fun onRetry()
    fun onOfferClicked()
    fun navigateBack()
}
