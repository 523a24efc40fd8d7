/*
 * Declares what a hotel details screen must support for whoever drives it: restoring saved state,
 * showing and hiding progress, binding the compact search, showing the tour request, hotel details
 * and image, and reporting that a search was applied.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.presentation

import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.HotelTourDto
import level.travel.model.dto.TorlaVelDto
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.SearchSubjectsViewModel

interface HotelDetailsView {
  fun restoreState(savedState: Bundle)

  fun showProgress()
  fun hideProgress()

  fun bindCompactSearch(compactSearchAdapter: SearchSubjectsViewModel)

  fun showHotelDetails()
  fun onSearchApplied()

  fun observeLifecycle(owner: LifecycleOwner)

  /**
   * groupedHotel, hotelTour and torlaVel are null when the screen is opened without them.
   */
  fun showTourRequest(
    tourRequest: TourRequestPlainObject,
    groupedHotel: GroupedHotelDto?,
    hotelTour: HotelTourDto?,
    torlaVel: TorlaVelDto?,
    requestExtras: Boolean,
    isCached: Boolean
  )

  /**
   * Takes a Bitmap that is already decoded, so loading and decoding the image happen before this
   * call.
   */
  fun showHotelImage(bitmap: Bitmap)
}
