/*
 * Parcelable holder of a nullable Int id, read back through the nested Creator exposed as CREATOR.
 */
package level.travel.model.dto.wish_list

import android.os.Parcel
import android.os.Parcelable

class WishListIdDto(val id: Int?) : Parcelable {
    override fun describeContents() = 0

    // A presence flag, followed by the value only when it is set
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
    }

    class Creator : Parcelable.Creator<WishListIdDto> {
        /**
         * The flag is read first. A parcel holding 1 then 42 gives id 42, while 0 gives null and
         * reads nothing more.
         */
        override fun createFromParcel(parcel: Parcel) = WishListIdDto(
            id = if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<WishListIdDto>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<WishListIdDto> = Creator()
    }
}
