/*
 * Parcelable wish-list entry of type PACKAGE that adds a package id. writeToParcel writes
 * packageId, searchQuery and wishListId in that order, and CREATOR rebuilds the object through the
 * Parcel constructor, which reads them back in the same order.
 */
package level.travel.model.dto.wish_list

import android.os.Parcel
import android.os.Parcelable

import level.travel.model.enums.wish_list.WishListType

class WishListPackageDto(
    val packageId: Int,
    searchQuery: String,
    wishListId: Int
) : WishListDto(WishListType.PACKAGE, searchQuery, wishListId), Parcelable {
    /**
     * Fields are read by position, so reordering either side silently swaps packageId and
     * wishListId.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString()!!,
        source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(packageId)
        writeString(searchQuery)
        writeInt(wishListId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WishListPackageDto> =
            object : Parcelable.Creator<WishListPackageDto> {
                override fun createFromParcel(source: Parcel): WishListPackageDto = WishListPackageDto(source)
                override fun newArray(size: Int): Array<WishListPackageDto?> = arrayOfNulls(size)
            }
    }
}
