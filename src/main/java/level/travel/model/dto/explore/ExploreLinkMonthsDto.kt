/*
 * Holds a month entry: its label, link, optional price and price segment. It writes them to a
 * Parcel field by field, and createFromParcel must read them back in exactly that order. The
 * secondary constructor takes a 1-based month. For example, month 3 picks index 2 of the Russian
 * month names and builds a link ending in "-3", without zero padding. A month of 0 or less throws
 * ArrayIndexOutOfBoundsException.
 */
package level.travel.model.dto.explore

import android.os.Parcel
import android.os.Parcelable
import java.text.DateFormatSymbols
import java.util.Locale
import level.travel.model.enums.PriceSegment

class ExploreLinkMonthsDto(
        val text: String,
        val link: String,
        val price: Int?,
        val segment: PriceSegment
) :Parcelable {

    /** A month link for the previews: the month's name and its explore path. */
    constructor(provider: String, month: Int, year: Int, segment: PriceSegment, price: Int?) : this(
            DateFormatSymbols(Locale("ru")).months[month - 1], "/explore/$provider/$year-$month", price, segment)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(link)
        // A null price is written as a single 0 marker; otherwise 1 followed by the value
        if (price == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(price)
        }
        // The segment is stored as its constant name, and valueOf rejects a name that matches no
        // constant.
        out.writeString(segment.name)
    }


    companion object CREATOR : Parcelable.Creator<ExploreLinkMonthsDto> {
        override fun createFromParcel(parcel: Parcel): ExploreLinkMonthsDto {
            // The first readInt is the 0/1 marker. The price is read only when that marker is
            // nonzero, which mirrors writeToParcel.
            return ExploreLinkMonthsDto(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) { null } else { parcel.readInt() },
                    PriceSegment.valueOf(parcel.readString())
            )
        }

        override fun newArray(size: Int): Array<ExploreLinkMonthsDto?> {
            return arrayOfNulls(size)
        }
    }
}
