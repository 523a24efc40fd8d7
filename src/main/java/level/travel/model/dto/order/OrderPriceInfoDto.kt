/*
 * Holds one priced line of an order, with its key, title, amount and orderWeight, and parcels it
 * as two strings then two ints. createFromParcel passes values by position in that same order, so
 * any mismatch would shift fields.
 */
package level.travel.model.dto.order

import android.os.Parcel
import android.os.Parcelable

data class OrderPriceInfoDto(
        val priceId: String,
        val title: String,
        val amount: Int,
        val orderWeight: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(priceId)
        out.writeString(title)
        out.writeInt(amount)
        out.writeInt(orderWeight)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OrderPriceInfoDto> = object : Parcelable.Creator<OrderPriceInfoDto> {

            override fun createFromParcel(parcel: Parcel): OrderPriceInfoDto {
                // Positional order is priceId, title, amount, orderWeight. The !! reads expect the
                // non-null strings that writeToParcel stored.
                return OrderPriceInfoDto(parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt())
            }

            override fun newArray(size: Int): Array<OrderPriceInfoDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
