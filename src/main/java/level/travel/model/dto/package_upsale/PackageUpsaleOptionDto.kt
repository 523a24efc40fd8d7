/*
 * Describes one upsale option and flattens it to a Parcel: a hashsum string, a price, optional
 * description and variant text, and disabled and selected flags.
 */
package level.travel.model.dto.package_upsale

import android.os.Parcel
import android.os.Parcelable

data class PackageUpsaleOptionDto(

    val hashsum: String,

    val price: Int,

    val description: String?,

    val variant: String?,

    val disabled: Boolean,

    val selected: Boolean

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackageUpsaleOptionDto> = object : Parcelable.Creator<PackageUpsaleOptionDto> {
            // Reads hashsum, price, description and variant, then the two flags as ints, where any
            // non-zero value is true. The order must match writeToParcel, or later fields read the
            // wrong values.
            override fun createFromParcel(`in`: Parcel): PackageUpsaleOptionDto = PackageUpsaleOptionDto(
                `in`.readString()!!,
                `in`.readInt(),
                `in`.readString(),
                `in`.readString(),
                `in`.readInt() != 0,
                `in`.readInt() != 0
            )

            override fun newArray(size: Int): Array<PackageUpsaleOptionDto?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(hashsum)
        writeInt(price)
        writeString(description)
        writeString(variant)
        // Booleans are written as 1 or 0, and the reader compares that int against zero.
        writeInt(if (disabled) 1 else 0)
        writeInt(if (selected) 1 else 0)
    }

}
