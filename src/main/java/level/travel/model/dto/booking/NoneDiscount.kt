/*
 * A Discount carrying only a price with no coupon behind it. Its parcel holds that single Int.
 */
package level.travel.model.dto.booking

import android.os.Parcel
import android.os.Parcelable

class NoneDiscount(override val discountPrice: Int) : Discount(discountPrice) {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NoneDiscount> = object : Parcelable.Creator<NoneDiscount> {
            override fun createFromParcel(input: Parcel): NoneDiscount {
                return NoneDiscount(input.readInt())
            }

            override fun newArray(size: Int): Array<NoneDiscount?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This must stay the single write that createFromParcel reads back with readInt.
     */
    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeInt(discountPrice)
    }
}
