/*
 * Holds one grouped tour offer (tour id, nights, price and start date) as overrides of
 * HotelTourDto's properties, and writes them to a Parcel in that order. The date goes through Java
 * serialization, so a null date comes back as null.
 */
package level.travel.model.dto

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class HotelGroupedTourDto(
        override val tourId: String?,
        override val nights: Int,
        override val price: Int,
        override val startDate: Date?
) : HotelTourDto() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tourId)
        parcel.writeInt(nights)
        parcel.writeInt(price)
        parcel.writeSerializable(startDate)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HotelGroupedTourDto> {
        override fun createFromParcel(parcel: Parcel) =
                HotelGroupedTourDto(
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readSerializable() as Date?
                )

        override fun newArray(size: Int): Array<HotelGroupedTourDto?> {
            return arrayOfNulls(size)
        }
    }
}
