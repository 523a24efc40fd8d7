/*
 * Declares a suspending fetch of random testimonials for a country and city with a limit, returned
 * as a Result.
 */
package level.travel.business_logic.use_case.testimonial

import level.travel.model.dto.RandomTestimonialDto

interface RandomTestimonialFetcher {
    suspend fun fetchRandomTestimonials(
        countryId: Int,
        cityId: Int,
        limit: Int
    ): Result<List<RandomTestimonialDto>>
}
