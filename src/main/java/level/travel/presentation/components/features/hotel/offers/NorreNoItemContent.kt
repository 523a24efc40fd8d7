package level.travel.presentation.components.features.hotel.offers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import java.util.Date
import level.travel.model.dto.NorreNoRoomDto
import level.travel.model.dto.RoomDescriptionDto
import level.travel.model.enums.SearchType

@Composable
fun LazyItemScope.NorreNoItemContent(
  items: List<Any?>,
  index: Int,
  searchType: SearchType,
  selectedDate: Date,
  nights: Int,
  flexNights: Int,
  isMainRequestsCompleted: Boolean,
  onClickGallery: (Array<Images.Image>, Int) -> Unit,
  onClickLabel: (Label.Action) -> Unit,
  onClickOtherHotels: (HotelListItemDto) -> Unit,
  onSelectedOffer: (OfferDto) -> Unit,
  onClickTooltipBonus: (List<Perk>) -> Unit,
  onShowRoomDescription: (RoomDescriptionDto) -> Unit,
) {
  // The cast throws ClassCastException unless the entry at index is a NorreNoRoomDto. The list
  // is typed as Any?, so only room entries may be routed here.
  val item = items[index] as NorreNoRoomDto
  // The info tap is bound to this room's own description, so it needs no index lookup later.
  HotelRoomItem(
    searchType = searchType,
    roomData = item,
    selectedDate = selectedDate,
    nights = nights,
    flexNights = flexNights,
    isMainRequestsCompleted = isMainRequestsCompleted,
    onClickInfo = { onShowRoomDescription(item.description) },
    onClickGallery = onClickGallery,
    onClickLabel = onClickLabel,
    onClickOtherHotels = onClickOtherHotels,
    onSelectedOffer = onSelectedOffer,
    onClickTooltipBonus = onClickTooltipBonus
  )
}
