/*
 * Describes a purchasable extra for a package, with its price, texts and selection flags, and
 * parcels it. Its identity rests on hashSum alone.
 */
package level.travel.model.dto.package_flights

import android.os.Parcel
import android.os.Parcelable

class ExtraDto(
    val mandatory: Boolean,
    val selected: Boolean,
    val price: Int,
    val name: String,
    val description: String?,
    val tooltip: String?,
    val codeName: String?,
    val hashSum: String,
) : Parcelable {

    /**
     * Two extras with the same hashSum are equal even if their price, selection or name differ, so
     * sets and map keys of ExtraDto keep one entry per hashSum.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ExtraDto) return false
        return hashSum == other.hashSum
    }

    override fun hashCode(): Int {
        return hashSum.hashCode()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans are written as ints, 1 for true, and the reader treats any non-zero value as
        // true.
        out.writeInt(if (mandatory) 1 else 0)
        out.writeInt(if (selected) 1 else 0)
        out.writeInt(price)
        out.writeString(name)
        out.writeString(description)
        out.writeString(tooltip)
        out.writeString(codeName)
        out.writeString(hashSum)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExtraDto> {
            // Arguments are read in their written order, which matches writeToParcel. name and
            // hashSum are non-null, so !! throws if a null string is read back.
            override fun createFromParcel(`in`: Parcel): ExtraDto = ExtraDto(
                `in`.readInt() != 0,
                `in`.readInt() != 0,
                `in`.readInt(),
                `in`.readString()!!,
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString()!!,
            )

            override fun newArray(size: Int): Array<ExtraDto?> = arrayOfNulls(size)
        }
    }
}
