/*
 * Declares a suspending lookup of top-hotel testimonials by id, returned as a Result.
 */
package level.travel.business_logic.use_case.testimonial

import level.travel.model.dto.TopHotelsTestimonialDto

interface TopHotelTestimonialFetcher {
    suspend fun fetchTopHotelTestimonials(id: Int): Result<List<TopHotelsTestimonialDto>>
}
