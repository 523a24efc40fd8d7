/*
 * Network-backed TestimonialsSource that passes the page, page size and seed directly to the API's
 * random testimonials call. It returns that Single unchanged, with no mapping or scheduler applied
 * here.
 */
package app.testimonials

import api.TestimonialsApi
import level.travel.model.plain_object.RandomTestimonialPlainObject
import io.reactivex.Single

class RemoteTestimonialsSource(private val testimonialsApi: TestimonialsApi) :
    TestimonialsSource {
    override fun fetchTestimonials(
        page: Int,
        pageSize: Int,
        seed: Int
    ): Single<List<RandomTestimonialPlainObject>> {
        return testimonialsApi.getRandomTestimonials(page, pageSize, seed)
    }
}
