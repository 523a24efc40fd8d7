/*
 * Holds a hotel's country id, ISO code and Russian name, and parcels them with the id placed
 * behind a presence flag.
 */
package level.travel.model.dto.package_flights

import android.os.Parcel
import android.os.Parcelable

class HotelCountryDto(
    val id: Int?,
    val iso2: String?,
    val nameRu: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // With id 7 this writes 1 then 7. With a null id only the 0 in idInt is written, which the
        // reader takes as the flag, giving null without reading a second int.
        val id = id
        var idInt = 0
        if (id != null) {
            out.writeInt(1)
            idInt = id
        }
        out.writeInt(idInt)
        out.writeString(iso2)
        out.writeString(nameRu)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HotelCountryDto> {
            override fun createFromParcel(`in`: Parcel): HotelCountryDto = HotelCountryDto(
                id = if (`in`.readInt() != 0) `in`.readInt() else null,
                iso2 = `in`.readString(),
                nameRu = `in`.readString(),
            )

            override fun newArray(size: Int): Array<HotelCountryDto?> = arrayOfNulls(size)
        }
    }
}
