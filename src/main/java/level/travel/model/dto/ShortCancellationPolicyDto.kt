/*
 * Carries an optional cancellation policy kind with its description and makes it Parcelable. A
 * presence flag is written before the nullable kind so the reader knows whether an enum name
 * follows.
 */
package level.travel.model.dto

import android.os.Parcel
import android.os.Parcelable

import level.travel.model.enums.CancellationPolicyType

data class ShortCancellationPolicyDto(
    val kind: CancellationPolicyType?,
    val description: String,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // A null kind is written as 0 alone; otherwise 1 is written, then the enum constant name,
        // which createFromParcel reads back with valueOf in the same order.
        if (kind == null) writeInt(0) else {
            writeInt(1)

            writeString(kind.name)
        }

        writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShortCancellationPolicyDto> =
            object : Parcelable.Creator<ShortCancellationPolicyDto> {
                override fun createFromParcel(source: Parcel) = ShortCancellationPolicyDto(
                    kind = if (source.readInt() == 0) null else CancellationPolicyType.valueOf(source.readString()!!),
                    description = source.readString()!!,
                )

                override fun newArray(size: Int) = arrayOfNulls<ShortCancellationPolicyDto>(size)
            }
    }
}
