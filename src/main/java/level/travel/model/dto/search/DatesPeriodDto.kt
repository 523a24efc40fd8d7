/*
 * Carries optional departure and arrival dates plus four integer offsets, and makes them
 * Parcelable so they can be passed in Android Parcels. writeToParcel and Creator must handle the
 * fields in the same order: the two dates as Serializable, then the four offsets.
 */
package level.travel.model.dto.search

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.LocalDate

class DatesPeriodDto(
    val departureDate: LocalDate? = null,
    val arrivalDate: LocalDate? = null,
    val departureStartOffset: Int,
    val departureEndOffset: Int,
    val arrivalStartOffset: Int,
    val arrivalEndOffset: Int
) : Parcelable {

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeSerializable accepts null, so a missing date is read back as null.
        out.writeSerializable(departureDate)
        out.writeSerializable(arrivalDate)
        out.writeInt(departureStartOffset)
        out.writeInt(departureEndOffset)
        out.writeInt(arrivalStartOffset)
        out.writeInt(arrivalEndOffset)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DatesPeriodDto> = Creator()
    }

    class Creator : Parcelable.Creator<DatesPeriodDto> {
        override fun createFromParcel(parcel: Parcel): DatesPeriodDto {
            // Reads in the order writeToParcel wrote. Swapping any two reads would put values into
            // the wrong fields.
            return DatesPeriodDto(
                parcel.readSerializable() as LocalDate?,
                parcel.readSerializable() as LocalDate?,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DatesPeriodDto?> {
            return arrayOfNulls(size)
        }
    }
}
