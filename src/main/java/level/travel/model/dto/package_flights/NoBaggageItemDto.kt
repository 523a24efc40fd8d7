/*
 * Singleton marking that a flight has no baggage, parcelled as a single placeholder int.
 */
package level.travel.model.dto.package_flights

import android.os.Parcel
import android.os.Parcelable

object NoBaggageItemDto : BaggageItemDto() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<NoBaggageItemDto> {
        override fun createFromParcel(`in`: Parcel): NoBaggageItemDto {
            // The placeholder is read so the parcel position stays aligned, and the singleton
            // itself is returned.
            `in`.readInt()
            return NoBaggageItemDto
        }

        override fun newArray(size: Int): Array<NoBaggageItemDto?> = arrayOfNulls(size)
    }
}
