/*
 * Holds a named stop between flight legs with optional arrival and departure times, and parcels
 * the Joda DateTime values through Java serialization.
 */
package level.travel.model.dto.package_flights

import android.os.Parcel
import android.os.Parcelable

import org.joda.time.DateTime

class FlightTransitionDto(
    val arrival: DateTime?,
    val departure: DateTime?,
    val name: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The read order must stay arrival, departure, name to match these writes.
        out.writeSerializable(arrival)
        out.writeSerializable(departure)
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FlightTransitionDto> {
            override fun createFromParcel(`in`: Parcel): FlightTransitionDto {
                // The nullable casts let a missing time come back as null, while name must be
                // present or !! throws.
                return FlightTransitionDto(
                    arrival = `in`.readSerializable() as DateTime?,
                    departure = `in`.readSerializable() as DateTime?,
                    name = `in`.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<FlightTransitionDto?> = arrayOfNulls(size)
        }
    }
}
