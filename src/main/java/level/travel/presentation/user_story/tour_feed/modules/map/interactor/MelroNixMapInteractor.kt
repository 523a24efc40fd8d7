/*
 * Builds the data behind a hotel map screen by chaining Rx calls across tour-search, map-data,
 * hotel-info and wish-list facades. The main path, buildMapState, enqueues a tour search, waits
 * for the last polled status, and fetches grouped hotels with and without filters. It then joins
 * them with the saved wish list and saved hotel ids into a map state, paired with the search
 * query. getGroupedHotels follows the same enqueue, poll and fetch order for a single hotel.
 * unwrapGroupedHotels turns any non-success network result into an exception that fails the
 * surrounding stream.
 */
package level.travel.presentation.user_story.tour_feed.modules.map.interactor

import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.Singles
import level.travel.business_logic.facade.hotel.HotelInfoService
import level.travel.business_logic.facade.tour_feed.MelroNixFacadeApi
import level.travel.business_logic.facade.wish_list.WishListFacadeApi
import level.travel.business_logic.factory.TourRequestFactory
import level.travel.business_logic.mapper.GroupedHotelMapper
import level.travel.business_logic.mapper.WishListMapper
import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.GroupedHotelState
import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.wish_list.WishListDto
import level.travel.model.plain_object.GroupedHotelsResponse
import level.travel.model.plain_object.HotelImagePlainObject
import level.travel.model.plain_object.HotelMapDataPlainObject
import level.travel.model.plain_object.HotelMapDataResponse
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.model.plain_object.wishlist.WishListResponsePlainObject
import level.travel.network.Error
import level.travel.network.Loading
import level.travel.network.NetworkResult
import level.travel.network.Success
import level.travel.presentation.user_story.tour_feed.modules.map.presenter.MelroNixMapState
import id.MelroNixMapFacade
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import app.storage2.RateAppStateStore

class MelroNixMapInteractor(
        private val melroNixFacade: MelroNixFacadeApi,
        private val melroNixMapFacade: MelroNixMapFacade,
        private val hotelFacade: HotelInfoService,
        private val wishListFacade: WishListFacadeApi,
        private val rateAppPrefs: RateAppStateStore) : HotelMapInteractor {

    /**
     * Same chain as getWishLists. buildMapState calls it inside its zip, and the saved wish list
     * id is read again on every call.
     */
    fun fetchWishList(): Single<List<WishListDto>> {
        return wishListFacade
                .fetchWishList(wishListFacade.getSavedWishListId())
                .map(WishListMapper::toWishListDtos)
    }

    override fun getWishLists(): Single<List<WishListDto>> {
        return wishListFacade
                .fetchWishList(wishListFacade.getSavedWishListId())
                .map(WishListMapper::toWishListDtos)
    }

    override fun getHotelImages(hotelId: Int): Single<List<HotelImagePlainObject>> {
        return hotelFacade.getImages(hotelId)
    }

    override fun getWishList(hotelId: Int): Single<WishListResponsePlainObject> {
        // Despite its name, this removes the hotel from the saved wish list and emits the facade's
        // response.
        return wishListFacade.removeWishListItem(wishListFacade.getSavedWishListId(), hotelId)
    }

    override fun getFavoriteHotelIds(): Maybe<Set<Int>> {
        // Keeps only the first emission of saved ids. The Maybe is empty if the source completes
        // without emitting, which buildMapState turns into an empty set.
        return hotelFacade.getSavedHotelIds().firstElement()
    }

    override fun getGroupedHotels(
            hotelId: Int,
            tourRequest: TourRequestPlainObject): Single<GroupedHotelDto> {
        // Setting destinationHotelId on the object from TourRequestFactory.copy limits the search
        // to this hotel. lastOrError fails if polling completes with no status. first() throws if
        // the response holds no hotels, which fails the Single.
        return melroNixFacade
                .enqueueTour(TourRequestFactory.copy(tourRequest).apply { destinationHotelId = hotelId })
                .flatMapObservable { melroNixFacade.pollStatus(it.requestId) }
                .lastOrError()
                .flatMap { melroNixFacade.requestGroupedHotels(it.requestId) }
                .map { GroupedHotelMapper.instance.map(unwrapGroupedHotels(it, "Fetch grouped hotel id $hotelId")
                        .hotels
                        .first()) }
    }

    override fun getHotelMapData(hotelId: Int): Single<HotelMapDataResponse> {
        return melroNixMapFacade.fetchHotelMapData(hotelId)
    }

    override fun getGroupedHotel(hotelId: Int): Single<GroupedHotelDto> {
        // Fetches refs and images in parallel. The error thrown in doOnSuccess becomes the
        // Single's error, so an empty image list is reported as a missing hotel. first() also
        // throws if the refs list is empty.
        return Singles.zip(
                hotelFacade.getHotelRefs(hotelId),
                hotelFacade.getImages(hotelId))
                .doOnSuccess { if (it.second.isEmpty()) throw IllegalStateException("Hotel not found $hotelId") }
                .map {
                    GroupedHotelDto(
                            it.first.first(),
                            it.second,
                            GroupedHotelState.LOADING)
                }
    }

    override fun updateWishList(
            hotelId: Int,
            requestId: String,
            wishListId: Int?): Single<WishListResponsePlainObject> {
        return wishListFacade
                .addHotelToWishList(wishListFacade.getSavedWishListId(), hotelId, requestId, wishListId)
                .doOnSuccess { rateAppPrefs.addFavoriteHotel(hotelId) }
    }

    override fun buildMapState(
            tourRequest: TourRequestPlainObject,
            filter: TorlaVelDto,
            existingHotels: List<HotelMapDataPlainObject>
    ): Single<Pair<String, MelroNixMapState>> {
        // Converted once. Its filters list decides below whether a second, filtered request is
        // needed.
        val filters = filter.toRequestPlainObject()

        return melroNixFacade
                .enqueueTour(tourRequest)
                .flatMapObservable { Observables.combineLatest(
                        Observable.just(it),
                        melroNixFacade.pollStatus(it.requestId)) }
                .lastOrError()
                .flatMap { (tour, tourStatus) ->
                    Singles.zip(
                            melroNixFacade.requestGroupedHotels(tourStatus.requestId),
                            Single.just(tour),
                            Single.just(tourStatus)) }
                .flatMap { response ->
                    // Without filters the unfiltered response serves as the filtered one
                    Singles.zip(
                            if (filters.filters.isEmpty()) {
                                Single.just(response.first)
                            } else {
                                // Reuses the final status's requestId, so the filtered request
                                // targets the same completed search.
                                melroNixFacade.requestGroupedHotels(response.third.requestId, filters)
                            },
                            Single.just(response.first),
                            Single.just(response.second.searchParams.query),
                            fetchWishList(),
                            getFavoriteHotelIds().toSingle(emptySet())
                    )
                    { withFilter,
                      withoutFilter,
                      city,
                      wishList,
                      favoriteHotelIds ->

                        val hotelsWithFilter = unwrapGroupedHotels(withFilter, "Request hotels with filter").hotels
                        // Either unwrap throws on Error or Loading, so one failed request fails
                        // the whole map state.
                        val hotelsWithoutFilter = unwrapGroupedHotels(withoutFilter, "Request hotels without filter").hotels
                        val mappedHotelsWithFilter = hotelsWithFilter.map { GroupedHotelMapper.instance.map(it) }
                        val mappedHotelsWithoutFilter = hotelsWithoutFilter.map { GroupedHotelMapper.instance.map(it) }

                        // The search query from the enqueue response becomes both the pair's key
                        // and the state's city argument.
                        city to MelroNixMapState(
                                filter,
                                mappedHotelsWithFilter,
                                mappedHotelsWithoutFilter,
                                existingHotels,
                                city
                        ).apply {
                            // The wish list is applied before favoriteHotelIds, and both change
                            // the freshly built state before it is emitted.
                            syncWithWishList(wishList)
                            setViewedHotels(favoriteHotelIds)
                        } } }
    }

    private fun unwrapGroupedHotels(
            response: NetworkResult<GroupedHotelsResponse>,
            message: String): GroupedHotelsResponse {
        // A Loading result is treated as a failure too, with its message in the text. Only Success
        // yields data.
        return when (response) {
            is Error<GroupedHotelsResponse> -> throw IllegalStateException("$message. Network error", response.cause)
            is Loading<GroupedHotelsResponse> -> throw IllegalStateException("$message. Server error (${response.message})")
            is Success<GroupedHotelsResponse> -> response.data
        }
    }
}
