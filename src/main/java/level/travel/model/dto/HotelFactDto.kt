/*
 * Holds a fact's title and description plus two optional icon strings, written to a Parcel as four
 * strings and read back in the same order. It is a plain class rather than a data class, so it has
 * no generated equals, hashCode or copy.
 */
package level.travel.model.dto

import android.os.Parcel
import android.os.Parcelable

class HotelFactDto(
        val title: String,
        val description: String,
        val iconPath: String?,
        val icon: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(iconPath)
        parcel.writeString(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HotelFactDto> {
        override fun createFromParcel(parcel: Parcel): HotelFactDto {
            return HotelFactDto(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HotelFactDto?> {
            return arrayOfNulls(size)
        }
    }
}
