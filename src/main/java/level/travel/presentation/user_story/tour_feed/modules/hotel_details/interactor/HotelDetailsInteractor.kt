/*
 * Implements HotelDetailsContract by delegating to the tour request, search status, hotel info and
 * wish list facades, updating the rate-app store as a side effect. Most methods pass facade
 * streams through unchanged; a few reshape them. Testimonials zip two requests into one DTO,
 * ratings fall back to an empty list, and grouped hotel lookups pick one hotel out of a search
 * result. Every wish list call first reads the saved wish list id from the facade.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.interactor

import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.Maybes
import level.travel.business_logic.facade.hotel.HotelInfoService
import level.travel.business_logic.facade.tour_feed.MelroNixFacadeApi
import level.travel.business_logic.facade.tour_request.TourRequestFacadeApi
import level.travel.business_logic.facade.wish_list.WishListFacadeApi
import level.travel.business_logic.mapper.GroupedHotelMapper
import level.travel.business_logic.mapper.WishListMapper
import level.travel.model.dto.HotelTestimonialsDto
import level.travel.model.dto.TorlaVelDto
import level.travel.model.exceptions.ApiException
import level.travel.model.exceptions.NetworkException
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.network.Error
import level.travel.network.Loading
import level.travel.network.Success
import level.travel.presentation.util.extensions.toMaybe
import app.storage2.RateAppStateStore

class HotelDetailsInteractor(
    private val tourRequestFacade: TourRequestFacadeApi,
    private val melroNixFacade: MelroNixFacadeApi,
    private val hotelFacade: HotelInfoService,
    private val wishListFacade: WishListFacadeApi,
    private val rateAppPrefs: RateAppStateStore
) : HotelDetailsContract {

    /**
     * run makes getSavedWishListId a facade call, so the saved id is read before the fetch; the
     * result is mapped to DTOs.
     */
    override fun requestWishList() = wishListFacade.run { fetchWishList(getSavedWishListId()).map(WishListMapper::toWishListDtos) }

    override fun getHotelRefs(hotelId: Int) = hotelFacade.getHotelRefs(hotelId)

    override fun removeHotelFromWishList(hotelId: Int) = wishListFacade.run { removeWishListItem(getSavedWishListId(), hotelId) }

    override fun enqueueTourRequest(tourRequest: TourRequestPlainObject) = melroNixFacade.enqueueTour(tourRequest)

    /**
     * Zips both testimonial requests into one DTO; the onErrorReturn branch builds a DTO that carries only the
     * error.
     */
    override fun obtainHotelTestimonials(hotelId: Int) = Singles.zip(
        hotelFacade.getTestimonials(hotelId),
        hotelFacade.getTopHotelsTestimonials(hotelId)
    ).map { (lt, topHotels) -> HotelTestimonialsDto(lt, topHotels) }
        .onErrorReturn { HotelTestimonialsDto(error = it) }

    override fun recordHotelView(hotelId: Int) {
        hotelFacade.deleteHotel(hotelId)
    }

    /**
     * onErrorReturn falls back to an empty list of ratings.
     */
    override fun getHotelRatings(hotelId: Int) = hotelFacade.getRatings(hotelId).onErrorReturn { listOf() }

    override fun addHotelToWishList(hotelId: Int, requestId: String, roomId: Int?) =
        wishListFacade.run {
            addHotelToWishList(getSavedWishListId(), hotelId, requestId, roomId)
        }
            .doOnSuccess { rateAppPrefs.addFavoriteHotel(hotelId) }

    override fun updateRateAppPrefs(hotelId: Int) {
        rateAppPrefs.addSharedHotel(hotelId)
    }

    override fun getHotelRoomOffers(requestId: String, hotelId: Int) = hotelFacade.getRoomOffers(requestId, hotelId)

    override fun getCurrentCity() = tourRequestFacade.obtainDepartureCity("-1")

    override fun getHotelExperiences(hotelId: Int) = hotelFacade.getExperiences(hotelId)

    /**
     * Only this method sets a scheduler here: subscription happens on the io pool.
     */
    override fun pollMelroNix(requestId: String) = melroNixFacade.pollStatus(requestId).subscribeOn(Schedulers.io())

    override fun requestGroupedHotel(
        requestId: String,
        hotelId: Int,
        filters: TorlaVelDto?
    ) = melroNixFacade.requestGroupedHotels(requestId, filters?.toRequestPlainObject())
        .flatMapMaybe {
            // Success yields at most one hotel: filters with size above zero search
            // filteredResults, null or empty filters search hotels, matching by id. Filters of
            // size 2 search filteredResults; a missing list or no match gives an empty Maybe.
            when (it) {
                is Success -> {
                    Maybes.toMaybe((if ((filters?.size ?: 0) > 0) it.data.filteredResults else it.data.hotels)?.find { hotel -> hotelId == hotel.hotel.id })
                }
                is Loading -> throw ApiException(it.message)
                is Error -> throw NetworkException(it.cause ?: IllegalStateException("NetworkError"))
            }
        }
        .map { GroupedHotelMapper.instance.map(it) }
}
