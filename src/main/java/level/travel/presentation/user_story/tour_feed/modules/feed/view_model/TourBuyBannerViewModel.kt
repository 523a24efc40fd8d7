/*
 * Holds the tour buy banner's click and close handlers; both are lateinit and must be set before
 * use.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.view_model

import androidx.databinding.BaseObservable

class TourBuyBannerViewModel : BaseObservable() {

    lateinit var onClickTourBuyBanner: () -> Unit
    lateinit var onClickTourBuyBannerClose: () -> Unit

}
