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
import dk.d_2
import tb.v_2

/**
 * The package identifier is a String in getPackageDetails but an Int in getPackageActualize, so
 * callers must keep both forms.
 */
interface PackageService {
    fun getUpsaleOptions(hotelPackageId: Int, searchId: String): v_2<d_2<PackageUpsaleOptionsResponse>>

    fun getPackageDetails(packageCode: String, searchId: String): v_2<d_2<PackageDetailsResponse>>

    fun getPackageActualize(packageCode: Int): v_2<PackageActualizePlainObject>

    /**
     * priceIds is a Set, so duplicate ids collapse into one; flightsRequest and excludeDirect may
     * be null.
     */
    fun getPackageFlights(id: Int, priceIds: Set<String>, flightsRequest: PackageFlightsRequestDto?, excludeDirect: Boolean?): v_2<PackageFlightsPlainObject>

    fun getHotelPackage(searchId: String, code: String): v_2<d_2<HotelPackageResponse>>

    fun getActualizeAlternatives(hotelPackageId: Int, searchId: String): v_2<d_2<PackageActualizeAlternativesResponse>>

    fun getActualize(hotelPackageId: Int, searchId: String, hotelCode: String, flag: Boolean): v_2<d_2<PackageActualizeResponse>>

    fun prebook(prebookRequestPlainModel: PackagePrebookRequestPlainObject): v_2<d_2<PackagePrebookResponsePlainObject>>
}
