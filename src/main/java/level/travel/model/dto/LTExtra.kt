/*
 * Carries one extra's settings between Android components as a Parcelable and derives from them
 * where it may be shown. writeToParcel and the private constructor must keep the same field order,
 * with booleans stored as 1 or 0 ints. The visibility getters treat showOn stages as nested:
 * in_search reaches every stage, on_checkout only checkout.
 */
package level.travel.model.dto

import android.os.Parcel
import android.os.Parcelable

data class LTExtra(
    val id: Int,
    val name: String,
    val description: String,
    val tooltip: String,
    val iconPath: String,
    val partnerID: String,
    val voucherText: String,
    val showOn: String,
    val active: Boolean,
    val mandatory: Boolean,
    val hash: String?,
    val code: String?,
    val price: Int,
    val ltOnly: Boolean
) : Parcelable {
    companion object {
        const val IN_SEARCH = "in_search"
        const val ON_HOTEL = "on_hotel"
        const val ON_CHECKOUT = "on_checkout"
        @JvmField val CREATOR: Parcelable.Creator<LTExtra> = object : Parcelable.Creator<LTExtra> {
            override fun createFromParcel(source: Parcel): LTExtra = LTExtra(source)
            override fun newArray(size: Int): Array<LTExtra?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads in the exact order writeToParcel writes; the !! reads throw if a required string
     * arrived as null.
     */
    private constructor(parcel: Parcel) : this(
            id = parcel.readInt(),
            name = parcel.readString()!!,
            description = parcel.readString()!!,
            tooltip = parcel.readString()!!,
            iconPath = parcel.readString()!!,
            partnerID = parcel.readString()!!,
            voucherText = parcel.readString()!!,
            showOn = parcel.readString()!!,
            active = parcel.readInt() != 0,
            mandatory = parcel.readInt() != 0,
            hash = parcel.readString(),
            code = parcel.readString(),
            price = parcel.readInt(),
            ltOnly = parcel.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(name)
        writeString(description)
        writeString(tooltip)
        writeString(iconPath)
        writeString(partnerID)
        writeString(voucherText)
        writeString(showOn)
        writeInt((if (active) 1 else 0))
        writeInt((if (mandatory) 1 else 0))
        writeString(hash)
        writeString(code)
        writeInt(price)
        writeInt((if (ltOnly) 1 else 0))
    }

    /**
     * A price of zero or below counts as free.
     */
    val isPaid
        get() = price > 0


    val isRequired
        get() = active && mandatory

    /**
     * Example: ltOnly and active with showOn on_hotel gives false here but true on hotel and
     * checkout.
     */
    val isCanShowOnSearch
        get() = ltOnly && active && showOn == IN_SEARCH

    val isCanShowOnHotel
        get() = ltOnly && active && (showOn == IN_SEARCH || showOn == ON_HOTEL)

    val isCanShowOnCheckout
        get() = ltOnly && active && (showOn == IN_SEARCH || showOn == ON_HOTEL || showOn == ON_CHECKOUT)
}
