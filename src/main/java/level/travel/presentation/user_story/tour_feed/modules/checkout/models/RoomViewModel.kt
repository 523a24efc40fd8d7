/*
 * Turns a hotel room into display fields and keeps the click callback that receives the room
 * description.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models

import androidx.databinding.BaseObservable
import level.travel.model.dto.HotelRoomDto
import level.travel.model.dto.RoomDescriptionDto

class RoomViewModel(
    hotelRoom: HotelRoomDto,
    val onClickRoom: (RoomDescriptionDto) -> Unit
) : BaseObservable() {

    val roomDescription: RoomDescriptionDto = hotelRoom.roomDescription
    /**
     * Prefers the room's main image, else the first description image; it is null when neither
     * exists or the image list is empty.
     */
    val mainImage: String? = hotelRoom.mainImage ?: hotelRoom.roomDescription.images?.firstOrNull()
    val nameRu = hotelRoom.roomDescription.nameRu
    val nameEn = hotelRoom.roomDescription.nameEn
    val hasNameRu = nameRu.isNotEmpty()
    val hasNameEn = nameEn.isNotEmpty()
}
