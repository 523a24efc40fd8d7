/*
 * Carries price and booking flags for a grouped hotel and lets them pass through an Android
 * Parcel. writeToParcel writes the six fields in a fixed order with writeValue, so a null survives
 * the round trip, and CREATOR reads them back in that same order. cheapType travels as its enum
 * ordinal and is mapped back through PriceCheapType.values(). The secondary constructor copies
 * five fields from an ExtrasPlainObject and takes freeCancellation separately.
 */
package level.travel.model.dto

import android.os.Parcel
import android.os.Parcelable

import level.travel.model.plain_object.ExtrasPlainObject
import level.travel.model.plain_object.PriceCheapType

class GroupedHotelExtrasDto(
    val cheap: Boolean?,
    val cheapType: PriceCheapType?,
    val previousPrice: Double?,
    val instantConfirm: Boolean?,
    val earlyBooking: Boolean?,
    val freeCancellation: Boolean
) : Parcelable {
    companion object {

        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<GroupedHotelExtrasDto> = object : Parcelable.Creator<GroupedHotelExtrasDto> {

            override fun createFromParcel(source: Parcel): GroupedHotelExtrasDto = GroupedHotelExtrasDto(
                source.readValue(Boolean::class.java.classLoader) as Boolean?,
                source.readValue(Int::class.java.classLoader)?.let { PriceCheapType.values()[it as Int] },
                source.readValue(Double::class.java.classLoader) as Double?,
                source.readValue(Boolean::class.java.classLoader) as Boolean?,
                source.readValue(Boolean::class.java.classLoader) as Boolean?,
                source.readValue(Boolean::class.java.classLoader) as Boolean? ?: false
            )

            override fun newArray(size: Int): Array<GroupedHotelExtrasDto?> = arrayOfNulls(size)
        }
    }

    constructor(plainObject: ExtrasPlainObject, freeCancellation: Boolean) : this(
        plainObject.cheap,
        plainObject.cheapType,
        plainObject.previousPrice,
        plainObject.instantConfirm,
        plainObject.earlyBooking,
        freeCancellation
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(cheap)
        // The ordinal is boxed as Int?, so a null cheapType is written as a null value and read
        // back as null.
        writeValue(cheapType?.ordinal)
        writeValue(previousPrice)
        writeValue(instantConfirm)
        writeValue(earlyBooking)
        writeValue(freeCancellation)
    }
}
