/*
 * Parcelable wish-list entry of type HOTEL that adds a hotel id. writeToParcel writes hotelId,
 * searchQuery and wishListId in that order, and CREATOR rebuilds the object through the Parcel
 * constructor, which reads them back in the same order.
 */
package level.travel.model.dto.wish_list

import android.os.Parcel
import android.os.Parcelable

import level.travel.model.enums.wish_list.WishListType

class WishListHotelDto(
    val hotelId: Int,
    searchQuery: String,
    wishListId: Int
) : WishListDto(WishListType.HOTEL, searchQuery, wishListId), Parcelable {
    /**
     * Fields are read by position, so reordering either side silently swaps hotelId and
     * wishListId.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString()!!,
        source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(hotelId)
        writeString(searchQuery)
        writeInt(wishListId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WishListHotelDto> =
            object : Parcelable.Creator<WishListHotelDto> {
                override fun createFromParcel(source: Parcel): WishListHotelDto = WishListHotelDto(source)
                override fun newArray(size: Int): Array<WishListHotelDto?> = arrayOfNulls(size)
            }
    }
}
