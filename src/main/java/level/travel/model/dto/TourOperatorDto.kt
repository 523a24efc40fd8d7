/*
 * Parcelable tour operator with an id, a name and an optional logo, written and read back in the
 * same field order.
 */
package level.travel.model.dto

import android.os.Parcel
import android.os.Parcelable

class TourOperatorDto(
    val id: Int,
    val name: String,
    val logo: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(id)
        writeString(name)
        // logo may be null; it is written as is and read back without the non-null assertion
        // applied to name.
        writeString(logo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TourOperatorDto> = object : Parcelable.Creator<TourOperatorDto> {
            override fun createFromParcel(source: Parcel): TourOperatorDto = TourOperatorDto(
                source.readInt(),
                source.readString()!!,
                source.readString()
            )

            override fun newArray(size: Int): Array<TourOperatorDto?> = arrayOfNulls(size)
        }
    }
}
