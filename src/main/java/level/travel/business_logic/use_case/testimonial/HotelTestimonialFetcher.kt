/*
 * Declares a suspending lookup of one hotel's testimonials by id, returned as a Result.
 */
package level.travel.business_logic.use_case.testimonial

import level.travel.model.dto.LtHotelTestimonialDto

interface HotelTestimonialFetcher {
    suspend fun fetchTestimonials(id: Int): Result<List<LtHotelTestimonialDto>>
}
