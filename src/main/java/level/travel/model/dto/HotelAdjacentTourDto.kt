/*
 * Holds one tour next to a hotel, with nights, price and start date, and sends it through an
 * Android Parcel. writeToParcel and Creator must handle the fields in the same order. The nested
 * availability is written inline. The nullable operator id is sent as a 0/1 presence flag followed
 * by the value.
 */
package level.travel.model.dto

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

class HotelAdjacentTourDto(
    override val tourId: String?,
    override val nights: Int,
    override val price: Int,
    override val startDate: Date,
    val availability: AvailabilityDto,
    val operatorId: Int?
) : HotelTourDto() {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HotelAdjacentTourDto> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.tourId)
        out.writeInt(this.nights)
        out.writeInt(this.price)
        // startDate goes as a Serializable and is cast back to Date when read.
        out.writeSerializable(this.startDate)
        // AvailabilityDto writes itself at this position, and Creator reads it back with
        // AvailabilityDto.CREATOR at the matching point.
        this.availability.writeToParcel(out, flags)
        val operatorId = this.operatorId
        // 0 means no operator. 1 means an Int follows, so the reader reads the second Int only
        // after seeing 1.
        if (operatorId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(operatorId)
        }
    }

    class Creator : Parcelable.Creator<HotelAdjacentTourDto> {
        override fun createFromParcel(parcel: Parcel): HotelAdjacentTourDto {
            // Named arguments are evaluated in the order written here, which matches the write
            // order.
            return HotelAdjacentTourDto(
                tourId = parcel.readString(),
                nights = parcel.readInt(),
                price = parcel.readInt(),
                startDate = parcel.readSerializable() as Date,
                availability = AvailabilityDto.CREATOR.createFromParcel(parcel),
                operatorId = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(i: Int): Array<HotelAdjacentTourDto?> {
            return arrayOfNulls(i)
        }
    }
}
