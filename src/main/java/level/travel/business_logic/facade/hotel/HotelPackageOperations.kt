package level.travel.business_logic.facade.hotel

import dk.d_2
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
import tb.v_2

/**
 * Package operations. In HotelPackageFacade, methods returning d_2 leave result handling to the
 * caller, while the others deliver plain values or end the stream with an exception.
 */
interface HotelPackageOperations {
    fun getUpsaleOptions(
        id: Int,
        nameId: String?
    ): v_2<d_2<PackageUpsaleOptionsResponse>>

    /**
     * Get package details
     */
    fun packageDetails(tourId: String, requestId: String): v_2<HotelPackageDto>

    fun getPackageActualize(requestId: Int): v_2<PackageActualizePlainObject>

    /**
     * rph, other and f may all be null.
     */
    fun getPackageFlights(
        requestId: Int,
        rph: Set<String>?,
        other: PackageFlightsRequestDto?,
        f: Boolean?
    ): v_2<PackageFlightsPlainObject>

    /**
     * Obtain package details
     */
    fun obtainPackage(
        requestId: String,
        tourId: String
    ): v_2<PackagePlainObject>

    /**
     * Get package actualize alternatives
     */
    fun actualizeAlternativesPackage(
        requestId: Int,
        nameId: String?
    ): v_2<PackageActualizeAlternativesDto>

    /**
     * Defaults let callers pass only id. In that case searchId and tourId are sent as null and f
     * as false.
     */
    fun actualizePackage(
        id: Int,
        searchId: String? = null,
        tourId: String? = null,
        f: Boolean = false
    ): v_2<d_2<PackageActualizeResponse>>

    fun prebookPackage(request: PackagePrebookRequestPlainObject): v_2<d_2<PackagePrebookResponsePlainObject>>
}
