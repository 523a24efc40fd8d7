/*
 * Wraps a country id, country name and city id so the value can be passed inside an Android
 * Parcel. The write order is int, string, int, and CREATOR must read the fields back in exactly
 * that order.
 */
package level.travel.model.dto

import android.os.Parcel
import android.os.Parcelable

class GroupedHotelDestinationDto constructor(
    val countryId: Int,
    val countryName: String,
    val cityId: Int
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(countryId)
        out.writeString(countryName)
        out.writeInt(cityId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupedHotelDestinationDto> = object : Parcelable.Creator<GroupedHotelDestinationDto> {
            override fun createFromParcel(parcel: Parcel): GroupedHotelDestinationDto {
                // The reads mirror the int, string, int write order; reading cityId before
                // countryName would shift every field out of place.
                return GroupedHotelDestinationDto(parcel.readInt(), parcel.readString()!!, parcel.readInt())
            }

            // Gives the framework an array of empty slots to fill with unparcelled values.
            override fun newArray(size: Int): Array<GroupedHotelDestinationDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
