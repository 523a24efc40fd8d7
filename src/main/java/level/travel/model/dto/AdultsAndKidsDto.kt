/*
 * Carries an adult count and an optional list of kid values through an Android Parcel.
 * writeToParcel and CREATOR must keep one order: adults, a null flag, then the list size and its
 * items.
 */
package level.travel.model.dto

import android.os.Parcel
import android.os.Parcelable

class AdultsAndKidsDto(
        val adults: Int,
        val kids: List<Int>?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(adults)
        // A 0/1 flag tells a null list from an empty one; kids [5, 9] are written as 1, 2, 5, 9.
        if (kids == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(kids.size)
            kids.forEach(out::writeInt)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdultsAndKidsDto> {
            override fun createFromParcel(parcel: Parcel): AdultsAndKidsDto {
                // Arguments are evaluated in order, so the flag is read before the size and items.
                return AdultsAndKidsDto(
                        parcel.readInt(),
                        if (parcel.readInt() == 0) null
                        else (0 until parcel.readInt()).map { parcel.readInt() }
                )
            }

            override fun newArray(size: Int): Array<AdultsAndKidsDto?> {
                return arrayOfNulls(size)
            }

        }
    }
}
