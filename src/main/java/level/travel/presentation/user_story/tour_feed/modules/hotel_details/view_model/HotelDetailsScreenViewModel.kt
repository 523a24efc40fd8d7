/*
 * Holds the observable state of the hotel details screen: the visibility of the skeleton, content
 * and error, the texts for offers, the price, and click callbacks that the view assigns.
 * showLoading, showContent and showError each set all three visibility flags, so exactly one of
 * them is true. getPriceText builds the offers button label from isHotelOnly and price.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model

import androidx.databinding.BaseObservable
import app.ui.list.CardItems
import level.travel.BooleanSource
import level.travel.R
import level.travel.business_logic.service.RemoteConfigService
import level.travel.presentation.ResourceProvider
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModelState
import level.travel.presentation.util.delegate.observable

/**
 * State of the hotel details screen that fragment_hotel_details binds (HotelDetailsBinding5). The
 * numbers are the data binding field ids the binding listens to.
 */
class HotelDetailsScreenViewModel(
    val compactSearchViewModel: CompactSearchViewModelState,
    private val resources: ResourceProvider,
    private val session: BooleanSource,
    private val remoteConfigService: RemoteConfigService
) : BaseObservable() {

    /** The hotel blocks: header, gallery, facts, facilities, ratings, reviews, map. */
    val itemAdapter = CardItems(2)

    var isCompact: Boolean by observable(true, 195)
    var isNavigationVisible: Boolean by observable(false, 139)
    var isContentVisible: Boolean by observable(false, 127)
    var error: Throwable? by observable(null, 79)
    var isErrorVisible: Boolean by observable(false, 131)
    var isSkeletonVisible: Boolean by observable(true, 135)
    var offersTitle: String? by observable(null, 74)
    var offersMessage: String? by observable(null, 73)
    var isOfferButtonVisible: Boolean by observable(false, 123)
    /**
     * price notifies 187 and also 189, which is the id isHotelOnly notifies, so a binding on 189
     * updates when either one changes.
     */
    var price: String? by observable(null, 187, 189)
    var hasNavBarPadding: Boolean by observable(false, 106)
    var isHotelOnly: Boolean by observable(false, 189)

    /**
     * These stay null until the screen assigns them, and nothing in this class calls them.
     */
    var onClickContentRetry: (() -> Unit)? = null
    var onClickOffersRetry: (() -> Unit)? = null
    var onShowOtherHotels: (() -> Unit)? = null
    var shareClickListener: (() -> Unit)? = null
    var navigationClickListener: (() -> Unit)? = null

    /** "Show rooms" for a hotel-only search, "show tours" for a package; with the price once known. */
    fun getPriceText(): String {
        val label = resources.getString(
            if (isHotelOnly) R.string.hotel_show_hotel_offers_text else R.string.hotel_show_package_offers_text
        )
        // With price "45 000" this gives the label followed by " · 45 000". A null price gives the
        // label alone.
        return price?.let { "$label · $it" } ?: label
    }

    fun showLoading() {
        // All three flags are set whatever the previous state was, so a skeleton never shows
        // together with an error or content.
        isSkeletonVisible = true
        isErrorVisible = false
        isContentVisible = false
    }

    fun showContent() {
        isSkeletonVisible = false
        isErrorVisible = false
        isContentVisible = true
    }

    fun showError(throwable: Throwable) {
        // The error is assigned first, so it is already in place by the time isErrorVisible turns
        // true.
        error = throwable
        isSkeletonVisible = false
        isContentVisible = false
        isErrorVisible = true
    }
}
