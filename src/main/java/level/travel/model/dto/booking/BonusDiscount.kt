/*
 * A Discount that also records how many bonuses were spent. It is made Parcelable by writing and
 * reading its two ints in a fixed order.
 */
package level.travel.model.dto.booking

import android.os.Parcel
import android.os.Parcelable

class BonusDiscount(
    override val discountPrice: Int,
    val bonusesUsed: Int
) : Discount(discountPrice) {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel reads the same two ints back positionally, so discountPrice must stay
        // first and bonusesUsed second.
        out.writeInt(discountPrice)
        out.writeInt(bonusesUsed)
    }

    companion object CREATOR : Parcelable.Creator<BonusDiscount> {
        override fun createFromParcel(parcel: Parcel): BonusDiscount {
            return BonusDiscount(
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BonusDiscount?> {
            return arrayOfNulls(size)
        }
    }
}
