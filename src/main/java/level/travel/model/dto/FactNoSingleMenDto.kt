/*
 * Holds an enabled switch and an optional redirect URL, and moves them through a Parcel.
 */
package level.travel.model.dto

import android.os.Parcel
import android.os.Parcelable

class FactNoSingleMenDto(
    val isEnabled: Boolean,
    val redirectUrl: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag is written as 1 or 0; createFromParcel treats any nonzero Int as true.
        out.writeInt(if (isEnabled) 1 else 0)
        out.writeString(redirectUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FactNoSingleMenDto> {

        override fun createFromParcel(parcel: Parcel): FactNoSingleMenDto {
            return FactNoSingleMenDto(
                isEnabled = parcel.readInt() != 0,
                redirectUrl = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FactNoSingleMenDto?> = arrayOfNulls(size)
    }
}
