/*
 * Parcels a country link item, made of text, link and ISO2 code, as three strings. writeToParcel
 * and the creator must keep the same order because a Parcel carries no field names.
 */
package level.travel.model.dto.explore

import android.os.Parcel
import android.os.Parcelable

class ExploreLinkCountryItemDto(
    val text: String,
    val link: String,
    val iso2: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExploreLinkCountryItemDto> = ExploreLinkCountryItemDto.Creator()
    }

    class Creator : Parcelable.Creator<ExploreLinkCountryItemDto> {
        /**
         * Strings are read in text, link, iso2 order; swapping lines here or in writeToParcel
         * would silently mix up the values rather than fail.
         */
        override fun createFromParcel(parcel: Parcel): ExploreLinkCountryItemDto {
            return ExploreLinkCountryItemDto(
                text = parcel.readString()!!,
                link = parcel.readString()!!,
                iso2 = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ExploreLinkCountryItemDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(link)
        out.writeString(iso2)
    }
}
