/*
 * A singleton fallback baggage item whose parcel form is a single int 1. Reading consumes that int
 * and returns the same object, so no state crosses the parcel.
 */
package level.travel.model.dto.package_flights

import android.os.Parcel
import android.os.Parcelable

object UnknownBaggageItemDto : BaggageItemDto() {

    @JvmField
    val CREATOR: Parcelable.Creator<UnknownBaggageItemDto> = object : Parcelable.Creator<UnknownBaggageItemDto> {
        override fun createFromParcel(`in`: Parcel): UnknownBaggageItemDto {
            // The int is read only to move the parcel position past what writeToParcel wrote.
            `in`.readInt()
            return UnknownBaggageItemDto
        }

        override fun newArray(size: Int): Array<UnknownBaggageItemDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
