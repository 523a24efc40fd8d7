/*
 * Backs one hotel card in the tour feed. The constructor builds a HotelFeedItem from the hotel and
 * the expanded and available flags, and the getters read the current hotel back out of it. Updates
 * write a new GroupedHotelDto into feedState.hotelState, so the card changes without a new view
 * model. The callbacks serve the card's clicks, image page changes, wish toggles and image
 * loading.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.view_model

import app.favorite.IconResource
import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.HotelAdjacentTourDto
import level.travel.model.dto.HotelImageDto
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.features.tooltip.TooltipContent
import level.travel.presentation.components.features.tour_feed.feed.HotelFeedItem

class MelroNixCellViewModel(
    hotel: GroupedHotelDto,
    expanded: Boolean = false,
    available: Boolean = false,
    val tourRequest: TourRequestPlainObject,
    val onClickItem: (GroupedHotelDto) -> Unit,
    val onClickTooltip: (TooltipContent) -> Unit,
    val onClickAdjacentTourItem: (HotelAdjacentTourDto) -> Unit,
    val onChangeImagePage: (Int) -> Unit,
    var onChangeWish: (Boolean) -> Unit = { },
    var onLoadImages: (GroupedHotelDto) -> Unit = { _ -> },
) {

    val feedState = HotelFeedItem(
        hotel = hotel,
        available = available,
        expanded = expanded,
        favorite = true,
    )

    val hotelDto: GroupedHotelDto
        get() = feedState.hotel

    val hotelId: Int
        get() = feedState.hotel.hotel.id

    val currentImagePage: Int?
        get() = (feedState.wishListState.value as IconResource).getResourceId()

    // Replaces the whole hotel, images included.
    fun updateHotel(hotel: GroupedHotelDto) {
        feedState.hotelState.value = hotel
    }

    fun updateImages(images: List<HotelImageDto>) {
        // Builds a new DTO in which only images and imagesCount change. imagesCount always matches
        // the list size, so 5 images give 5 and an empty list gives 0.
        val dto = feedState.hotel
        val hotelDto = dto.copy(
            hotel = dto.hotel.copy(
                images = images,
                imagesCount = images.size
            )
        )
        feedState.hotelState.value = hotelDto
    }
}
