/*
 * Describes a coupon with its availability window and usage counters. It flattens the coupon into
 * a Parcel one field at a time in declaration order. As a data class it also gets value equality
 * and copy.
 */
package level.travel.model.dto.popup

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class CouponDto(
    val id: Long,

    val pin: String,

    val title: String,

    val description: String,

    val availableFrom: Date,

    val availableTo: Date,

    val used: Boolean,

    val usesLeft: Int
) : Parcelable {

    /**
     * Reads back exactly what writeToParcel wrote: the long id, three strings, two serialized
     * Dates cast back to Date, and then two ints.
     */
    constructor(parcelData: Parcel) : this(
        parcelData.readLong(),
        parcelData.readString()!!,
        parcelData.readString()!!,
        parcelData.readString()!!,
        parcelData.readSerializable() as Date,
        parcelData.readSerializable() as Date,
        parcelData.readInt() != 0,
        parcelData.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcelData: Parcel, flags: Int) {
        parcelData.run {
            writeLong(id)
            writeString(pin)
            writeString(title)
            writeString(description)
            writeSerializable(availableFrom)
            writeSerializable(availableTo)
            // The used flag travels as 1 or 0, and the constructor treats any non-zero int as
            // true.
            writeInt(if (used) 1 else 0)
            writeInt(usesLeft)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<CouponDto> {
            override fun newArray(size: Int) = arrayOfNulls<CouponDto?>(size)

            override fun createFromParcel(parcelData: Parcel) = CouponDto(parcelData)
        }
    }
}
