/*
 * Holds a name in Russian and English plus a ruForm3 variant, and writes all three strings to a
 * Parcel. createFromParcel restores them positionally.
 */
package level.travel.model.dto.explore

import android.os.Parcel
import android.os.Parcelable

class ExploreNameDto(
        val ru: String,
        val en: String,
        val ruForm3: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(ru)
        out.writeString(en)
        out.writeString(ruForm3)
    }


    companion object CREATOR : Parcelable.Creator<ExploreNameDto> {
        override fun createFromParcel(parcel: Parcel): ExploreNameDto {
            // Reads the strings back in the written order, ru, en, then ruForm3. Reordering them
            // would silently swap the name forms.
            return ExploreNameDto(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ExploreNameDto?> {
            return arrayOfNulls(size)
        }
    }
}
