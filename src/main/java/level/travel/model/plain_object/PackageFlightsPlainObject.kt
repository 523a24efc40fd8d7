/*
 * Pairs the list of package flight offers with their filter facets, as one Gson-parsed response.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class PackageFlightsPlainObject(
        @SerializedName("flights") val flights: List<PackageFlightPlainObject>,
        @SerializedName("filters") val filters: PackageFlightsFiltersPlainObject
)
