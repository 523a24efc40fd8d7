/*
 * Parcels a country's code and its Russian and English names as three strings, written by
 * writeToParcel and read back by the creator in the same order.
 */
package level.travel.model.dto.explore

import android.os.Parcel
import android.os.Parcelable

class ExploreCountryDto(
    val code: String,
    val nameRu: String,
    val nameEn: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExploreCountryDto> = ExploreCountryDto.Creator()
    }

    class Creator : Parcelable.Creator<ExploreCountryDto> {
        /**
         * Each !! throws a NullPointerException if the parcel holds a null string at that
         * position, so a parcel not produced by writeToParcel can fail here.
         */
        override fun createFromParcel(parcel: Parcel): ExploreCountryDto {
            return ExploreCountryDto(
                code = parcel.readString()!!,
                nameRu = parcel.readString()!!,
                nameEn = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ExploreCountryDto?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(nameRu)
        out.writeString(nameEn)
    }
}
