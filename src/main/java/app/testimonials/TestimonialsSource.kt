/*
 * Contract for loading one page of random testimonials as an Rx Single, given page, size and seed.
 */
package app.testimonials

import level.travel.model.plain_object.RandomTestimonialPlainObject
import io.reactivex.Single

interface TestimonialsSource {
    fun fetchTestimonials(
        page: Int,
        pageSize: Int,
        seed: Int
    ): Single<List<RandomTestimonialPlainObject>>
}
