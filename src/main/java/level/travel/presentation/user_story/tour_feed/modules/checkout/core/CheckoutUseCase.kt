/*
 * Runs the checkout flow of a tour booking: package details, upsales, actualization, flights,
 * pre-booking, order creation, client profile, wish list and similar-tour search. Each method
 * calls a facade or source and, where needed, maps the result into a DTO on an RxJava type.
 * Several methods first wrap the facade result as a Success, Error or Loading network result, then
 * turn every non-Success case into a thrown exception, so subscribers only see data or an error
 * signal. Ordering matters for orders: the result of createOrder is later passed to updateOrder,
 * which takes its payment type from it. The saved wish list id lives in the wish list facade, and
 * the rate-app store's fail-actualization date is written by both getSimilarTours and reset.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import app.affiliate.AffiliateMarkerRepository
import java.util.Date
import java.util.concurrent.TimeUnit
import level.travel.business_logic.facade.client.ClientFacade2
import level.travel.business_logic.facade.hotel.HotelPackageOperations
import level.travel.business_logic.facade.order.OrderFacadeApi
import level.travel.business_logic.facade.tour_feed.MelroNixFacadeApi
import level.travel.business_logic.facade.wish_list.WishListFacadeApi
import level.travel.business_logic.factory.TouristFactory
import level.travel.business_logic.mapper.ClientMapper
import level.travel.business_logic.mapper.PackageActualizeHotelPackageMapper
import level.travel.business_logic.mapper.PackageActualizeMapper
import level.travel.business_logic.mapper.PackageFlightsMapper
import level.travel.business_logic.mapper.PackageUpsalesMapper
import level.travel.business_logic.mapper.SimilarToursResponseMapper
import level.travel.business_logic.mapper.WishListMapper
import level.travel.model.dto.ClientDto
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
import level.travel.model.dto.MelroNixEnqueueDto
import level.travel.model.exceptions.ActualizeFailException
import level.travel.model.exceptions.ApiException
import level.travel.model.exceptions.NetworkException
import level.travel.model.exceptions.PackageFailException
import level.travel.model.exceptions.PrebookException
import level.travel.model.exceptions.PrebookFailedException
import level.travel.model.exceptions.PrebookUnsupportedException
import level.travel.model.plain_object.ClientFeature
import level.travel.model.plain_object.PackagePlainObject
import level.travel.model.plain_object.PackagePrebookRequestPlainObject
import level.travel.model.plain_object.PrebookClientPlainObject
import level.travel.model.plain_object.PrebookTouristPlainObject
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.model.plain_object.client.ClientPlainObject
import level.travel.model.plain_object.similar_tours.SimilarToursPostRequestPlainObject
import level.travel.model.plain_object.similar_tours.SimilarToursSearchParamsPlainObject
import level.travel.model.plain_object.similar_tours.SimilarToursStatePlainObject
import level.travel.model.plain_object.wishlist.WishListResponsePlainObject
import level.travel.network.Error
import level.travel.network.Loading
import level.travel.network.Success
import level.travel.presentation.user_story.tour_feed.modules.checkout.extensions.effectivePaymentType
import level.travel.presentation.util.extensions.toNetworkResult
import level.travel.presentation.util.extensions.wrap
import dalravel.DalravelCreditApi
import app.storage2.RateAppStateStore
import app.gateway.SimilarToursSource
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Implements CheckoutRepository with no mutable state of its own; all state sits behind the
 * injected facades and the rate-app store.
 */
class CheckoutUseCase(private val melroNixFacade: MelroNixFacadeApi, private val hotelPackageFacade: HotelPackageOperations, private val orderFacade: OrderFacadeApi, private val clientFacade: ClientFacade2, private val similarToursFacade: SimilarToursSource, private val affiliateMarkerFacade: AffiliateMarkerRepository, private val dalravelFacade: DalravelCreditApi, private val wishListFacade: WishListFacadeApi, private val rateAppPrefs: RateAppStateStore): CheckoutRepository
{
    override fun getWishList(): Single<List<WishListDto>>
    {
        // Always targets the wish list whose id the facade has saved, so no id is passed in by the
        // caller.
        return wishListFacade.fetchWishList(wishListFacade.getSavedWishListId())
            .map {
                WishListMapper.toWishListDtos(it)
            }
    }

    override fun getPackageUpsales(tourRequestId: Int, packageId: String): Single<PackageUpsalesDto>
    {
        // Null extras map to an empty upsale list instead of failing. A Loading result counts as a
        // failure and becomes an ApiException with an empty set and the result's message.
        return hotelPackageFacade.getUpsaleOptions(tourRequestId, packageId)
            .map { wrap(it) { PackageUpsalesMapper.toUpsales(extras ?: emptyList()) } }
            .map {
                when (it)
                {
                    is Success ->
                        it.data
                    is Error ->
                        throw NetworkException(it.cause)
                    is Loading ->
                        throw ApiException(emptySet(), it.message)
                }
            }
    }

    override fun getWishListResponse(itemId: Int): Single<WishListResponsePlainObject>
    {
        // Removes itemId from the saved wish list and returns the facade's response as is.
        return wishListFacade.removeWishListItem(wishListFacade.getSavedWishListId(), itemId)
    }

    override fun getHotelPackage(tourRequestId: String, packageId: String): Single<HotelPackageDto>
    {
        // Passes through with no mapping; the facade call takes packageId before tourRequestId.
        return hotelPackageFacade.packageDetails(packageId, tourRequestId)
    }

    override fun getTourRequestAndHotel(tourRequestId: Int): Single<Pair<TourRequestPlainObject, HotelPackageDto>>
    {
        // Builds both halves of the pair from one actualize response, so the request and the hotel
        // always describe the same data.
        return hotelPackageFacade.getPackageActualize(tourRequestId)
            .map {
                TourRequestPlainObject(it)
                    .also { request ->
                        request.flightDateBetweenOrDefault()
                        // The response's requestId is copied only when it is non-null, so the
                        // request keeps whatever id its constructor set.
                        it.requestId?.let { requestId -> request.requestId = requestId }
                    } to
                        PackageActualizeHotelPackageMapper.toHotelPackageDto(it)
            }
    }

    override fun obtainFlightsPackage(
        tourRequestId: Int,
        flightIds: Set<String>?,
        packageFlightsRequestDto: PackageFlightsRequestDto,
        needsRefresh: Boolean?): Single<PackageFlightsDto>
    {
        // The flightIds and needsRefresh values are forwarded unchanged, including null.
        return hotelPackageFacade.getPackageFlights(tourRequestId, flightIds, packageFlightsRequestDto, needsRefresh)
            .map { PackageFlightsMapper.toDto(it) }
    }

    override fun getPackage(tourRequestId: String, packageId: String): Single<PackagePlainObject> =
        hotelPackageFacade.obtainPackage(tourRequestId, packageId)

    override fun getPackageActualizeAlternatives(tourRequestId: Int, packageId: String): Single<PackageActualizeAlternativesDto> =
        hotelPackageFacade.actualizeAlternativesPackage(tourRequestId, packageId)

    override fun getPackageActualize(
        tourRequestId: Int, packageId: String, hotelId: String, needsRefresh: Boolean): Single<PackageActualizeDto> =
        hotelPackageFacade.actualizePackage(tourRequestId, packageId, hotelId, needsRefresh)
            .map { wrap(it, PackageActualizeMapper::mapTo) }
            .map {
                // Success yields the actualized package. Error becomes a NetworkException. A
                // Loading result marked cached becomes an ActualizeFailException that carries the
                // result's data, so a catcher can still reach it. Any other Loading result becomes
                // an ApiException.
                when (it)
                {
                    is Success ->
                        it.data
                    is Error ->
                        throw NetworkException(it.cause)
                    is Loading ->
                        if (it.cached)
                        {
                            throw ActualizeFailException(it.data)
                        }
                        else
                        {
                            throw ApiException(emptySet(), it.message)
                        }
                }
            }

    override fun sendClientData(client: ClientDto): Completable
    {
        // Merges the incoming DTO into the stored client. It writes back only when the merge
        // reports a change, so an identical DTO causes no save. All of this runs on the IO
        // scheduler.
        return clientFacade.loadLocalClient()
            .map { it.mergeWithDto(client) }
            .flatMapCompletable { (updated, isChanged) ->
                if (isChanged) clientFacade.saveLocalClient(updated) else Completable.complete()
            }
            .subscribeOn(Schedulers.io())
    }

    override fun createOrder(booking: BookingDto): Single<OrderDto> =
        orderFacade.preBuildOrder(booking)
            .doOnSuccess { if (it.packageError != null) throw PackageFailException(it.packageError) }

    // Builds one demo tourist per traveller, adults first and then kids. For example, 2 adults and
    // 1 kid give 3 tourists. Zero counts give an empty list.
    override fun getTourists(hotelPackage: HotelPackageDto): List<TouristDto>
    {
        val tourists = ArrayList<TouristDto>()
        for (i in 0 until hotelPackage.adultsCount)
        {
            val demoTourist = TouristFactory.createDemoTourist()
            tourists.add(demoTourist)
        }
        for (i in 0 until hotelPackage.kidsCount)
        {
            val demoTourist = TouristFactory.createDemoTourist()
            tourists.add(demoTourist)
        }
        return tourists
    }

    override fun getWishListPage(page: Int, wishlistId: Int): Single<WishListResponsePlainObject>
    {
        // Calls addPackageToWishList on the saved wish list, passing wishlistId and then page.
        return wishListFacade.addPackageToWishList(wishListFacade.getSavedWishListId(), wishlistId, page)
    }

    override fun enqueueBooking(
        tourRequestId: Int,
        packageId: String,
        client: ClientDto,
        bookingData: Map<String, Any>,
        tourists: List<TouristDto>): Single<String>
    {
        // Null name parts become empty strings, so name "Ann" with a null surname gives "Ann "
        // with a trailing space. A null email or phone is sent as an empty string.
        val clientObj = PrebookClientPlainObject(
            "${client.name ?: ""} ${client.surname ?: ""}", client.email ?: "", client.phone ?: "")

        // Copies each tourist field one for one, with no validation here.
        val touristsObjs = tourists
            .map { PrebookTouristPlainObject(it.name, it.surname, it.patronymic, it.gender, it.birthday,
                    it.passport, it.passportExpiresOn, it.nationalityId) }

        val reqObj = PackagePrebookRequestPlainObject(tourRequestId, packageId, bookingData, clientObj, touristsObjs)

        return hotelPackageFacade.prebookPackage(reqObj)
            .map { it.toNetworkResult() }
            .map {
                // An Error rethrows its own cause, or an IllegalStateException when the cause is
                // null. A Loading result is also treated as a failure.
                when (it)
                {
                    is Success ->
                        it.data
                    is Error ->
                        throw it.cause ?: IllegalStateException("Unknown network error")
                    is Loading ->
                        throw IllegalStateException(it.message)
                }
            }
            .map {
                // A true success with a booking id returns that id. A true success with no id
                // throws PrebookUnsupportedException.
                when (it.success)
                {
                    true ->
                        it.bookingId ?: throw PrebookUnsupportedException()
                    else ->
                    {
                        // On failure, a non-null origin picks PrebookFailedException. Otherwise
                        // error is asserted non-null with !!, so a null error here throws
                        // NullPointerException instead of PrebookException.
                        if (it.origin != null)
                        {
                            throw PrebookFailedException(it.error, it.origin)
                        }
                        else
                        {
                            throw PrebookException(it.error!!)
                        }
                    }
                }
            }
    }

    override fun getClientFeatures(): List<ClientFeature> =
        clientFacade.getClientFeatures()

    override fun enqueueMelroNix(tourRequest: TourRequestPlainObject): Single<MelroNixEnqueueDto> =
        melroNixFacade.enqueue(tourRequest)

    // Refreshes the stored client from the server and emits it as a DTO. An empty local client
    // completes without a profile call.
    override fun observeClient(): Maybe<ClientDto?>
    {
        return clientFacade.loadLocalClient()
            .flatMap {
                // The stored client must hold an auth token; the !! throws if it is null.
                clientFacade.getClientProfile(it.authToken!!)
                    .map { it.toNetworkResult() }
                    .flatMapMaybe {
                        // Success saves the fresh client before emitting it. Loading deletes the
                        // local client and completes empty. Error propagates its cause.
                        when (it)
                        {
                            is Success ->
                                clientFacade.saveLocalClient(it.data.client)
                                    .andThen(Maybe.just(it.data.client))
                            is Loading ->
                                clientFacade.removeLocalClient().flatMapMaybe { Maybe.empty<ClientPlainObject>() }
                            is Error ->
                                Maybe.error(it.cause)
                        }
                    }
            }
            .map { ClientMapper.toDto(it) }
    }

    override fun getSimilarTours(hotelPackage: HotelPackageDto, tourRequest: TourRequestPlainObject): Observable<SimilarToursDto>
    {
        // Writes the current date when this method is called, not when the Observable is
        // subscribed.
        rateAppPrefs.setFailActualizationDate(Date())

        val pkg = hotelPackage
        // startDate and departureCityId must be non-null or !! throws. Missing kid ages, tour
        // operator and room type default to an empty list, -1 and "".
        val searchParams = SimilarToursSearchParamsPlainObject(pkg.startDate!!, pkg.departureCityId!!,
            pkg.nightsCount, pkg.adultsCount, pkg.kidsAges ?: emptyList(), pkg.hotelId, pkg.pansion, pkg.tourOperatorId ?: -1, pkg.roomType ?: "")

        val adjustParams = tourRequest.toSimilarToursAdjustParams()

        // concatMapSingle sends one status request per tick, in order. distinctUntilChanged drops
        // a poll equal to the previous one. takeUntil emits the first non-PERFORMING result and
        // then completes. For example, PERFORMING at 2 s, the same at 4 s (dropped) and a final
        // state at 6 s give two emissions.
        return similarToursFacade.postSimilarTours(SimilarToursPostRequestPlainObject(searchParams, adjustParams))
            .flatMapObservable { response ->
                val requestId = response.requestId
                // Poll the search every 2 seconds until it is no longer performing
                Observable.interval(2, TimeUnit.SECONDS)
                    .concatMapSingle { similarToursFacade.getSimilarTours(requestId) }
                    .distinctUntilChanged { t1, t2 -> t1 == t2 }
                    .takeUntil { it.state != SimilarToursStatePlainObject.PERFORMING }
            }
            .map { SimilarToursResponseMapper.toSimilarToursDto(it) }
    }

    override fun reset()
    {
        // Sets the same fail-actualization date as getSimilarTours, to the current time.
        rateAppPrefs.setFailActualizationDate(Date())
    }

    override fun updateOrder(booking: BookingDto, prebuild: OrderDto): Single<OrderDto>
    {
        // A stored affiliate marker wins over the booking's; only when the repository returns null
        // are the booking's own marker and link kept.
        val mark = affiliateMarkerFacade.get()?.let { it.mark to it.link }
            ?: (booking.affiliateMarker to booking.affiliateMarkerLink)
        // Payment type comes from the prebuilt order, so createOrder must have succeeded first. A
        // packageError in the result is turned into PackageFailException, as in createOrder.
        return orderFacade.createOrder(
            booking.copy(paymentType = prebuild.effectivePaymentType,
                affiliateMarker = mark.first, affiliateMarkerLink = mark.second))
            .doOnSuccess { if (it.packageError != null) throw PackageFailException(it.packageError) }
    }

    // Emits a DTO for each local client value the facade publishes.
    override fun getClientFlow(): Flowable<ClientDto?> =
        clientFacade.getLocalClient()
            .map { ClientMapper.toDto(it) }
}
