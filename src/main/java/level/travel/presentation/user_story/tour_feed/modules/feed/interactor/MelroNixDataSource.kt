/*
 * Declares what the tour feed asks of its data layer: starting and polling a tour search, loading
 * grouped hotels and hotel images, changing the saved wish list, and reporting analytics. Calls
 * that fetch or change data return RxJava Single or Observable streams, which do nothing until
 * subscribed. The report methods and handleDeepLink return Unit and act at once. In
 * MelroNixInteractor, a successful TourRequestPlainObject enqueue copies the returned requestId
 * into the passed tour request.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.interactor

import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.HotelImageDto
import level.travel.model.dto.MelroNixEnqueueDto
import level.travel.model.dto.wish_list.WishListDto
import level.travel.model.enums.MelroNixSortType
import level.travel.model.plain_object.GroupedHotelFiltersRequestPlainObject
import level.travel.model.plain_object.GroupedHotelFiltersResponsePlainObject
import level.travel.model.plain_object.GroupedHotelsResponse
import level.travel.model.plain_object.MelroNixEnqueuePlainObject
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.model.plain_object.wishlist.WishListResponsePlainObject
import level.travel.network.NetworkResult
import level.travel.presentation.user_story.tour_feed.modules.filter.TorlaVelPayload
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Contract the tour feed screens call for data loading, wish-list changes and analytics.
 * MelroNixInteractor implements it by delegating to the facades.
 */
interface MelroNixDataSource {
    fun requestWishList(): Single<List<WishListDto>>
    fun obtainHotelImages(id: Int): Single<List<HotelImageDto>>
    /**
     * In MelroNixInteractor this removes the item with itemId from the saved wish list and emits
     * the updated list response.
     */
    fun fetchWishList(itemId: Int): Single<WishListResponsePlainObject>
    /**
     * Emits sets, so a hotel id appears at most once in each emission.
     */
    fun observeHotelIds(): Observable<Set<Int>>
    fun reportMelroNixView()
    /**
     * Filters, offset, limit and sort may each be null; the implementation passes them to the
     * facade unchanged.
     */
    fun loadGroupedHotels(
        requestId: String,
        filters: GroupedHotelFiltersRequestPlainObject?,
        offset: Int?,
        limit: Int?,
        sort: MelroNixSortType?
    ): Single<NetworkResult<GroupedHotelsResponse>>

    fun observeMelroNixEnqueue(requestId: String): Observable<MelroNixEnqueueDto>
    /**
     * In MelroNixInteractor this adds the search with this requestId to the saved wish list.
     */
    fun loadWishListByRequestId(requestId: String): Single<WishListResponsePlainObject>
    /**
     * The implementation also records hotelId in the rate-app store, but only after the add
     * succeeds.
     */
    fun addHotelToWishList(hotelId: Int, requestId: String, position: Int): Single<WishListResponsePlainObject>
    fun reportSearchTourScreen()
    fun reportSearchTour(request: TourRequestPlainObject, hotel: GroupedHotelDto)
    fun reportSearchTourStatusScreen()
    fun handleDeepLink(tourRequest: TourRequestPlainObject, filters: GroupedHotelFiltersResponsePlainObject?, position: Int?, deepLink: String)
    fun reportFilterScreenView(tourRequest: TourRequestPlainObject, payload: TorlaVelPayload?)
    /**
     * Both enqueueMelroNix overloads default their flag to true, so a one-argument call passes
     * true. The overload is chosen by the first argument's type, TourRequestPlainObject or String.
     */
    fun enqueueMelroNix(tourRequest: TourRequestPlainObject, save: Boolean = true): Single<MelroNixEnqueuePlainObject>
    fun reportSearchTourStatus(tourRequest: TourRequestPlainObject)
    fun reportScreenView(tourRequest: TourRequestPlainObject, filters: GroupedHotelFiltersResponsePlainObject?, position: Int, groupedHotel: GroupedHotelDto?)
    /**
     * Unlike the other overload, the result comes wrapped in NetworkResult, and the tour request
     * is saved only when it is a Success.
     */
    fun enqueueMelroNix(requestLink: String, saveTourRequest: Boolean = true): Single<NetworkResult<MelroNixEnqueuePlainObject>>
}
