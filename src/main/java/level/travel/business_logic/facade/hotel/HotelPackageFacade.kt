/*
 * Wraps PackageService calls for hotel packages, running each on the RxJava IO scheduler. Some
 * methods hand the service's Single straight back, Result wrapper included, and leave success and
 * failure checks to the caller. Others pass each Result through mapResult, converting the payload
 * with a mapper or taking it as is. They then unwrap the Success, Error or Loading case into a
 * plain value, or into a thrown exception that the Single delivers as onError. No state is kept
 * between calls.
 */
package level.travel.business_logic.facade.hotel

import retrofit2.adapter.rxjava2.Result
import io.reactivex.schedulers.Schedulers
import level.travel.business_logic.mapper.PackageActualizeHotelPackageMapper
import level.travel.business_logic.mapper.PackageActualizeAlternativesMapper
import level.travel.business_logic.service.hotel_package.PackageService
import level.travel.model.dto.package_flights.HotelPackageDto
import level.travel.model.dto.package_flights.PackageActualizeAlternativesDto
import level.travel.model.dto.package_flights.PackageFlightsRequestDto
import level.travel.model.exceptions.ApiException
import level.travel.model.exceptions.NetworkException
import level.travel.model.exceptions.PackageFailException
import level.travel.model.plain_object.PackageActualizePlainObject
import level.travel.model.plain_object.PackageActualizeResponse
import level.travel.model.plain_object.PackageFlightsPlainObject
import level.travel.model.plain_object.PackagePlainObject
import level.travel.model.plain_object.PackagePrebookRequestPlainObject
import level.travel.model.plain_object.PackagePrebookResponsePlainObject
import level.travel.model.plain_object.PackageUpsaleOptionsResponse
import level.travel.network.Error
import level.travel.network.Loading
import level.travel.network.Success
import level.travel.presentation.util.extensions.mapResult
import io.reactivex.Single

class HotelPackageFacade(private val hotelPackageNetworkService: PackageService) :
    HotelPackageOperations {

    /**
     * Returned unchanged apart from the scheduler. The Result wrapper reaches the caller as is, as it
     * also does in actualizePackage and prebookPackage.
     */
    override fun getUpsaleOptions(
        hotelId: Int,
        nameId: String?
    ): Single<Result<PackageUpsaleOptionsResponse>> =
        hotelPackageNetworkService.getUpsaleOptions(hotelId, nameId)
            .subscribeOn(Schedulers.io())

    /**
     * No observeOn is applied here, so the map steps below also run on the IO thread, and callers
     * switch threads themselves.
     */
    override fun packageDetails(tourId: String, requestId: String): Single<HotelPackageDto> =
        hotelPackageNetworkService.getPackageDetails(tourId, requestId)
            .subscribeOn(Schedulers.io())
            .map { result ->
                result.mapResult { PackageActualizeHotelPackageMapper.toHotelPackageDto(pkg) }
            }
            .map {
                // Exceptions thrown inside map end the Single with onError: Error becomes a
                // NetworkException carrying its cause, and Loading becomes an ApiException
                // carrying its message.
                when (it) {
                    is Success -> it.data
                    is Error -> throw NetworkException(it.cause)
                    is Loading -> throw ApiException(it.message)
                }
            }

    /**
     * There is no Result unwrapping here, so failures reach the caller only as the service's
     * Single reports them.
     */
    override fun getPackageActualize(requestId: Int): Single<PackageActualizePlainObject> =
        hotelPackageNetworkService.getPackageActualize(requestId)
            .subscribeOn(Schedulers.io())

    /**
     * All four arguments, nulls included, are forwarded to the service unchanged.
     */
    override fun getPackageFlights(
        requestId: Int,
        rph: Set<String>?,
        other: PackageFlightsRequestDto?,
        f: Boolean?
    ): Single<PackageFlightsPlainObject> =
        hotelPackageNetworkService.getPackageFlights(requestId, rph, other, f)
            .subscribeOn(Schedulers.io())

    /**
     * The mapResult lambda takes pkg from its receiver with no mapper, so the payload must already
     * be a PackagePlainObject.
     */
    override fun obtainPackage(
        requestId: String,
        tourId: String
    ): Single<PackagePlainObject> =
        hotelPackageNetworkService.getHotelPackage(requestId, tourId).subscribeOn(Schedulers.io())
            .map { result ->
                result.mapResult { pkg }
            }
            .map {
                // Unlike the other unwrapping methods, Loading is split on its cached flag. For
                // example, a cached Loading with a null message fails with
                // PackageFailException("Failed obtain package"), while an uncached one fails with
                // ApiException.
                when (it) {
                    is Success -> it.data
                    is Error -> throw NetworkException(it.cause)
                    is Loading -> if (it.cached)
                        throw PackageFailException(it.message ?: "Failed obtain package")
                    else throw ApiException(it.message)
                }
            }

    /**
     * The mapper receives the mapResult lambda's receiver itself rather than a field of it.
     */
    override fun actualizeAlternativesPackage(
        requestId: Int,
        nameId: String?
    ): Single<PackageActualizeAlternativesDto> =
        hotelPackageNetworkService.getActualizeAlternatives(requestId, nameId)
            .subscribeOn(Schedulers.io())
            .map { result ->
                result.mapResult { PackageActualizeAlternativesMapper.mapToPackageActualizeAlternativesDto(this) }
            }
            .map {
                when (it) {
                    is Success -> it.data
                    is Error -> throw NetworkException(it.cause)
                    is Loading -> throw ApiException(it.message)
                }
            }

    /**
     * The Result is returned unwrapped, and id, searchId, tourId and f go straight to
     * getActualize.
     */
    override fun actualizePackage(
        id: Int,
        searchId: String?,
        tourId: String?,
        f: Boolean
    ): Single<Result<PackageActualizeResponse>> =
        hotelPackageNetworkService.getActualize(id, searchId, tourId, f).subscribeOn(Schedulers.io())

    /**
     * The request object is sent as given, and the Result wrapper is left for the caller to
     * inspect.
     */
    override fun prebookPackage(
        request: PackagePrebookRequestPlainObject
    ): Single<Result<PackagePrebookResponsePlainObject>> =
        hotelPackageNetworkService.prebook(request).subscribeOn(Schedulers.io())
}
