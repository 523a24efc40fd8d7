/*
 * Holds one Pension as minPension, kept apart from the list of otherPensions, and parcels them by
 * hand. The order is minPension, then the count of otherPensions, then each of them, and the
 * private constructor reads them back in that same order.
 */
package level.travel.model.dto

import android.os.Parcel
import android.os.Parcelable

class HotelOfferItemDto(
    val minPension: Pension,
    val otherPensions: List<Pension>,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HotelOfferItemDto> = object : Parcelable.Creator<HotelOfferItemDto> {
            override fun createFromParcel(parcel: Parcel): HotelOfferItemDto = HotelOfferItemDto(parcel)
            override fun newArray(size: Int): Array<HotelOfferItemDto?> = arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        minPension = Pension.CREATOR.createFromParcel(parcel),
        otherPensions = List(parcel.readInt()) { Pension.CREATOR.createFromParcel(parcel) },
    )

    /**
     * This list is rebuilt on each access, and minPension comes last, so two others give [other0,
     * other1, minPension].
     */
    val pensions: List<Pension> get() = otherPensions + minPension

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        minPension.writeToParcel(dest, flags)
        dest.writeInt(otherPensions.size)
        otherPensions.forEach { it.writeToParcel(dest, flags) }
    }
}
