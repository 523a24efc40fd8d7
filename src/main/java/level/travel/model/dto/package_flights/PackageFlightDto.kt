/*
 * Holds a package flight pair: the two legs, its tour identifiers, its operator, its availability
 * and an optional bonus. It also converts the pair to and from an Android Parcel. Identity is
 * defined by flightPairId alone, so collections deduplicate on that id. A charter check and a
 * grouping key are derived from the legs. Parcel reads must follow the same order as
 * writeToParcel.
 */
package level.travel.model.dto.package_flights

import android.os.Parcel
import android.os.Parcelable
import level.travel.model.dto.AvailabilityDto
import level.travel.model.dto.TourOperatorDto
import level.travel.model.enums.wish_list.FlightType
import kotlinx.parcelize.parcelableCreator

class PackageFlightDto(
    val fromOrigin: PackageFlightFullInfoDto,
    val toOrigin: PackageFlightFullInfoDto,
    val fuelCharge: Int,
    val flightPairId: String,
    val tourId: String,
    val tourOperator: TourOperatorDto,
    val availability: AvailabilityDto,
    val bonuses: Int?,
) : Parcelable {

    /**
     * Equality uses flightPairId alone. Two instances with a different tourId, fuelCharge or
     * operator still compare equal and collapse into one entry in a Set or a map key. hashCode
     * below uses the same field, which keeps the two methods consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is PackageFlightDto) {
            return false
        }
        return flightPairId == other.flightPairId
    }

    override fun hashCode(): Int {
        return flightPairId.hashCode()
    }

    /**
     * Returns true only when both legs are CHARTER. If either leg has any other type, the result
     * is false.
     */
    fun isCharter(): Boolean {
        return fromOrigin.type == FlightType.CHARTER && toOrigin.type == FlightType.CHARTER
    }

    /**
     * Builds a key from the hash codes of fromOrigin's departure and arrival points. For example,
     * hashes 12 and -7 give "12_-7". Equal points always give equal keys, but distinct points can
     * share a hash, so the key groups flights and does not uniquely identify them.
     */
    fun getGroupMask(): String {
        return "${fromOrigin.departurePoint.hashCode()}_${fromOrigin.arrivalPoint.hashCode()}"
    }

    //region Parcelable
    override fun describeContents() = 0
    /**
     * The legs are written first, then the scalars and nested objects. bonuses comes last with its
     * 0/1 presence flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        fromOrigin.writeToParcel(out, flags)
        toOrigin.writeToParcel(out, flags)

        out.writeInt(fuelCharge)
        out.writeString(flightPairId)
        out.writeString(tourId)
        tourOperator.writeToParcel(out, flags)
        availability.writeToParcel(out, flags)

        if (bonuses == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(bonuses)
        }
    }
    companion object CREATOR : Parcelable.Creator<PackageFlightDto> {
        override fun createFromParcel(parcel: Parcel): PackageFlightDto {
            // Kotlin evaluates named arguments in the order they are written at the call site, so
            // this list must stay in writeToParcel's field order. For bonuses, the 0/1 flag is
            // read before the value.
            return PackageFlightDto(
                fromOrigin = parcelableCreator<PackageFlightFullInfoDto>().createFromParcel(parcel),
                toOrigin = parcelableCreator<PackageFlightFullInfoDto>().createFromParcel(parcel),
                fuelCharge = parcel.readInt(),
                flightPairId = parcel.readString()!!,
                tourId = parcel.readString()!!,
                tourOperator = TourOperatorDto.CREATOR.createFromParcel(parcel),
                availability = AvailabilityDto.CREATOR.createFromParcel(parcel),
                bonuses = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PackageFlightDto?> {
            return arrayOfNulls(size)
        }
    }
    //endregion
}
