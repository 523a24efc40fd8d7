/*
 * Describes one hotel facility with an optional numeric id, a name and an optional group
 * identifier, and copies it to and from a Parcel. A Parcel has no nullable int, so the id is
 * preceded by a presence flag, and the reader checks that flag before it decides whether to read
 * an id.
 */
package level.travel.model.dto

import android.os.Parcel
import android.os.Parcelable

data class HotelFacility(
        val id: Int?,
        val name: String,
        val groupIdentifier: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // a null id is written as a single 0, otherwise a 1 flag followed by the id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        parcel.writeString(groupIdentifier)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HotelFacility> {
        override fun createFromParcel(parcel: Parcel): HotelFacility {
            // Any non-zero flag counts as present.
            val idSet = parcel.readInt() != 0
            return HotelFacility(
                    if (idSet) parcel.readInt() else null,
                    parcel.readString()!!,
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HotelFacility?> {
            return arrayOfNulls(size)
        }
    }

}
