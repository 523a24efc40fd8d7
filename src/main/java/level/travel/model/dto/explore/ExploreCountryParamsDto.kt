/*
 * Parcels an explore place's id, kind, name and optional country. The nested name is written
 * inline through its own writeToParcel and read back with ExploreNameDto.CREATOR, so the field
 * order here must stay in step with both nested types. The country is preceded by an int flag, 0
 * for null and 1 for present.
 */
package level.travel.model.dto.explore

import android.os.Parcel
import android.os.Parcelable

class ExploreCountryParamsDto(
    val id: Int,
    val kind: String,
    val name: ExploreNameDto,
    val country: ExploreCountryDto?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExploreCountryParamsDto> = ExploreCountryParamsDto.Creator()
    }

    class Creator : Parcelable.Creator<ExploreCountryParamsDto> {
        override fun createFromParcel(parcel: Parcel): ExploreCountryParamsDto {
            return ExploreCountryParamsDto(
                id = parcel.readInt(),
                kind = parcel.readString()!!,
                name = ExploreNameDto.CREATOR.createFromParcel(parcel),
                country = if (parcel.readInt() == 0) null else ExploreCountryDto.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<ExploreCountryParamsDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(kind)
        name.writeToParcel(out, flags)
        if (country == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            country.writeToParcel(out, flags)
        }
    }
}
