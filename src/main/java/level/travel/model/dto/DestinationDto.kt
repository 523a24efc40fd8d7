/*
 * Carries a destination that may name a country, city, hotel and metaregion, each id optional,
 * through a Parcel. writeToParcel and createFromParcel must keep the same field order, since
 * Parcel values have no keys.
 */
package level.travel.model.dto

import android.os.Parcel
import android.os.Parcelable

data class DestinationDto(
    val countryId: Int? = null,
    val countryName: String? = null,
    val countryCode: String? = null,
    val cityId: Int? = null,
    val cityName: String? = null,
    val hotelId: Int? = null,
    val hotelName: String? = null,
    val metaregionId: Int? = null,
    val metaregionName: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable id is preceded by a flag Int: 0 alone for null, or 1 followed by the id.
        // An all-null object therefore writes four 0 flags and five null strings.
        countryId?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: run { out.writeInt(0) }
        out.writeString(countryName)
        out.writeString(countryCode)

        cityId?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: run { out.writeInt(0) }
        out.writeString(cityName)

        hotelId?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: run { out.writeInt(0) }
        out.writeString(hotelName)

        metaregionId?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: run { out.writeInt(0) }
        out.writeString(metaregionName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DestinationDto> {

        override fun createFromParcel(parcel: Parcel): DestinationDto {
            // Reads run in argument order, matching the writes. Each flag decides whether the next
            // Int is the id, so adding or moving a field needs the same change in both methods.
            return DestinationDto(
                countryId = if (parcel.readInt() == 0) null else parcel.readInt(),
                countryName = parcel.readString(),
                countryCode = parcel.readString(),
                cityId = if (parcel.readInt() == 0) null else parcel.readInt(),
                cityName = parcel.readString(),
                hotelId = if (parcel.readInt() == 0) null else parcel.readInt(),
                hotelName = parcel.readString(),
                metaregionId = if (parcel.readInt() == 0) null else parcel.readInt(),
                metaregionName = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DestinationDto?> = arrayOfNulls(size)
    }
}
