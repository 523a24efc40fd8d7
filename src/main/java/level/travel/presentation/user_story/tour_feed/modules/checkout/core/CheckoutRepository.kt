/*
 * Declares the data access the checkout flow needs, with the RxJava type chosen per call: Single
 * for one-shot requests such as packages, flights, actualization, upsales, bookings and wish
 * lists, Maybe and Flowable for the client, Completable for sending client data, Observable for
 * similar tours. Tourists and client features are returned synchronously, with no Rx wrapper.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import level.travel.model.dto.ClientDto
import level.travel.model.dto.MelroNixEnqueueDto
import level.travel.model.dto.booking.BookingDto
import level.travel.model.dto.booking.TouristDto
import level.travel.model.dto.order.OrderDto
import level.travel.model.dto.package_flights.HotelPackageDto
import level.travel.model.dto.package_flights.PackageActualizeAlternativesDto
import level.travel.model.dto.package_flights.PackageActualizeDto
import level.travel.model.dto.package_flights.PackageFlightsDto
import level.travel.model.dto.package_flights.PackageFlightsRequestDto
import level.travel.model.dto.package_flights.SimilarToursDto
import level.travel.model.dto.package_upsale.PackageUpsalesDto
import level.travel.model.dto.wish_list.WishListDto
import level.travel.model.plain_object.ClientFeature
import level.travel.model.plain_object.PackagePlainObject
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.model.plain_object.wishlist.WishListResponsePlainObject
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Repository for checkout module
 */
interface CheckoutRepository {

    /**
     * Emits the tour request and its hotel package together as one pair, so both come from a
     * single subscription.
     */
    fun getTourRequestAndHotel(tourRequestId: Int): Single<Pair<TourRequestPlainObject, HotelPackageDto>>

    /**
     * Synchronous, and takes a package rather than ids.
     */
    fun getTourists(hotelPackage: HotelPackageDto): List<TouristDto>

    /**
     * One-shot client read, unlike getClientFlow, which is a Flowable.
     */
    fun observeClient(): Maybe<ClientDto?>

    fun sendClientData(client: ClientDto): Completable

    /**
     * Ids are strings here and in getPackage, while tour request ids elsewhere are Int.
     */
    fun getHotelPackage(
        tourRequestId: String,
        packageId: String
    ): Single<HotelPackageDto>

    fun getSimilarTours(
        hotelPackage: HotelPackageDto,
        tourRequest: TourRequestPlainObject
    ): Observable<SimilarToursDto>

    fun getPackage(tourRequestId: String, packageId: String): Single<PackagePlainObject>

    /**
     * flightIds defaults before a required parameter, so callers who skip it must pass
     * packageFlightsRequestDto by name. Defaults declared on the interface apply to every
     * implementation, which cannot declare its own.
     */
    fun obtainFlightsPackage(
        tourRequestId: Int,
        flightIds: Set<String>? = null,
        packageFlightsRequestDto: PackageFlightsRequestDto,
        needsRefresh: Boolean? = null
    ): Single<PackageFlightsDto>

    /**
     * needsRefresh is a required non-null Boolean here, unlike the nullable default in
     * obtainFlightsPackage.
     */
    fun getPackageActualize(
        tourRequestId: Int,
        packageId: String,
        hotelId: String,
        needsRefresh: Boolean
    ): Single<PackageActualizeDto>

    fun getPackageActualizeAlternatives(
        tourRequestId: Int,
        packageId: String
    ): Single<PackageActualizeAlternativesDto>

    fun getWishListResponse(page: Int): Single<WishListResponsePlainObject>

    /**
     * bookingData is an untyped map, so its keys and value types are not checked by the compiler.
     */
    fun enqueueBooking(
        tourRequestId: Int,
        packageId: String,
        client: ClientDto,
        bookingData: Map<String, Any>,
        tourists: List<TouristDto>
    ): Single<String>

    fun enqueueMelroNix(tourRequest: TourRequestPlainObject): Single<MelroNixEnqueueDto>

    fun createOrder(booking: BookingDto): Single<OrderDto>

    fun getClientFlow(): Flowable<ClientDto?>

    fun getClientFeatures(): List<ClientFeature>

    fun getWishList(): Single<List<WishListDto>>

    fun getPackageUpsales(
        tourRequestId: Int,
        packageId: String
    ): Single<PackageUpsalesDto>

    fun getWishListPage(page: Int, wishlistId: Int): Single<WishListResponsePlainObject>

    fun reset()

    fun updateOrder(booking: BookingDto, order: OrderDto): Single<OrderDto>
}
