/*
 * Serves hotel data by handing each request to one of three API clients: images, hotel lists,
 * ratings and reviews go to ReferencesApi, room offers to SearchApi, and experiences to
 * HotelExperiencesApi. Most methods return the API's Single as it is, with no extra scheduling or
 * mapping. Only getHotelExperiences adds work of its own, by moving the call onto the IO scheduler
 * and turning the response into DTOs.
 */
package level.travel.business_logic.service.hotel

import io.reactivex.schedulers.Schedulers
import level.travel.business_logic.mapper.HotelExperienceMapper
import level.travel.model.dto.HotelExperienceDto
import level.travel.model.plain_object.HotelImagesResponse
import level.travel.model.plain_object.HotelRatingResponse
import level.travel.model.plain_object.HotelRoomsOffersResponse
import level.travel.model.plain_object.HotelTestimonialsResponse
import level.travel.model.plain_object.HotelsResponse
import level.travel.model.plain_object.TopHotelsTestimonialsResponse
import retrofit2.adapter.rxjava2.Result
import io.reactivex.Single
import api.HotelExperiencesApi
import api.ReferencesApi
import api.SearchApi

class HotelNetworkService(
        private val referenceApi: ReferencesApi,
        private val searchApi: SearchApi,
        private val hotelApi: HotelExperiencesApi
) : HotelService {
    override fun getHotelImages(hotelId: Int): Single<HotelImagesResponse> {
        return referenceApi.getHotelsImages(hotelId)
    }

    override fun getHotels(hotelId: Int): Single<HotelsResponse> {
        return referenceApi.getHotels(hotelId)
    }


    /**
     * The returned Single subscribes on Schedulers.io(), so the request runs off the caller's
     * thread. A response marked unsuccessful gives an empty list, not an error.
     */
    override fun getHotelExperiences(hotelId: Int): Single<List<HotelExperienceDto>> {
        return hotelApi.getHotelExperiences(hotelId)
                .subscribeOn(Schedulers.io())
                .map { response ->
                    if (response.success) {
                        // Keeps only enabled experiences and maps each one through
                        // HotelExperienceMapper. A null experiences field also gives an empty
                        // list. For example, three experiences with one disabled yield two DTOs,
                        // in their original order.
                        response.experiences?.filter { it.isEnabled }?.map { HotelExperienceMapper.map(it) } ?: emptyList()
                    } else {
                        emptyList<HotelExperienceDto>()
                    }
                }
    }

    override fun getHotelTestimonials(hotelId: Int): Single<Result<HotelTestimonialsResponse>> {
        return referenceApi.getHotelReviews(hotelId)
    }

    override fun getRoomsOffers(searchId: String?, requestId: String, hotelId: Int): Single<Result<HotelRoomsOffersResponse>> {
        // A null searchId is sent as an empty string, because SearchApi takes a non-null value.
        return searchApi.getHotelRooms(searchId.orEmpty(), requestId, hotelId)
    }

    override fun getHotelRating(hotelId: Int): Single<HotelRatingResponse> {
        return referenceApi.getHotelsRating(hotelId)
    }

    override fun getTopHotelsTestimonials(hotelId: Int): Single<Result<TopHotelsTestimonialsResponse>> {
        return referenceApi.getTopHotelsReviews(hotelId)
    }
}
