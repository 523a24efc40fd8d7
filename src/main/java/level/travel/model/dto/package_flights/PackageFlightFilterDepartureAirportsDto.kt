/*
 * Holds the departure filter options, one city and its airport entries, and converts them to and
 * from an Android Parcel. The city string is written first, then the airport count, then each
 * airport written inline. createFromParcel reads the values back in that order.
 */
package level.travel.model.dto.package_flights

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class PackageFlightFilterDepartureAirportsDto(
    val city: String,
    val airports: MutableList<PackageFlightFilterNameDto>
) : Parcelable {
    //region Parcelable
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(city)
        out.writeInt(airports.size)
        airports.forEach { it.writeToParcel(out, flags) }
    }
    companion object CREATOR : Parcelable.Creator<PackageFlightFilterDepartureAirportsDto> {
        override fun createFromParcel(parcel: Parcel): PackageFlightFilterDepartureAirportsDto {
            // readString()!! throws a NullPointerException if the slot holds null, because city is
            // non-null here.
            val city = parcel.readString()!!
            val sizeAirports = parcel.readInt()
            val airports = ArrayList<PackageFlightFilterNameDto>(sizeAirports)
            // Airports are read with the creator for the declared type, because writeToParcel
            // stores them inline with no class name. A count of 0 gives an empty list that can
            // still be modified.
            repeat(sizeAirports) {
                airports.add(parcelableCreator<PackageFlightFilterNameDto>().createFromParcel(parcel))
            }
            return PackageFlightFilterDepartureAirportsDto(city = city, airports = airports)
        }

        override fun newArray(size: Int): Array<PackageFlightFilterDepartureAirportsDto?> {
            return arrayOfNulls(size)
        }
    }
    //endregion
}
