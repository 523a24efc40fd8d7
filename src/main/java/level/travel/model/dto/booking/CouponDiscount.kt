/*
 * A Discount that also records the coupon code behind it, parcelled by hand as the price followed
 * by the code.
 */
package level.travel.model.dto.booking

import android.os.Parcel
import android.os.Parcelable

class CouponDiscount(
        override val discountPrice: Int,
        val couponCode: String
) : Discount(discountPrice) {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponDiscount> = object : Parcelable.Creator<CouponDiscount> {
            override fun createFromParcel(input: Parcel): CouponDiscount {
                return CouponDiscount(
                        discountPrice = input.readInt(),
                        couponCode = input.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CouponDiscount?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * couponCode must stay non-null, because createFromParcel reads it with !!, which throws on a
     * null string.
     */
    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeInt(discountPrice)
        output.writeString(couponCode)
    }
}
