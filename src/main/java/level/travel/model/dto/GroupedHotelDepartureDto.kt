/*
 * Wraps a country id, city id and text so the value can be passed inside an Android Parcel.
 * writeToParcel writes the fields in one fixed order, and CREATOR rebuilds the object by reading
 * them back in that same order.
 */
package level.travel.model.dto

import android.os.Parcel
import android.os.Parcelable

class GroupedHotelDepartureDto(
    val countryId: Int,
    val cityId: Int,
    val text: String
) : Parcelable {
    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(countryId)
        out.writeInt(cityId)
        out.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupedHotelDepartureDto> = object : Parcelable.Creator<GroupedHotelDepartureDto> {
            override fun createFromParcel(parcel: Parcel): GroupedHotelDepartureDto {
                // Reads two ints and then a string, mirroring writeToParcel; the !! throws if
                // readString returns null.
                return GroupedHotelDepartureDto(parcel.readInt(), parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<GroupedHotelDepartureDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
