/*
 * Declares what the hotel details screen must support: loading and error states, showing a built
 * screen model, opening URIs, tour requests and map positions, tooltips, and close, retry and back
 * actions.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.view

import android.net.Uri

import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.features.tooltip.TooltipContent
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model.HotelDetailsScreenViewModel

interface HotelDetailsView {
    fun setLoading(isLoading: Boolean)
    fun showScreen(screen: HotelDetailsScreenViewModel)
    fun showError(error: Throwable?)
    fun openUri(uri: Uri)
    fun showTooltip(tooltip: TooltipContent)
    fun openTourRequest(request: TourRequestPlainObject)
    fun onClose()
    fun onRetry()
    fun onBack()
    fun showMapLocation(lat: Double, lon: Double)
}
