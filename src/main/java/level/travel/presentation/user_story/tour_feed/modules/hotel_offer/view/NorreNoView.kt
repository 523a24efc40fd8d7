package level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view

import android.net.Uri
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.features.tooltip.TooltipContent
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view_model.HotelOfferViewModel

/**
 * Implemented by NorreNoFragment, whose methods write to the binding and need its view
 * created.
 */
interface NorreNoView {

    fun showScreen(screenViewModel: HotelOfferViewModel)

    fun openUri(uri: Uri)
    fun showTooltip(type: TooltipContent)
    fun openTourSearch(tourRequest: TourRequestPlainObject)

    fun showOverlay()
    fun hideOverlay()
}
