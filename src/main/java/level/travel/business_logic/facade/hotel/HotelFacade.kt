/*
 * Serves hotel refs, room offers, testimonials, ratings and images from a network service, each as
 * an RxJava Single subscribed on the io scheduler, plus an Observable of hotel ids kept in a local
 * store. Replies wrapped in a retrofit Result go through mapResult and a mapper, then a when over
 * Success, Error and Loading either unwraps the data or throws NetworkException or ApiException.
 * Room offers read the session token on each request, so a repeated request uses whatever token is
 * current at that moment.
 */
package level.travel.business_logic.facade.hotel

import retrofit2.adapter.rxjava2.Result
import io.reactivex.schedulers.Schedulers
import level.travel.business_logic.mapper.HotelRoomOffersMapper
import level.travel.business_logic.mapper.HotelTestimonialMapper
import level.travel.business_logic.mapper.TopHotelsTestimonialMapper
import level.travel.business_logic.service.SelectedIdsStore
import level.travel.business_logic.service.hotel.HotelService
import level.travel.business_logic.service.hotel.HotelServiceMarker
import level.travel.model.dto.HotelExperienceDto
import level.travel.model.dto.HotelRoomOffersDto
import level.travel.model.dto.LtHotelTestimonialDto
import level.travel.model.dto.TopHotelsTestimonialDto
import level.travel.model.exceptions.ApiException
import level.travel.model.exceptions.NetworkException
import level.travel.model.plain_object.HotelImagePlainObject
import level.travel.model.plain_object.HotelRatingPlainObject
import level.travel.model.plain_object.HotelRefPlainObject
import level.travel.model.plain_object.HotelRoomsOffersResponse
import level.travel.network.Error
import level.travel.network.Loading
import level.travel.network.Success
import level.travel.presentation.SessionController
import level.travel.presentation.util.extensions.mapResult
import io.reactivex.Single
import io.reactivex.Observable

/**
 * Implements HotelInfoService. hotelNetworkService makes the remote calls,
 * hotelsHistoryLocalService holds the set of selected hotel ids, and sessionProvider supplies the
 * token that room offer requests need.
 */
class HotelFacade(
    private val hotelNetworkService: HotelService,
    private val hotelService: HotelServiceMarker,
    private val hotelsHistoryLocalService: SelectedIdsStore,
    private val sessionProvider: SessionController
) : HotelInfoService {


    override fun getHotelRefs(hotelId: Int): Single<List<HotelRefPlainObject>> {
        return hotelNetworkService.getHotels(hotelId)
            .map { it.hotels }
            .subscribeOn(Schedulers.io())
    }


    override fun getRoomOffers(requestId: String, hotelId: Int): Single<HotelRoomOffersDto> {
        return hotelNetworkService
            .getRoomsOffers(sessionProvider.token, requestId, hotelId)
            .let(::processHotelRooms)
            .flatMap {
                // Request the offers once more if the first response has no rooms
                if (it.rooms.isEmpty())
                    // Only one extra request is made: if the second reply also has no rooms, that
                    // empty result is emitted as is. A "No tours loaded" reply maps to empty
                    // rooms, so it also triggers this single repeat.
                    hotelNetworkService
                        .getRoomsOffers(sessionProvider.token, requestId, hotelId)
                        .let(::processHotelRooms)
                else
                    Single.just(it)
            }.subscribeOn(Schedulers.io())
    }

    // An API error saying that no tours were loaded yields empty offers instead of an exception
    private fun processHotelRooms(source: Single<Result<HotelRoomsOffersResponse>>) =
        source.map { it.mapResult { HotelRoomOffersMapper.mapToRoomOffersDto(this) } }
            .map {
                // Error wraps its cause in NetworkException, with an IllegalStateException used
                // when the cause is null. A Loading with any other message becomes an ApiException
                // carrying that message.
                when (it) {
                    is Success -> it.data
                    is Error -> throw NetworkException(it.cause ?: IllegalStateException("NetworkError"))
                    is Loading -> if (it.message == "No tours loaded") HotelRoomOffersDto(emptyMap(), emptyList()) else throw ApiException(it.message)
                }
            }

    /**
     * Passes the store's Observable straight through, with no subscribeOn here.
     */
    override fun getSavedHotelIds(): Observable<Set<Int>> = hotelsHistoryLocalService.observeSelectedIds()

    override fun getTestimonials(hotelId: Int): Single<List<LtHotelTestimonialDto>> {
        return hotelNetworkService.getHotelTestimonials(hotelId)
            .map { it.mapResult { HotelTestimonialMapper.mapTo(reviews) }  }
            .map {
                // Unlike room offers, every Loading here becomes an ApiException, so the caller
                // gets an error rather than an empty list.
                when (it) {
                    is Success -> it.data
                    is Error -> throw NetworkException(it.cause ?: IllegalStateException("NetworkError"))
                    is Loading -> throw ApiException(it.message)
                }
            }
            .subscribeOn(Schedulers.io())
    }

    override fun getTopHotelsTestimonials(hotelId: Int): Single<List<TopHotelsTestimonialDto>> {
        return hotelNetworkService.getTopHotelsTestimonials(hotelId)
            .map { it.mapResult { TopHotelsTestimonialMapper.toTestimonialDtos(reviews) }  }
            .map {
                // Same mapping as getTestimonials, with the cause passed through the named error
                // parameter.
                when (it) {
                    is Success -> it.data
                    is Error -> throw NetworkException(error = it.cause ?: IllegalStateException("NetworkError"))
                    is Loading -> throw ApiException(it.message)
                }
            }
            .subscribeOn(Schedulers.io())
    }

    override fun getExperiences(hotelId: Int): Single<List<HotelExperienceDto>> {
        return hotelNetworkService.getHotelExperiences(hotelId)
    }

    override fun getRatings(hotelId: Int): Single<List<HotelRatingPlainObject>> {
        // Emits the hotels list from the rating reply without further mapping.
        return hotelNetworkService.getHotelRating(hotelId)
            .map { it.hotels }
            .subscribeOn(Schedulers.io())
    }

    override fun getImages(hotelId: Int): Single<List<HotelImagePlainObject>> {
        return hotelNetworkService.getHotelImages(hotelId)
            .map { it.hotels.single().images }
            .subscribeOn(Schedulers.io())
    }

    override fun deleteHotel(hotelId: Int) {
        hotelsHistoryLocalService.addSelectedId(hotelId)
    }
}
