/*
 * Fetches random testimonials from the testimonials source and converts them with
 * RandomTestimonialMapper before suspending on the Rx result.
 */
package level.travel.business_logic.use_case.testimonial

import kotlinx.coroutines.rx2.await
import level.travel.business_logic.mapper.RandomTestimonialMapper
import level.travel.model.dto.RandomTestimonialDto
import app.testimonials.TestimonialsSource

class RandomTestimonialsUseCase(
    private val testimonialsFacade: TestimonialsSource
) : RandomTestimonialFetcher {

    override suspend fun fetchRandomTestimonials(
        countryId: Int,
        cityId: Int,
        limit: Int
    ): Result<List<RandomTestimonialDto>> =
        runCatching {
            // The mapping runs inside the Rx chain before await, so an exception from the mapper
            // also becomes a failed Result.
            testimonialsFacade
                .fetchTestimonials(countryId, cityId, limit)
                .map { RandomTestimonialMapper.map(it) }
                .await()
        }

}
