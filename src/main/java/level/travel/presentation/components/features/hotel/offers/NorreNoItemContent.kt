/*
 * Renders one room entry of a mixed lazy list. It casts the entry at the given index to
 * NorreNoRoomDto and hands it, with the search context (type, date, nights, flexible nights,
 * completion flag), to HotelRoomItem.
 */
package level.travel.presentation.components.features.hotel.offers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import java.util.Date
import level.travel.model.dto.HotelLabelDto
import level.travel.model.dto.NorreNoRoomDto
import level.travel.model.dto.Pension
import level.travel.model.dto.RoomDescriptionDto
import level.travel.model.enums.SearchType
import level.travel.presentation.components.features.tooltip.DescriptionTooltip
import level.travel.presentation.components.features.tooltip.OffersTooltip
import level.travel.presentation.user_story.tour_feed.modules.gallery.Media

@Composable
fun LazyItemScope.NorreNoItemContent(
  items: List<Any?>,
  index: Int,
  searchType: SearchType,
  selectedDate: Date,
  nights: Int,
  flexNights: Int,
  isMainRequestsCompleted: Boolean,
  onClickGallery: (ArrayList<Media>, Int) -> Unit,
  onClickLabel: (HotelLabelDto) -> Unit,
  onClickOtherHotels: (OffersTooltip) -> Unit,
  onSelectedOffer: (Pension) -> Unit,
  onClickTooltipBonus: (DescriptionTooltip) -> Unit,
  onShowRoomDescription: (RoomDescriptionDto) -> Unit,
) {
  // The cast throws ClassCastException unless the entry at index is a NorreNoRoomDto. The list
  // is typed as Any?, so only room entries may be routed here.
  val item = items[index] as NorreNoRoomDto
  // Most callbacks pass through unchanged. Only onShowRoomDescription is wrapped, so the caller
  // gets this room's description instead of a no-argument event. For the room at index 3, a tap
  // calls onShowRoomDescription(items[3].description).
  HotelRoomItem(
    searchType = searchType,
    room = item,
    selectedDate = selectedDate,
    nights = nights,
    flexNights = flexNights,
    isMainRequestsCompleted = isMainRequestsCompleted,
    onShowRoomDescription = { onShowRoomDescription(item.description) },
    onClickGallery = onClickGallery,
    onClickLabel = onClickLabel,
    onClickOtherHotels = onClickOtherHotels,
    onSelectedOffer = onSelectedOffer,
    onClickTooltipBonus = onClickTooltipBonus
  )
}
