/*
 * Carries a text label and its link, and writes both strings to a Parcel so the pair can pass
 * between Android components.
 */
package level.travel.model.dto.explore

import android.os.Parcel
import android.os.Parcelable

class ExploreLinkModifiersDto(
        val text: String,
        val link: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(link)
    }


    companion object CREATOR : Parcelable.Creator<ExploreLinkModifiersDto> {
        override fun createFromParcel(parcel: Parcel): ExploreLinkModifiersDto {
            // Reads the strings in the order writeToParcel wrote them. Swapping either side would
            // exchange text and link.
            return ExploreLinkModifiersDto(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ExploreLinkModifiersDto?> {
            return arrayOfNulls(size)
        }
    }
}
