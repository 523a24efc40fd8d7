/*
 * Declares the tour package calls: upsale options, details, actualization and its alternatives,
 * flights, the hotel package and prebooking. Six of these return a Single of Retrofit's RxJava2
 * Result. getPackageActualize and getPackageFlights return the plain object directly.
 */
package level.travel.business_logic.service.hotel_package

import level.travel.model.dto.package_flights.PackageFlightsRequestDto
import level.travel.model.plain_object.HotelPackageResponse
import level.travel.model.plain_object.PackageActualizeAlternativesResponse
import level.travel.model.plain_object.PackageActualizePlainObject
import level.travel.model.plain_object.PackageActualizeResponse
import level.travel.model.plain_object.PackageDetailsResponse
import level.travel.model.plain_object.PackageFlightsPlainObject
import level.travel.model.plain_object.PackagePrebookRequestPlainObject
import level.travel.model.plain_object.PackagePrebookResponsePlainObject
import level.travel.model.plain_object.PackageUpsaleOptionsResponse
import retrofit2.adapter.rxjava2.Result
import io.reactivex.Single

interface PackageService {
    fun getUpsaleOptions(hotelPackageId: Int, searchId: String?): Single<Result<PackageUpsaleOptionsResponse>>

    /**
     * searchId is non-null here and in getHotelPackage, while the upsale, alternatives and
     * getActualize calls accept null.
     */
    fun getPackageDetails(packageCode: String, searchId: String): Single<Result<PackageDetailsResponse>>

    /**
     * Takes the package code as an Int, while getPackageDetails takes it as a String.
     */
    fun getPackageActualize(packageCode: Int): Single<PackageActualizePlainObject>

    /**
     * priceIds is a Set, so duplicate ids collapse into one; priceIds, flightsRequest and
     * excludeDirect may be null.
     */
    fun getPackageFlights(id: Int, priceIds: Set<String>?, flightsRequest: PackageFlightsRequestDto?, excludeDirect: Boolean?): Single<PackageFlightsPlainObject>

    fun getHotelPackage(searchId: String, code: String): Single<Result<HotelPackageResponse>>

    fun getActualizeAlternatives(hotelPackageId: Int, searchId: String?): Single<Result<PackageActualizeAlternativesResponse>>

    /**
     * Both searchId and hotelCode may be null.
     */
    fun getActualize(hotelPackageId: Int, searchId: String?, hotelCode: String?, flag: Boolean): Single<Result<PackageActualizeResponse>>

    /**
     * Sends one prebook request object and returns its response wrapped in Result.
     */
    fun prebook(prebookRequestPlainModel: PackagePrebookRequestPlainObject): Single<Result<PackagePrebookResponsePlainObject>>
}
