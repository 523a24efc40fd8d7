/*
 * Carries a flight pair's times, time zones, durations, fuel charge and charter flag between
 * Android components through hand-written Parcelable code. writeToParcel writes the fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in the same
 * order. plainObject is never written, so any copy rebuilt from a Parcel has it set to null.
 */
package level.travel.model.dto.package_flights

import android.os.Parcel
import android.os.Parcelable

import level.travel.model.plain_object.PackageFlightPlainObject
import level.travel.presentation.util.extensions.readBoolean as readBooleanExtension
import level.travel.presentation.util.extensions.writeBoolean as writeBooleanExtension

import org.joda.time.DateTime

/**
 * Short information about flight.
 */
class PackageFlightShortInfoDto(
    val flightPairId: String,
    val departureFromOrigin: DateTime?,
    val arrivalToDestination: DateTime?,
    val departureFromDestination: DateTime?,
    val arrivalToOrigin: DateTime?,
    val fuelCharge: Int,
    val fromOriginTimeZone: String?,
    val toOriginTimeZone: String?,
    val fromDestinationTimeZone: String?,
    val toDestinationTimeZone: String?,
    val timeFromOrigin: Int,
    val timeFromDestination: Int,
    val charter: Boolean,
    val plainObject: PackageFlightPlainObject?
) : Parcelable {

    companion object {

        @JvmField val CREATOR = object : Parcelable.Creator<PackageFlightShortInfoDto> {
            override fun createFromParcel(source: Parcel): PackageFlightShortInfoDto =
                PackageFlightShortInfoDto(source)

            // Returns an array of nulls for the framework to fill.
            override fun newArray(size: Int): Array<PackageFlightShortInfoDto?> = arrayOfNulls(size)

        }
    }

    /**
     * Reads must follow writeToParcel's order exactly, because a mismatch shifts every later
     * field. flightPairId is always written non-null, so the !! holds for Parcels produced by
     * writeToParcel.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readSerializable() as DateTime?,
        source.readSerializable() as DateTime?,
        source.readSerializable() as DateTime?,
        source.readSerializable() as DateTime?,
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readInt(),
        source.readBooleanExtension(),
        null
    )

    /**
     * No field holds a file descriptor, so no special contents are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * Joda DateTime is Serializable, so the dates go through Java serialization, and null dates
     * are written and read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(flightPairId)
            writeSerializable(departureFromOrigin)
            writeSerializable(arrivalToDestination)
            writeSerializable(departureFromDestination)
            writeSerializable(arrivalToOrigin)
            writeInt(fuelCharge)
            writeString(fromOriginTimeZone)
            writeString(toOriginTimeZone)
            writeString(fromDestinationTimeZone)
            writeString(toDestinationTimeZone)
            writeInt(timeFromOrigin)
            writeInt(timeFromDestination)
            // This must stay paired with readBooleanExtension in the Parcel constructor.
            writeBooleanExtension(charter)
        }
    }
}
