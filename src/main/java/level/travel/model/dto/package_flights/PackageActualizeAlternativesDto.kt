/*
 * Carries the progress of a search for alternative tours: the status, the total and processed
 * counts, the tours found so far and the session id. It parcels all of them, and as a data class
 * it gets value equality over all five fields.
 */
package level.travel.model.dto.package_flights

import android.os.Parcel
import android.os.Parcelable

import level.travel.model.enums.AlternativeToursStatus

data class PackageActualizeAlternativesDto(
    val status: AlternativeToursStatus,
    val totalToursCount: Int,
    val processedToursCount: Int,
    val tours: List<PackageAlternativeTourDto>,
    val sessionId: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is written by name; valueOf on read throws IllegalArgumentException if the name
        // no longer matches a constant.
        parcel.writeString(status.name)
        parcel.writeInt(totalToursCount)
        parcel.writeInt(processedToursCount)
        // Tours are written inline after their count without class names, so the reader must use
        // PackageAlternativeTourDto.CREATOR for each one.
        parcel.writeInt(tours.size)
        tours.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(sessionId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PackageActualizeAlternativesDto> {
            override fun createFromParcel(parcel: Parcel): PackageActualizeAlternativesDto {
                val status = AlternativeToursStatus.valueOf(parcel.readString()!!)
                val totalToursCount = parcel.readInt()
                val processedToursCount = parcel.readInt()

                // Named arguments are evaluated in the order they are written, so the tour count
                // and the tours are read before sessionId, matching the write order.
                return PackageActualizeAlternativesDto(
                    status = status,
                    totalToursCount = totalToursCount,
                    processedToursCount = processedToursCount,
                    tours = MutableList(parcel.readInt()) {
                        PackageAlternativeTourDto.CREATOR.createFromParcel(parcel)
                    },
                    sessionId = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<PackageActualizeAlternativesDto?> =
                arrayOfNulls(size)
        }
    }
}
