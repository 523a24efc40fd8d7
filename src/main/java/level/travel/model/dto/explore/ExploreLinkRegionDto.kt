/*
 * Holds a region link's label, target and integer price, and round-trips them through a Parcel.
 */
package level.travel.model.dto.explore

import android.os.Parcel
import android.os.Parcelable

class ExploreLinkRegionDto(
        val text: String,
        val link: String,
        val price: Int
) :Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(link)
        out.writeInt(price)
    }


    companion object CREATOR : Parcelable.Creator<ExploreLinkRegionDto> {
        override fun createFromParcel(parcel: Parcel): ExploreLinkRegionDto {
            // Reading mirrors writeToParcel: text, then link, then price. Changing the order on
            // only one side would mix up the fields.
            return ExploreLinkRegionDto(parcel.readString(), parcel.readString(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<ExploreLinkRegionDto?> {
            return arrayOfNulls(size)
        }
    }
}
