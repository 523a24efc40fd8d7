/*
 * Parcelable wish-list entry of type SEARCH that carries no id besides wishListId. writeToParcel
 * writes searchQuery then wishListId, and CREATOR rebuilds the object through the Parcel
 * constructor, which reads them in that order.
 */
package level.travel.model.dto.wish_list

import android.os.Parcel
import android.os.Parcelable

import level.travel.model.enums.wish_list.WishListType

class WishListSearchDto(
    searchQuery: String,
    wishListId: Int
) : WishListDto(WishListType.SEARCH, searchQuery, wishListId), Parcelable {
    /**
     * The !! throws if the parcel holds a null string where searchQuery belongs.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(searchQuery)
        writeInt(wishListId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WishListSearchDto> =
            object : Parcelable.Creator<WishListSearchDto> {
                override fun createFromParcel(source: Parcel): WishListSearchDto = WishListSearchDto(source)
                override fun newArray(size: Int): Array<WishListSearchDto?> = arrayOfNulls(size)
            }
    }
}
