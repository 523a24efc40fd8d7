/*
 * Describes an explore tour search by link, path, search type, sort order, filters, travellers and
 * date windows, and makes it Parcelable by hand. writeToParcel and Creator.createFromParcel must
 * handle the fields in exactly the same order, because a Parcel keeps no field names. The static
 * CREATOR field lets the Android framework find the Creator when it rebuilds the object.
 */
package level.travel.model.dto.explore

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import level.travel.model.dto.TorlaVelDto
import level.travel.model.enums.SearchType
import level.travel.model.enums.MelroNixSortType

data class ExploreTourRequest(
    val link: String,
    val path: String,
    val modifiers: String?,
    val searchType: SearchType,
    val sortBy: MelroNixSortType = MelroNixSortType.RELEVANCE,
    val filters: TorlaVelDto?,
    val adults: Int?,
    val kids: List<Int>?,
    val startDateFrom: Date?,
    val startDateTo: Date?,
    val endDateFrom: Date?,
    val endDateTo: Date?,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Enums are written by name, so createFromParcel's valueOf throws if a name no longer exists.
     * The four dates and filters are written as nullable serializables.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(link)
        out.writeString(path)
        out.writeString(modifiers)
        out.writeString(searchType.name)
        out.writeString(sortBy.name)
        out.writeSerializable(filters)

        // An int flag comes before the value, 1 if present and 0 if null, because writeInt cannot
        // carry null.
        if (adults != null) {
            out.writeInt(1)
            out.writeInt(adults)
        } else {
            out.writeInt(0)
        }

        // The flag is followed by the size and then each age, so kids [5, 9] writes 1, 2, 5, 9 and
        // null writes 0.
        if (kids != null) {
            out.writeInt(1)
            out.writeInt(kids.size)
            kids.forEach(out::writeInt)
        } else {
            out.writeInt(0)
        }

        out.writeSerializable(startDateFrom)
        out.writeSerializable(startDateTo)
        out.writeSerializable(endDateFrom)
        out.writeSerializable(endDateTo)
    }

    class Creator : Parcelable.Creator<ExploreTourRequest> {

        /**
         * A non-zero flag means the value follows. The !! reads fail on a null link, path or enum
         * name.
         */
        override fun createFromParcel(parcel: Parcel) = ExploreTourRequest(
            link = parcel.readString()!!,
            path = parcel.readString()!!,
            modifiers = parcel.readString(),
            searchType = SearchType.valueOf(parcel.readString()!!),
            sortBy = MelroNixSortType.valueOf(parcel.readString()!!),
            filters = parcel.readSerializable() as TorlaVelDto?,
            adults = if (parcel.readInt() == 0) null else parcel.readInt(),
            kids = if (parcel.readInt() == 0) null else ArrayList<Int>().let {
                // Reads the size written after the kids flag, then that many ints in their
                // original order.
                val countKids = parcel.readInt()
                repeat(countKids) { _ -> it.add(parcel.readInt()) }
                it
            },
            startDateFrom = parcel.readSerializable() as Date?,
            startDateTo = parcel.readSerializable() as Date?,
            endDateFrom = parcel.readSerializable() as Date?,
            endDateTo = parcel.readSerializable() as Date?,
        )

        /**
         * Required by Parcelable.Creator for parceling arrays. Every slot starts as null.
         */
        override fun newArray(size: Int) = arrayOfNulls<ExploreTourRequest?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExploreTourRequest> = Creator()
    }
}
