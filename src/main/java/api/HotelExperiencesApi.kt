/*
 * Fetches the experience entries for one hotel, with the hotel id in the path and no auth token.
 */
package api

import level.travel.model.plain_object.HotelExperiencesResponse
import retrofit2.http.GET
import retrofit2.http.Path
import io.reactivex.Single

interface HotelExperiencesApi {
    @GET("hotels/{hotel_id}/hotel_experiences")
    fun getHotelExperiences(
        @Path("hotel_id") hotelId: Int
    ): Single<HotelExperiencesResponse>
}
