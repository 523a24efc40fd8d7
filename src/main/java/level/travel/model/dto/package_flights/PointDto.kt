/*
 * Holds a date, name and time zone for one point and parcels them in a fixed order: the date by
 * Java serialization, then the two strings.
 */
package level.travel.model.dto.package_flights

import android.os.Parcel
import android.os.Parcelable

import org.joda.time.DateTime

data class PointDto(
    val date: DateTime?,
    val name: String?,
    val timeZone: String?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PointDto> {
            override fun createFromParcel(parcel: Parcel) = PointDto(
                date = parcel.readSerializable() as DateTime?,
                name = parcel.readString(),
                timeZone = parcel.readString()
            )

            override fun newArray(size: Int): Array<PointDto?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel.
        parcel.writeSerializable(date)
        parcel.writeString(name)
        parcel.writeString(timeZone)
    }
}
