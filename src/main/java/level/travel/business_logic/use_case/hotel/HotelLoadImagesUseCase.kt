/*
 * Loads images for an id by wrapping each item from the facade's Rx stream in a HotelImageDto and
 * awaiting it; a stream error is rethrown, not wrapped in a Result.
 */
package level.travel.business_logic.use_case.hotel

import kotlinx.coroutines.rx2.await
import level.travel.business_logic.facade.hotel.HotelInfoService
import level.travel.model.dto.HotelImageDto

class HotelLoadImagesUseCase(
    private val hotelFacade: HotelInfoService,
) : HotelImagesLoader {
    override suspend fun invoke(id: Int): List<HotelImageDto> {
        return hotelFacade.getImages(id)
            .map { it.map { image -> HotelImageDto(image) } }
            .await()
    }
}
