/*
 * Holds one tour operator's entry in an offer filter and flattens it into an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must stay in step because fields are written and read
 * in one fixed order with no tags. Adding or reordering a field needs the same change on both
 * sides.
 */
package level.travel.model.dto.filter

import android.os.Parcel
import android.os.Parcelable

data class OfferOperatorFilterDto(
        val operatorId: Int,
        val isSelected: Boolean = true,
        val name: String = "",
        val minPrice: Int = 0,
        val offersCount: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(operatorId)
        // Parcel gets no boolean write here, so true is stored as 1 and false as 0. The reader
        // treats any nonzero int as true.
        out.writeInt((if (isSelected) 1 else 0))
        out.writeString(name)
        out.writeInt(minPrice)
        out.writeInt(offersCount)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OfferOperatorFilterDto> = object : Parcelable.Creator<OfferOperatorFilterDto> {

            override fun createFromParcel(parcel: Parcel): OfferOperatorFilterDto {
                return OfferOperatorFilterDto(
                        operatorId = parcel.readInt(),
                        isSelected = (parcel.readInt() != 0),
                        name = parcel.readString()!!,
                        minPrice = parcel.readInt(),
                        offersCount = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<OfferOperatorFilterDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
