/*
 * Holds one experience image's id and four image strings, and copies them to and from a Parcel as
 * an int followed by four strings in a fixed order. The experience DTOs call its writeToParcel and
 * createFromParcel directly to place images inline in their own parcels.
 */
package level.travel.model.dto

import android.os.Parcel
import android.os.Parcelable

data class HotelExperienceImageDto(
        val id: Int,
        val small: String,
        val full: String,
        val thumb: String,
        val thumbX2: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(small)
        parcel.writeString(full)
        parcel.writeString(thumb)
        parcel.writeString(thumbX2)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HotelExperienceImageDto> {
        override fun createFromParcel(parcel: Parcel): HotelExperienceImageDto {
            return HotelExperienceImageDto(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HotelExperienceImageDto?> {
            return arrayOfNulls(size)
        }
    }

}
