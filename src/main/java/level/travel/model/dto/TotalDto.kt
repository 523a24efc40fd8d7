/*
 * Parcelable total price plus a map of price info entries keyed by string. The map is flattened as
 * a count followed by key/value pairs and rebuilt in the same order.
 */
package level.travel.model.dto

import android.os.Parcel
import android.os.Parcelable

import level.travel.model.dto.order.OrderPriceInfoDto

class TotalDto(val totalPrice: Int, val priceInfo: Map<String, OrderPriceInfoDto>) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(totalPrice)

        // The count comes first so the reader knows how many pairs to consume; for example, two
        // entries write 2, then key, value, key, value.
        writeInt(priceInfo.size)
        priceInfo.forEach {
            writeString(it.key)
            it.value.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TotalDto> = object : Parcelable.Creator<TotalDto> {
            override fun createFromParcel(source: Parcel) = TotalDto(
                source.readInt(),
                (0 until source.readInt()).associate {
                    source.readString()!! to
                        OrderPriceInfoDto.CREATOR.createFromParcel(source)
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<TotalDto>(size)
        }
    }
}
