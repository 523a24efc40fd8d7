/*
 * Holds the arrival filter: plain city names plus airport options, each with match counts and
 * selection state.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class PackageFlightFilterArrivalAirportsPlainObject(
    @SerializedName("cities") val cities: List<String>,
    @SerializedName("airports") val airports: List<PackageFlightFilterNamePlainObject>
)
