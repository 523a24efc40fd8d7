/*
 * Parcelable holder of flight and hotel availability plus an optional tooltip. The enums are
 * written as their constant names and rebuilt with valueOf, so writes and reads must keep the
 * order flight, hotel, tooltip.
 */
package level.travel.model.dto

import android.os.Parcel
import android.os.Parcelable
import level.travel.model.enums.Availability

class AvailabilityDto(
        val flight: Availability,
        val hotel: Availability,
        val tooltip: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(flight.name)
        out.writeString(hotel.name)
        out.writeString(tooltip)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AvailabilityDto> {
            override fun createFromParcel(parcel: Parcel): AvailabilityDto {
                return AvailabilityDto(
                        Availability.valueOf(parcel.readString()!!),
                        Availability.valueOf(parcel.readString()!!),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AvailabilityDto?> {
                return arrayOfNulls(size)
            }

        }
    }
}
