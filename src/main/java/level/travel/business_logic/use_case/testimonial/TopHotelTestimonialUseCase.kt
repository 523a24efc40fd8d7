/*
 * Fetches top-hotel testimonials by id by suspending on the hotel service's Rx call. Like the
 * hotel testimonial use case, it returns errors as a failed Result rather than throwing them.
 */
package level.travel.business_logic.use_case.testimonial

import kotlinx.coroutines.rx2.await
import level.travel.business_logic.facade.hotel.HotelInfoService
import level.travel.model.dto.TopHotelsTestimonialDto

class TopHotelTestimonialUseCase(
    private val hotelFacade: HotelInfoService,
) : TopHotelTestimonialFetcher {

    override suspend fun fetchTopHotelTestimonials(id: Int): Result<List<TopHotelsTestimonialDto>> =
        runCatching { hotelFacade.getTopHotelsTestimonials(id).await() }

}
