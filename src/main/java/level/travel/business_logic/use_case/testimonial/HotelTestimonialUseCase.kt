/*
 * Fetches a hotel's testimonials by suspending on the hotel service's Rx call with await.
 * runCatching turns any thrown error, including one raised by the Rx source, into a failed Result
 * instead of throwing it.
 */
package level.travel.business_logic.use_case.testimonial

import kotlinx.coroutines.rx2.await
import level.travel.business_logic.facade.hotel.HotelInfoService
import level.travel.model.dto.LtHotelTestimonialDto

class HotelTestimonialUseCase(
    private val hotelFacade: HotelInfoService,
) : HotelTestimonialFetcher {

    override suspend fun fetchTestimonials(id: Int): Result<List<LtHotelTestimonialDto>> =
        runCatching { hotelFacade.getTestimonials(id).await() }

}
