/*
 * Implements DeepLinkHandler by passing each call to a facade and adapting the result. Tour
 * request lookups convert enqueue status results through unwrap. Those lookups and the wish-list
 * merge subscribe on the io scheduler. The order lookup tries the stored client's token first and
 * falls back to an anonymous request.
 */
package level.travel.presentation.user_story.deeplink.interactor

import hits.HitStorageFacade
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.gateway.DeepLinkSource
import level.travel.business_logic.facade.client.ClientFacade2
import level.travel.business_logic.facade.hotel.HotelInfoService
import level.travel.business_logic.facade.hotel.HotelPackageOperations
import level.travel.business_logic.facade.tour_feed.MelroNixFacadeApi
import level.travel.business_logic.facade.wish_list.WishListFacadeApi
import level.travel.business_logic.factory.TourRequestFactory
import level.travel.model.dto.DeepLinkOrderDto
import level.travel.model.plain_object.HotelRefPlainObject
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.model.plain_object.wishlist.WishListResponsePlainObject
import level.travel.network.NetworkResult

class DeepLinkInteractor(
    private val melroNixFacade: MelroNixFacadeApi,
    private val hotelFacade: HotelInfoService,
    private val hitStorageFacade: HitStorageFacade,
    private val clientFacade: ClientFacade2,
    private val wishListFacade: WishListFacadeApi,
    private val deepLinkFacade: DeepLinkSource,
    private val hotelPackageFacade: HotelPackageOperations
) : DeepLinkHandler {

    override fun recordScreen(screenName: String) {
        hitStorageFacade.recordScreen(screenName)
    }

    override fun obtainHotelDetails(id: Int): Single<HotelRefPlainObject> {
        // Keeps only the first hotel ref. An empty list makes it[0] throw inside map, so the
        // Single emits an error.
        return hotelFacade.getHotelRefs(id).map { it[0] }
    }

    override fun getFastLinkTarget(fastLink: String): Single<String> {
        return deepLinkFacade.resolveFastLink(fastLink)
    }

    /**
     * unwrap turns each enqueue status into a tour request result, and subscribeOn moves the
     * upstream subscription to the io scheduler.
     */
    override fun fetchTourRequestsByQuery(queryParams: Map<String, String>): Single<NetworkResult<TourRequestPlainObject>> {
        return melroNixFacade.getEnqueueStatusByQuery(queryParams)
            .unwrap()
            .subscribeOn(Schedulers.io())
    }

    override fun fetchTourRequestById(requestId: String): Single<NetworkResult<TourRequestPlainObject>> {
        return melroNixFacade.getEnqueueStatus(requestId)
            .unwrap()
            .subscribeOn(Schedulers.io())
    }

    /**
     * fromCallable defers reading the saved wish-list id until subscription, so the read also runs
     * on io. That id is then merged with the one from the link.
     */
    override fun appendWishList(sourceWishList: String): Single<WishListResponsePlainObject> {
        return Single.fromCallable { wishListFacade.getSavedWishListId() }
            .flatMap { wishListFacade.mergeWishLists(it, sourceWishList) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * If a client is stored, the order is fetched with its token; a null token throws at !!, which
     * fails the stream. If no client is stored, or the token request completes empty,
     * switchIfEmpty makes the anonymous request. toSingle fails with NoSuchElementException when
     * both come back empty.
     */
    override fun fetchOrder(orderPin: String, orderId: Int): Single<DeepLinkOrderDto> {
        return clientFacade.loadLocalClient()
            .flatMap { client ->
                clientFacade.fetchOrder(client.authToken!!, orderPin, orderId)
                    .processClientOrderResponse(client.authToken)
            }
            .switchIfEmpty(
                clientFacade.fetchOrder(authToken = null, orderPin, orderId)
                    .processClientOrderResponse(authToken = null)
            ).toSingle()
    }

    override fun getDefaultTourRequest(): TourRequestPlainObject {
        return TourRequestFactory.createDefaultTourRequest()
    }
}
