/*
 * Declares the package operations that HotelPackageFacade implements, from upsale options and
 * flight lists through actualization to prebooking, each returning a Single.
 */
package level.travel.business_logic.facade.hotel

import retrofit2.adapter.rxjava2.Result
import level.travel.model.dto.package_flights.HotelPackageDto
import level.travel.model.dto.package_flights.PackageActualizeAlternativesDto
import level.travel.model.dto.package_flights.PackageFlightsRequestDto
import level.travel.model.plain_object.PackageActualizePlainObject
import level.travel.model.plain_object.PackageActualizeResponse
import level.travel.model.plain_object.PackageFlightsPlainObject
import level.travel.model.plain_object.PackagePlainObject
import level.travel.model.plain_object.PackagePrebookRequestPlainObject
import level.travel.model.plain_object.PackagePrebookResponsePlainObject
import level.travel.model.plain_object.PackageUpsaleOptionsResponse
import io.reactivex.Single

/**
 * Package operations. In HotelPackageFacade, methods returning Result leave result handling to the
 * caller, while the others deliver plain values or end the stream with an exception.
 */
interface HotelPackageOperations {
    /**
     * Returns the retrofit Result wrapper, so a failed response can arrive as a normal emission
     * that callers must inspect.
     */
    fun getUpsaleOptions(
        id: Int,
        nameId: String?
    ): Single<Result<PackageUpsaleOptionsResponse>>

    /**
     * Get package details
     */
    fun packageDetails(tourId: String, requestId: String): Single<HotelPackageDto>

    fun getPackageActualize(requestId: Int): Single<PackageActualizePlainObject>

    /**
     * Three parameters are nullable, so callers may leave rph, other and f as null, and the facade
     * forwards them as given.
     */
    fun getPackageFlights(
        requestId: Int,
        rph: Set<String>?,
        other: PackageFlightsRequestDto?,
        f: Boolean?
    ): Single<PackageFlightsPlainObject>

    /**
     * Obtain package details
     */
    fun obtainPackage(
        requestId: String,
        tourId: String
    ): Single<PackagePlainObject>

    /**
     * Get package actualize alternatives
     */
    fun actualizeAlternativesPackage(
        requestId: Int,
        nameId: String?
    ): Single<PackageActualizeAlternativesDto>

    /**
     * Defaults declared here also apply through overrides, so actualizePackage(42) reaches the
     * facade as id 42, searchId null, tourId null and f false.
     */
    fun actualizePackage(
        id: Int,
        searchId: String? = null,
        tourId: String? = null,
        f: Boolean = false
    ): Single<Result<PackageActualizeResponse>>

    /**
     * Unlike obtainPackage, errors are not converted to exceptions here, so the caller must check
     * the Result.
     */
    fun prebookPackage(request: PackagePrebookRequestPlainObject): Single<Result<PackagePrebookResponsePlainObject>>
}
