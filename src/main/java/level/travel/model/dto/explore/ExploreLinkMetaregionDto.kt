/*
 * Parcels a metaregion link as text then link strings. It uses an explicit Creator exposed through
 * the @JvmField CREATOR field, so the Android framework can find it as a static field.
 */
package level.travel.model.dto.explore

import android.os.Parcel
import android.os.Parcelable

class ExploreLinkMetaregionDto(
    val text: String,
    val link: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExploreLinkMetaregionDto> =
            ExploreLinkMetaregionDto.Creator()
    }

    class Creator :
        Parcelable.Creator<ExploreLinkMetaregionDto> {
        override fun createFromParcel(parcel: Parcel): ExploreLinkMetaregionDto {
            // Each readString consumes the next string in the parcel; the order here mirrors
            // writeToParcel exactly.
            return ExploreLinkMetaregionDto(
                text = parcel.readString()!!,
                link = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ExploreLinkMetaregionDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(link)
    }
}
