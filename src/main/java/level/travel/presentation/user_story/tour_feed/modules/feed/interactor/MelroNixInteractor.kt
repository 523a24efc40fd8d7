/*
 * Implements MelroNixDataSource by passing calls to the injected facades, adding small mappings
 * and side effects along the way. Every wish-list call first reads the saved wish-list id from
 * wishListFacade and sends it with the request, so all of them act on that one stored list. The
 * enqueue calls start or look up a tour search and can store the resulting tour request through
 * tourRequestFacade. That save runs in its own subscription, is not waited for, and has its errors
 * dropped. Analytics calls either send fixed screen or button names to AnalyticsTracker or pass
 * objects built by the event factories to EventLogger.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.interactor

import analytics2.AnalyticsTracker
import io.reactivex.schedulers.Schedulers
import level.travel.business_logic.facade.hotel.HotelInfoService
import level.travel.business_logic.facade.tour_feed.MelroNixFacadeApi
import level.travel.business_logic.facade.tour_request.TourRequestFacadeApi
import level.travel.business_logic.facade.wish_list.WishListFacadeApi
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.factory.MindBoxEventFactory
import level.travel.business_logic.mapper.WishListMapper
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.model.analytic_objects.search_tour.SearchTourAnalyticObject
import level.travel.model.analytic_objects.tour_feed.MelroNixAnalyticObject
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
import level.travel.model.plain_object.toTourRequest
import level.travel.model.plain_object.wishlist.WishListResponsePlainObject
import level.travel.network.NetworkResult
import level.travel.network.Success
import level.travel.presentation.user_story.tour_feed.modules.filter.TorlaVelPayload
import app.storage2.RateAppStateStore
import io.reactivex.Observable
import io.reactivex.Single

/**
 * logEvent is called as a function in two ways, with two events or with a lambda, so EventLogger
 * must support both invoke forms.
 */
internal class MelroNixInteractor(
    private val melroNixFacade: MelroNixFacadeApi,
    private val tourRequestFacade: TourRequestFacadeApi,
    private val analyticsFacade: AnalyticsTracker,
    private val hotelFacade: HotelInfoService,
    private val wishListFacade: WishListFacadeApi,
    private val logEvent: EventLogger,
    private val rateAppPrefs: RateAppStateStore,
) : MelroNixDataSource {
    override fun requestWishList(): Single<List<WishListDto>> {
        // The saved wish-list id is read when this method is called, not when the Single is
        // subscribed. The response is mapped to DTOs by WishListMapper.
        return wishListFacade.fetchWishList(wishListFacade.getSavedWishListId()).map { WishListMapper.toWishListDtos(it) }
    }

    override fun obtainHotelImages(id: Int): Single<List<HotelImageDto>> {
        // Each raw image is wrapped in a HotelImageDto, keeping the order. An empty list gives an
        // empty list.
        return hotelFacade.getImages(id).map { images -> images.map { image -> HotelImageDto(image) } }
    }

    override fun observeHotelIds(): Observable<Set<Int>> {
        return hotelFacade.getSavedHotelIds()
    }

    override fun fetchWishList(itemId: Int): Single<WishListResponsePlainObject> {
        return wishListFacade.removeWishListItem(wishListFacade.getSavedWishListId(), itemId)
    }

    override fun reportMelroNixView() {
        analyticsFacade.logBackButtonClick("MelroNix")
    }

    override fun loadGroupedHotels(
        requestId: String, filters: GroupedHotelFiltersRequestPlainObject?, offset: Int?, limit: Int?, sort: MelroNixSortType?
    ): Single<NetworkResult<GroupedHotelsResponse>> {
        return melroNixFacade.requestGroupedHotels(requestId, filters, offset, limit, sort)
    }

    override fun observeMelroNixEnqueue(requestId: String): Observable<MelroNixEnqueueDto> {
        return melroNixFacade.pollStatus(requestId)
    }

    override fun loadWishListByRequestId(requestId: String): Single<WishListResponsePlainObject> {
        return wishListFacade.addSearchToWishList(wishListFacade.getSavedWishListId(), requestId)
    }

    override fun addHotelToWishList(hotelId: Int, requestId: String, position: Int): Single<WishListResponsePlainObject> {
        // doOnSuccess runs only after the server accepts the add. If the call fails, rateAppPrefs
        // is left untouched.
        return wishListFacade.addHotelToWishList(wishListFacade.getSavedWishListId(), hotelId, requestId, position).doOnSuccess { rateAppPrefs.addFavoriteHotel(hotelId) }
    }

    override fun reportSearchTourScreen() {
        analyticsFacade.logCancelButtonClick("MelroNix.SearchTour")
    }

    override fun reportSearchTour(request: TourRequestPlainObject, hotel: GroupedHotelDto) {
        val id = hotel.hotel.id
        // One logEvent call sends two events for the same hotel id: the tracker event with source
        // "search" and the MindBox favourite event.
        logEvent(AnalyticsEventFactory.trackHotelToFavourites(id, "search"), MindBoxEventFactory.addHotelToFavorite(id))
    }

    override fun reportSearchTourStatusScreen() {
        analyticsFacade.logCancelButtonClick("SearchTourStatus")
    }

    override fun handleDeepLink(
        tourRequest: TourRequestPlainObject,
        filters: GroupedHotelFiltersResponsePlainObject?,
        position: Int?,
        deepLink: String,
    ) {
    }

    override fun reportFilterScreenView(tourRequest: TourRequestPlainObject, payload: TorlaVelPayload?) {
        // A null payload gives null filter and null hotels in the analytic object rather than
        // skipping the event.
        val params = MelroNixAnalyticObject(tourRequest, payload?.filter, payload?.hotels)
        analyticsFacade.logEventWithParams("screen_view", "TorlaVel" to params)
    }

    override fun enqueueMelroNix(tourRequest: TourRequestPlainObject, save: Boolean): Single<MelroNixEnqueuePlainObject> {
        // On success this changes the caller's tourRequest in place, setting its requestId and
        // query from the response. This happens before downstream subscribers receive the result.
        // Because the save is started after these writes, the stored request carries the new id.
        // If the enqueue fails, the request is left unchanged and nothing is saved.
        return melroNixFacade.enqueueTour(tourRequest).doOnSuccess {
            tourRequest.requestId = it.requestId
            tourRequest.query = it.searchParams.query
            // The empty error handler drops any save failure, so the enqueue result is not
            // affected by it.
            if (save) tourRequestFacade.saveTourRequest(tourRequest).subscribe({}, {})
        }
    }

    override fun reportSearchTourStatus(tourRequest: TourRequestPlainObject) {
        analyticsFacade.logEventWithParams("screen_view", "SearchTourStatus" to SearchTourAnalyticObject(tourRequest))
    }

    override fun reportScreenView(tourRequest: TourRequestPlainObject, filters: GroupedHotelFiltersResponsePlainObject?, position: Int, groupedHotel: GroupedHotelDto?) {
        // appSearch is logged on every call. addFirstTourFromSearch is also logged, with the
        // hotel's id and minPrice, only when groupedHotel is non-null.
        logEvent { MindBoxEventFactory.appSearch(tourRequest, filters) }
        groupedHotel?.let { logEvent { MindBoxEventFactory.addFirstTourFromSearch(groupedHotel.hotel.id, groupedHotel.minPrice) } }
    }

    override fun enqueueMelroNix(requestLink: String, saveTourRequest: Boolean): Single<NetworkResult<MelroNixEnqueuePlainObject>> {
        // subscribeOn(Schedulers.io()) makes the status request run on the IO scheduler whichever
        // thread subscribes. doOnSuccess sees every NetworkResult, including non-Success ones.
        return melroNixFacade.getEnqueueStatus(requestLink).subscribeOn(Schedulers.io()).doOnSuccess {
            // Only a Success carries data, so the tour request is rebuilt from it via
            // toTourRequest. Like the other overload, the save's errors are dropped.
            if (saveTourRequest && it is Success) tourRequestFacade.saveTourRequest(it.data.toTourRequest()).subscribe({}, {})
        }
    }
}
