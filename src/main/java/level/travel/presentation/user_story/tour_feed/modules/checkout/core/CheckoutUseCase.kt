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
import level.travel.business_logic.mapper.HotelPackageMapper2
import level.travel.business_logic.mapper.PackageActualizeMapper
import level.travel.business_logic.mapper.PackageFlightsMapper
import level.travel.business_logic.mapper.PackageUpsalesMapper
import level.travel.business_logic.mapper.SimilarToursMapper2
import level.travel.business_logic.mapper.WishListDtoMapper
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
import level.travel.presentation.user_story.tour_feed.modules.checkout.extensions.getEffectivePaymentType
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

/**
 * Checkout data access that delegates to the facades and maps their results. Wrapped network
 * results are turned into plain data, and any non-success result becomes an exception.
 */
class CheckoutUseCase(private val melroNixFacade: MelroNixFacadeApi, private val hotelPackageFacade: HotelPackageOperations, private val orderFacade: OrderFacadeApi, private val clientFacade: ClientFacade2, private val similarToursFacade: SimilarToursSource, private val affiliateMarkerFacade: AffiliateMarkerRepository, private val dalravelFacade: DalravelCreditApi, private val wishListFacade: WishListFacadeApi, private val rateAppPrefs: RateAppStateStore): CheckoutRepository
{
    override fun requestWishList(): Single<List<WishListDto>>
    {
        // Every wish-list call here is keyed by the saved wish-list id, not by an id passed in.
        return wishListFacade.fetchWishList(wishListFacade.getSavedWishListId())
            .x {
                WishListDtoMapper.mapTo(it)
            }
    }

    override fun upsaleOptions(packageId: Int, requestId: String?): Single<PackageUpsalesDto>
    {
        return hotelPackageFacade.getUpsaleOptions(packageId, requestId)
            .x { wrap(it) { PackageUpsalesMapper.toUpsales(extras ?: emptyList()) } }
            .x {
                // Only Success passes through. Error and Loading both end the stream with an
                // exception.
                when (it)
                {
                    is Success ->
                        it.data
                    is Error ->
                        throw NetworkException(it.cause)
                    is Loading ->
                        throw ApiException(it.message)
                }
            }
    }

    override fun getWishListResponse(itemId: Int): Single<WishListResponsePlainObject>
    {
        return wishListFacade.removeWishListItem(wishListFacade.getSavedWishListId(), itemId)
    }

    override fun getHotelPackage(tourId: String, requestId: String): Single<HotelPackageDto>
    {
        return hotelPackageFacade.getPackageDetails(tourId, requestId)
    }

    override fun showPackage(packageId: Int): Single<Pair<TourRequestPlainObject, HotelPackageDto>>
    {
        return hotelPackageFacade.showPackage(packageId)
            .x {
                TourRequestPlainObject(it)
                    .also { request ->
                        request.flightDateBetweenOrDefault()
                        // The package's request id replaces the request's own only when it is
                        // present.
                        it.requestId?.let { requestId -> request.requestId = requestId }
                    } to
                        HotelPackageMapper2.toHotelPackageDto(it)
            }
    }

    override fun obtainFlightsPackage(
        packageId: Int,
        flightClasses: Set<String>?,
        request: PackageFlightsRequestDto?,
        loadFlightsCached: Boolean?): Single<PackageFlightsDto>
    {
        return hotelPackageFacade.getPackageFlights(packageId, flightClasses, request, loadFlightsCached)
            .x { PackageFlightsMapper.mapTo(it) }
    }

    override fun getPackage(tourRequestId: String, tourId: String): Single<PackagePlainObject> =
        hotelPackageFacade.obtainPackage(tourRequestId, tourId)

    override fun getPackageActualizeAlternatives(packageId: Int, requestId: String?): Single<PackageActualizeAlternativesDto> =
        hotelPackageFacade.actualizeAlternativesPackage(packageId, requestId)

    override fun actualizePackage(
        packageId: Int, requestId: String?, tourId: String?, disableCache: Boolean): Single<PackageActualizeDto> =
        hotelPackageFacade.actualizePackage(packageId, requestId, tourId, disableCache)
            .x { wrap(it, PackageActualizeMapper::mapTo) }
            .x {
                // A cached Loading result throws ActualizeFailException carrying its data, so
                // callers can still read it. An uncached one throws ApiException with its message.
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
                            throw ApiException(it.message)
                        }
                }
            }

    override fun updateClient(clientDto: ClientDto): Completable
    {
        // The merge reports whether anything changed. The client is saved only in that case.
        return clientFacade.observeClient()
            .x { it.mergeWithDto(clientDto) }
            .s { (updated, isChanged) ->
                if (isChanged) clientFacade.saveClient(updated) else Completable.complete()
            }
            .A(ec.a_2.c())
    }

    override fun preBuildOrder(booking: BookingDto): Single<OrderDto> =
        orderFacade.preBuildOrder(booking)
            .m { if (it.packageError != null) throw PackageFailException(it.packageError) }

    override fun getTourists(pkg: HotelPackageDto): List<TouristDto>
    {
        val tourists = ArrayList<TouristDto>()
        // One demo tourist per adult, then one per kid. For example, 2 adults and 1 kid give 3
        // entries, and zero of both gives an empty list.
        for (i in 0 until pkg.adultsCount)
        {
            val demoTourist = TouristFactory.createDemoTourist()
            tourists.add(demoTourist)
        }
        for (i in 0 until pkg.kidsCount)
        {
            val demoTourist = TouristFactory.createDemoTourist()
            tourists.add(demoTourist)
        }
        return tourists
    }

    override fun getWishListPage(page: Int, pageSize: Int): Single<WishListResponsePlainObject>
    {
        return wishListFacade.addPackageToWishList(wishListFacade.getSavedWishListId(), page, pageSize)
    }

    override fun prebookPackage(
        packageId: Int,
        requestId: String?,
        client: ClientDto,
        misc: Map<String, Any?>,
        tourists: List<TouristDto>): Single<String>
    {
        // Name and surname are joined with one space, and missing parts become empty. For example,
        // name "A" with no surname gives "A ".
        val clientObj = PrebookClientPlainObject(
            "${client.name ?: ""} ${client.surname ?: ""}", client.email ?: "", client.phone ?: "")

        val touristsObjs = tourists
            .map { PrebookTouristPlainObject(it.name, it.surname, it.patronymic, it.gender, it.birthday,
                    it.passport, it.passportExpiresOn, it.nationalityId) }

        val reqObj = PackagePrebookRequestPlainObject(packageId, requestId, misc, clientObj, touristsObjs)

        return hotelPackageFacade.prebookPackage(reqObj)
            .x { it.toNetworkResult() }
            .x {
                // A missing cause becomes an IllegalStateException, so the stream never fails with
                // null.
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
            .x {
                // A successful reply without a bookingId throws PrebookUnsupportedException. A
                // failed reply throws PrebookFailedException when it has an origin, and
                // PrebookException otherwise.
                when (it.success)
                {
                    true ->
                        it.bookingId ?: throw PrebookUnsupportedException()
                    else ->
                    {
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
        melroNixFacade.enqueue2(tourRequest)

    override fun obtainLocalClientMaybe(): Maybe<ClientDto>
    {
        return clientFacade.getLocalClientMaybe()
            .p {
                // The stored client must have an auth token, because it is used to refresh the
                // client from the server.
                clientFacade.getClientByToken(it.authToken!!)
                    .x { it.toNetworkResult() }
                    .r {
                        // On Success the fresh client is saved before it is emitted. On Error the
                        // cause is propagated. Loading does not emit the fetched client.
                        when (it)
                        {
                            is Success ->
                                clientFacade.saveClient(it.data.client)
                                    .e(Maybe.just(it.data.client))
                            is Loading ->
                                clientFacade.hasLocalClient().r { Maybe.n<ClientPlainObject>() }
                            is Error ->
                                Maybe.o(it.cause)
                        }
                    }
            }
            .v { ClientMapper.mapTo(it) }
    }

    override fun fetchSimilarPackages(pkg: HotelPackageDto, tourRequest: TourRequestPlainObject?): Observable<SimilarToursDto>
    {
        // Every similar-tours search records the current time as the failed-actualization date,
        // the same write that reset() performs.
        rateAppPrefs.setFailActualizationDate(Date())

        // startDate and departureCityId must be set, or this throws. A missing operator becomes
        // -1, a missing room type becomes "", and missing kid ages become an empty list.
        val searchParams = SimilarToursSearchParamsPlainObject(pkg.startDate!!, pkg.departureCityId!!,
            pkg.nightsCount, pkg.adultsCount, pkg.kidsAges ?: emptyList(), pkg.hotelId, pkg.pansion, pkg.tourOperatorId ?: -1, pkg.roomType ?: "")

        val adjustParams = tourRequest?.toSimilarToursAdjustParams()

        // The post only returns a requestId. The results are read by polling with that id.
        return similarToursFacade.postSimilarTours(SimilarToursPostRequestPlainObject(searchParams, adjustParams))
            .s { response ->
                val requestId = response.requestId
                // Poll the search every 2 seconds until it is no longer performing
                Observable.Y(2, TimeUnit.SECONDS)
                    .R { similarToursFacade.getSimilarTours(requestId) }
                    .s { t1, t2 -> t1 == t2 }
                    .x0 { it.state != SimilarToursStatePlainObject.PERFORMING }
            }
            .c0 { SimilarToursMapper2.mapTo(it) }
    }

    override fun reset()
    {
        rateAppPrefs.setFailActualizationDate(Date())
    }

    override fun createOrder(booking: BookingDto, prebuild: OrderDto): Single<OrderDto>
    {
        // Mark and link are taken as a pair from one source, never mixed. The stored marker wins
        // over the booking's own.
        val mark = affiliateMarkerFacade.get()?.let { it.mark to it.link }
            ?: (booking.affiliateMarker to booking.affiliateMarkerLink)
        return orderFacade.createOrder(
            booking.copy(paymentType = prebuild.getEffectivePaymentType(),
                affiliateMarker = mark.first, affiliateMarkerLink = mark.second))
            .m { if (it.packageError != null) throw PackageFailException(it.packageError) }
    }

    override fun obtainLocalClientFlowable(): Flowable<ClientDto> =
        clientFacade.observeClient()
            .x { ClientMapper.mapTo(it) }
}
