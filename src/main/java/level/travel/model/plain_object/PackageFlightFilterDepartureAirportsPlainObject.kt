/*
 * Holds the departure filter: one optional city name and its airport options with counts and
 * selection state.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class PackageFlightFilterDepartureAirportsPlainObject(
    @SerializedName("city") val city: String?,
    @SerializedName("airports") val airports: List<PackageFlightFilterNamePlainObject>
)
