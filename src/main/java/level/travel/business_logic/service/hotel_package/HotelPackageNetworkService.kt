/*
 * Forwards package requests to the APIs without changing their results and returns Rx Singles.
 * Most calls wrap the response in Retrofit's Result, so the caller unwraps it. Only
 * getPackageFlights and getActualizeAlternatives send the session token, which becomes an empty
 * string when there is none. The other calls pass their arguments straight through.
 */
package level.travel.business_logic.service.hotel_package

import api.PackageApi
import api.SearchApi
import io.reactivex.Single
import level.travel.model.dto.package_flights.PackageFlightsRequestDto
import level.travel.model.plain_object.HotelPackageResponse
import level.travel.model.plain_object.PackageActualizeAlternativesRequest
import level.travel.model.plain_object.PackageActualizeAlternativesResponse
import level.travel.model.plain_object.PackageActualizePlainObject
import level.travel.model.plain_object.PackageActualizeResponse
import level.travel.model.plain_object.PackageDetailsResponse
import level.travel.model.plain_object.PackageFlightsPlainObject
import level.travel.model.plain_object.PackageFlightsRequestPlainObject
import level.travel.model.plain_object.PackagePrebookRequestPlainObject
import level.travel.model.plain_object.PackagePrebookResponsePlainObject
import level.travel.model.plain_object.PackageUpsaleOptionsResponse
import level.travel.presentation.SessionController
import retrofit2.adapter.rxjava2.Result

/**
 * PackageService over the packages API; the offer itself comes from the search API. The session
 * token is read on each call that needs one.
 */
class HotelPackageNetworkService(
    private val searchApi: SearchApi,
    private val packageApi: PackageApi,
    private val sessionProvider: SessionController
) : PackageService {

    /**
     * searchId may be null and is passed on unchanged. No session token is sent.
     */
    override fun getUpsaleOptions(hotelPackageId: Int, searchId: String?): Single<Result<PackageUpsaleOptionsResponse>> =
        packageApi.getUpsaleOptions(hotelPackageId, searchId)

    /**
     * Unlike getUpsaleOptions, both the package code and the searchId are required here.
     */
    override fun getPackageDetails(packageCode: String, searchId: String): Single<Result<PackageDetailsResponse>> =
        packageApi.getPackageDetails(packageCode, searchId)

    /**
     * Returns the plain object with no Result wrapper, so failures arrive as stream errors, not as
     * values. The result is the input that PackageActualizeHotelPackageMapper.toHotelPackageDto
     * takes.
     */
    override fun getPackageActualize(packageCode: Int): Single<PackageActualizePlainObject> =
        packageApi.showPackage(packageCode)

    /**
     * priceIds go as the tour ids, the filters of [flightsRequest] beside them.
     */
    override fun getPackageFlights(
        id: Int,
        priceIds: Set<String>?,
        flightsRequest: PackageFlightsRequestDto?,
        excludeDirect: Boolean?
    ): Single<PackageFlightsPlainObject> = packageApi.getPackageFlights(
        sessionProvider.token.orEmpty(),
        excludeDirect,
        PackageFlightsRequestPlainObject(
            id,
            priceIds,
            flightsRequest?.transitionCount,
            flightsRequest?.transitionTime,
            flightsRequest?.flightTypes,
            flightsRequest?.forwardDepartureIntervals,
            flightsRequest?.backwardDepartureIntervals,
            flightsRequest?.luggageTypes,
            flightsRequest?.forwardAirlines,
            flightsRequest?.backwardAirlines,
            flightsRequest?.departureAirports,
            flightsRequest?.arrivalAirports,
            flightsRequest?.flightClass,
            flightsRequest?.operators
        )
    )

    /**
     * This is the only call that goes to the search API. The offer is looked up by searchId and
     * code.
     */
    override fun getHotelPackage(searchId: String, code: String): Single<Result<HotelPackageResponse>> =
        searchApi.getOffer(searchId, code)

    /**
     * [searchId] is the alternatives session; null starts a new one.
     */
    override fun getActualizeAlternatives(
        hotelPackageId: Int,
        searchId: String?
    ): Single<Result<PackageActualizeAlternativesResponse>> = packageApi.actualizeAlternatives(
        sessionProvider.token.orEmpty(),
        PackageActualizeAlternativesRequest(hotelPackageId, searchId)
    )

    /**
     * All four arguments go to the API unchanged, and no session token is added, unlike
     * getActualizeAlternatives.
     */
    override fun getActualize(
        hotelPackageId: Int,
        searchId: String?,
        hotelCode: String?,
        flag: Boolean
    ): Single<Result<PackageActualizeResponse>> =
        packageApi.actualizePackage(hotelPackageId, searchId, hotelCode, flag)

    /**
     * The request object is sent as given. No token is added here, unlike getPackageFlights.
     */
    override fun prebook(prebookRequestPlainModel: PackagePrebookRequestPlainObject): Single<Result<PackagePrebookResponsePlainObject>> =
        packageApi.prebookPackage(prebookRequestPlainModel)
}
