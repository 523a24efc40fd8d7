/*
 * Fetches count random testimonials as a Single list, filtered by minimum rating and country
 * through bracketed filter query keys.
 */
package api

import retrofit2.http.GET
import retrofit2.http.Query
import level.travel.model.plain_object.RandomTestimonialPlainObject
import io.reactivex.Single

interface TestimonialsApi {
    @GET("testimonials/random")
    fun getRandomTestimonials(
        @Query("count") count: Int,
        @Query("filter[min_rating]") minRating: Int,
        @Query("filter[country_id]") countryId: Int
    ): Single<List<RandomTestimonialPlainObject>>
}
