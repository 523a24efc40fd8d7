/*
 * Passes one discount option, its label and an on/off flag through a Parcel by hand; the private
 * constructor must read fields in exactly the order writeToParcel writes them.
 */
package level.travel.model.dto.booking

import android.os.Parcel
import android.os.Parcelable

import level.travel.model.enums.DiscountType

class OrderDiscountMethodDto(
    val discountType: DiscountType,
    val label: String,
    val enable: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Written by constant name; valueOf throws if that name no longer exists when the parcel
        // is read.
        out.writeString(discountType.name)
        out.writeString(label)
        out.writeInt(if (enable) 1 else 0)
    }

    private constructor(p: Parcel) : this(
        discountType = p.readString()!!.let { DiscountType.valueOf(it) },
        label = p.readString()!!,
        enable = p.readInt() != 0
    )

    companion object CREATOR : Parcelable.Creator<OrderDiscountMethodDto> {
        override fun createFromParcel(p: Parcel) = OrderDiscountMethodDto(p)
        override fun newArray(size: Int): Array<OrderDiscountMethodDto?> = arrayOfNulls(size)

    }
}
