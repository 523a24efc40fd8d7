/*
 * Carries a baggage allowance with a known piece count and optional weight and dimensions, and
 * moves it through an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the
 * same ints in the same order: count first, then a presence flag before each nullable field.
 */
package level.travel.model.dto.package_flights

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class AvailableBaggageItemDto(
    val count: Int,
    val weight: Int?,
    val dimensions: List<Int>?,
) : BaggageItemDto() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(count)

        // A flag of 0 means null and 1 means a value follows. For example, count 1, weight 20 and
        // dimensions [55, 40, 20] are written as 1, 1, 20, 1, 3, 55, 40, 20.
        if (weight == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(weight)
        }

        if (dimensions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size is written first so the reader knows how many dimension ints to read.
            out.writeInt(dimensions.size)
            dimensions.forEach(out::writeInt)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AvailableBaggageItemDto> {
            override fun createFromParcel(`in`: Parcel): AvailableBaggageItemDto {
                val count = `in`.readInt()

                val weight = if (`in`.readInt() == 0) {
                    null
                } else {
                    `in`.readInt()
                }

                val dimensions = if (`in`.readInt() == 0) {
                    null
                } else {
                    val dimensionsSize = `in`.readInt()
                    ArrayList<Int>(dimensionsSize).also { list ->
                        repeat(dimensionsSize) {
                            list.add(`in`.readInt())
                        }
                    }
                }

                return AvailableBaggageItemDto(count, weight, dimensions)
            }

            override fun newArray(size: Int): Array<AvailableBaggageItemDto?> = arrayOfNulls(size)
        }
    }
}
