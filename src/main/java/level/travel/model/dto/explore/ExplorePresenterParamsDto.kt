/*
 * Carries search parameters: a duration range, place and departure ids, a start date range with
 * dynamic offsets, the number of adults, a source and a search type. It writes them into a Parcel
 * and reads them back. A Parcel stores no field names, so both sides must walk the fields in the
 * same order. Lists are written as a count followed by their elements, booleans as ints, dates as
 * Serializable and the search type as its enum name. On reading, a null source or type string
 * fails at the !! check.
 */
package level.travel.model.dto.explore

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import level.travel.model.enums.SearchType

class ExplorePresenterParamsDto(
        val durationTo: Int,
        val placeIds: List<Int>,
        val cached: Boolean,
        val anyOrigin: Boolean,
        val durationFrom: Int,
        val departureIds: List<Int>,
        val startDateFrom: Date,
        val startDateTo: Date,
        val startDateFromDynamic: Int,
        val startDateToDynamic: Int,
        val adults: Int,
        val source: String,
        val searchType: SearchType
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(durationTo)
        // The count tells the reader how many ints belong to placeIds. An empty list writes only a
        // 0.
        out.writeInt(placeIds.size)
        placeIds.forEach {
            out.writeInt(it)
        }
        // Booleans are written as 1 or 0, and the reader treats any nonzero value as true.
        out.writeInt(if (cached) { 1 } else { 0 })
        out.writeInt(if (anyOrigin) { 1 } else { 0 })
        out.writeInt(durationFrom)
        out.writeInt(departureIds.size)
        departureIds.forEach {
            out.writeInt(it)
        }
        // Dates go through Java serialization and are cast back to Date when read.
        out.writeSerializable(startDateFrom)
        out.writeSerializable(startDateTo)
        out.writeInt(startDateFromDynamic)
        out.writeInt(startDateToDynamic)
        out.writeInt(adults)
        out.writeString(source)
        out.writeString(searchType.name)
    }

    companion object CREATOR : Parcelable.Creator<ExplorePresenterParamsDto> {
        override fun createFromParcel(parcel: Parcel): ExplorePresenterParamsDto {
            // Kotlin evaluates constructor arguments left to right, so the parcel reads happen in
            // declaration order.
            return ExplorePresenterParamsDto(
                    parcel.readInt(),
                    (0 until parcel.readInt()).map {
                        // The range is built from the count read just before it. For a count of 2,
                        // map runs twice and consumes exactly two ints.
                        parcel.readInt()
                    },
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    (0 until parcel.readInt()).map {
                        // This works the same way as placeIds, after durationFrom has been read.
                        // If the counts are miscounted, every later field shifts.
                        parcel.readInt()
                    },
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    SearchType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ExplorePresenterParamsDto?> {
            return arrayOfNulls(size)
        }
    }
}
