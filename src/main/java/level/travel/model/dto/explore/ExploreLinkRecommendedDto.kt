/*
 * Holds a recommended link's label, target and integer price, and round-trips them through a
 * Parcel.
 */
package level.travel.model.dto.explore

import android.os.Parcel
import android.os.Parcelable

class ExploreLinkRecommendedDto(
        val text: String,
        val link: String,
        val price: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(link)
        out.writeInt(price)
    }


    companion object CREATOR : Parcelable.Creator<ExploreLinkRecommendedDto> {
        override fun createFromParcel(parcel: Parcel): ExploreLinkRecommendedDto {
            // Reads string, string, int in the order writeToParcel used. The price is never null
            // here, so no marker int comes before it.
            return ExploreLinkRecommendedDto(parcel.readString(), parcel.readString(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<ExploreLinkRecommendedDto?> {
            return arrayOfNulls(size)
        }
    }
}
