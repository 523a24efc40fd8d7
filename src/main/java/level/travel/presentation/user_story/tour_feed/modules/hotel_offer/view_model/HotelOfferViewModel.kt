/*
 * Binding-facing view model for the hotel offer header: it forwards search-mode and tour-request
 * changes to the shared compact search state and exposes share button visibility to data binding.
 * Both click listeners are lateinit and must be assigned before the view invokes them.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view_model

import androidx.databinding.BaseObservable
import level.travel.BR
import level.travel.BooleanSource
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchMode
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModelState
import level.travel.presentation.util.delegate.observe

class HotelOfferViewModel(
    val compactSearchViewModel: CompactSearchViewModelState,
    val fullScreenMode: BooleanSource,
) : BaseObservable() {

    /**
     * Invoking or reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var navigationClickListener: () -> Unit

    var isShareVisible by observe(false, BR.shareVisible)

    // Read-only view of the share button visibility
    val shareVisible: Boolean
        get() = isShareVisible

    lateinit var shareClickListener: () -> Unit

    fun changeSearchMode(mode: CompactSearchMode) {
        compactSearchViewModel.setMode(mode)
    }

    /**
     * isMainRequest maps directly onto isAllDatesRequest, so only the main request is bound as an
     * all-dates request.
     */
    fun applyTourRequest(tourRequest: TourRequestPlainObject, isMainRequest: Boolean) {
        compactSearchViewModel.bindTourRequest(
            tourRequest = tourRequest,
            isAllDatesRequest = isMainRequest,
        )
    }

}
