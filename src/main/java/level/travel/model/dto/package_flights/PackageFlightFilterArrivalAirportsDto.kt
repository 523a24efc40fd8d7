/*
 * Holds the arrival filter options, a list of city names and a list of airport entries, and
 * converts them to and from an Android Parcel. The cities go first as a string list. The airports
 * follow as a count and then each entry written inline.
 */
package level.travel.model.dto.package_flights

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class PackageFlightFilterArrivalAirportsDto(
    val cities: List<String>,
    val airports: List<PackageFlightFilterNameDto>
) : Parcelable {
    //region Parcelable
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(cities)
        // count() on a List equals its size. The reader uses this number to know how many airport
        // records follow the cities list.
        out.writeInt(airports.count())
        airports.forEach { it.writeToParcel(out, flags) }
    }
    companion object CREATOR : Parcelable.Creator<PackageFlightFilterArrivalAirportsDto> {
        override fun createFromParcel(parcel: Parcel): PackageFlightFilterArrivalAirportsDto {
            // This call pairs with writeStringList above and must run first, because the cities
            // come before the airport count.
            val cities = parcel.createStringArrayList()!!

            val airportsCount = parcel.readInt()
            val airports = ArrayList<PackageFlightFilterNameDto>(airportsCount)

            repeat(airportsCount) {
                airports.add(parcelableCreator<PackageFlightFilterNameDto>().createFromParcel(parcel))
            }
            return PackageFlightFilterArrivalAirportsDto(cities = cities, airports = airports)
        }

        override fun newArray(size: Int): Array<PackageFlightFilterArrivalAirportsDto?> {
            return arrayOfNulls(size)
        }
    }
    //endregion
}
