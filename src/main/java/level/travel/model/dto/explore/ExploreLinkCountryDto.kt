/*
 * Parcels a country link with its price, start date, trip length, optional image and a list of
 * region links. The creator reads fields in the order writeToParcel writes them. The region list
 * is stored as its size followed by each region, and the date goes through Java serialization.
 */
package level.travel.model.dto.explore

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

class ExploreLinkCountryDto(
    val text: String,
    val link: String,
    val price: Int,
    val startDate: Date,
    val duration: Int,
    val image: String?,
    val nights: Int,
    val regions: List<ExploreLinkRegionDto>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExploreLinkCountryDto> = ExploreLinkCountryDto.Creator()
    }

    class Creator : Parcelable.Creator<ExploreLinkCountryDto> {
        override fun createFromParcel(parcel: Parcel): ExploreLinkCountryDto {
            return ExploreLinkCountryDto(
                text = parcel.readString()!!,
                link = parcel.readString()!!,
                price = parcel.readInt(),
                startDate = parcel.readSerializable() as Date,
                duration = parcel.readInt(),
                image = parcel.readString(),
                nights = parcel.readInt(),
                regions = MutableList(parcel.readInt()) { ExploreLinkRegionDto.CREATOR.createFromParcel(parcel) },
            )
        }

        override fun newArray(size: Int): Array<ExploreLinkCountryDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(link)
        out.writeInt(price)
        out.writeSerializable(startDate)
        out.writeInt(duration)
        out.writeString(image)
        out.writeInt(nights)
        out.writeInt(regions.size)
        regions.forEach {
            it.writeToParcel(out, flags)
        }
    }
}
