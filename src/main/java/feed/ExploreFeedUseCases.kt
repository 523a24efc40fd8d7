package feed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow
import level.travel.business_logic.facade.hotel.HotelInfoService

/**
 * Ids of the hotels the user has already opened (hotel history), as a stream: every newly viewed
 * hotel emits the whole set again. The explore feed marks those cells as viewed.
 */
class FeedItemsUseCase(private val hotelInfoService: HotelInfoService) {
    operator fun invoke(): Flow<Set<Int>> = hotelInfoService.getSavedHotelIds().asFlow()
}
