/*
 * Carries a departure city with optional country details through a Parcel, writing fields in a
 * fixed order that createFromParcel reads back in the same order.
 */
package level.travel.model.dto

import android.os.Parcel
import android.os.Parcelable

data class DepartureDto(
    val countryId: Int? = null,
    val countryName: String? = null,
    val cityId: Int,
    val cityNameRu: String,
    val countryCode: String? = null,
    val cityNameRu2: String? = null,
    val cityNameEn: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A nullable Int is written as a presence flag: null writes [0], and 5 writes [1, 5], so
        // the reader knows whether a second Int follows.
        countryId?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: run { out.writeInt(0) }
        out.writeString(countryName)
        out.writeInt(cityId)
        out.writeString(cityNameRu)
        out.writeString(countryCode)
        out.writeString(cityNameRu2)
        out.writeString(cityNameEn)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DepartureDto> {

        override fun createFromParcel(parcel: Parcel): DepartureDto {
            // Named arguments are evaluated in the order written, so the reads follow
            // writeToParcel's sequence; cityNameRu is non-null when written, which is what the !!
            // relies on.
            return DepartureDto(
                countryId = if (parcel.readInt() == 0) null else parcel.readInt(),
                countryName = parcel.readString(),
                cityId = parcel.readInt(),
                cityNameRu = parcel.readString()!!,
                countryCode = parcel.readString(),
                cityNameRu2 = parcel.readString(),
                cityNameEn = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DepartureDto?> = arrayOfNulls(size)
    }
}
