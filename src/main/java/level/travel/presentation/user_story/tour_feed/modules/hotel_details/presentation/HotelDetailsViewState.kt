/*
 * Holds the hotel details screen's data in public mutable fields with no logic or synchronization,
 * so a reader such as CompactSearchApplyEvent sees whatever value was last assigned.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.presentation

import android.net.Uri
import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.HotelExperienceDto
import level.travel.model.dto.HotelTourDto
import level.travel.model.dto.LTExtra
import level.travel.model.dto.TorlaVelDto
import level.travel.model.plain_object.HotelRatingPlainObject
import level.travel.model.plain_object.HotelRefPlainObject
import level.travel.model.plain_object.TourRequestPlainObject

/** Mutable state held by the hotel details presenter. */
class HotelDetailsViewState {
  /**
   * Reading this lateinit field before it is assigned throws UninitializedPropertyAccessException,
   * so it must be set before anything reads it.
   */
  lateinit var primaryTourRequest: TourRequestPlainObject
  /**
   * CompactSearchApplyEvent sends an empty hotel list while this is null.
   */
  var groupedHotel: GroupedHotelDto? = null
  var hotelTour: HotelTourDto? = null
  var torlaVel: TorlaVelDto? = null
  var guestCount: Int = 0
  var minPrice: Int? = null
  var maxPrice: Int? = null
  var selectedIndex = 0
  var hotelRef: HotelRefPlainObject? = null
  var rating: HotelRatingPlainObject? = null
  var extras: List<LTExtra>? = null
  var totalCount: Int = 0
  var deepLink: Uri? = null
  var experiences: List<HotelExperienceDto> = emptyList()
}
