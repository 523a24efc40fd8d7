/*
 * Holds optional feature values (airport and beach distances, beach type and surface, line and
 * Wi-Fi) and passes them through a Parcel. Fields are written in a fixed order that
 * createFromParcel reads back identically.
 */
package level.travel.model.dto

import android.os.Parcel
import android.os.Parcelable
import level.travel.model.plain_object.BeachSurfaceType
import level.travel.model.plain_object.WifiType

class FeaturesDto(
    val airportDistance: Int?,
    val beachDistance: Int?,
    val beachType: String?,
    val beachSurface: BeachSurfaceType?,
    val line: Int?,
    val wifi: WifiType?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        airportDistance?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: run { out.writeInt(0) }

        beachDistance?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: run { out.writeInt(0) }

        out.writeString(beachType)

        // Enums are stored by constant name behind a 1/0 presence flag, so a present value takes
        // an Int plus a String. The reader resolves the name with valueOf, which throws
        // IllegalArgumentException for a name the enum lacks.
        beachSurface?.let {
            out.writeInt(1)
            out.writeString(it.name)
        } ?: run { out.writeInt(0) }

        line?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: run { out.writeInt(0) }

        wifi?.let {
            out.writeInt(1)
            out.writeString(it.name)
        } ?: run { out.writeInt(0) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FeaturesDto> {

        override fun createFromParcel(parcel: Parcel): FeaturesDto {
            // Every nullable field, whether Int or enum, consumes its flag first. The value is
            // read only after a nonzero flag, which keeps the read position in step with
            // writeToParcel.
            return FeaturesDto(
                airportDistance = if (parcel.readInt() == 0) null else parcel.readInt(),
                beachDistance = if (parcel.readInt() == 0) null else parcel.readInt(),
                beachType = parcel.readString(),
                beachSurface = if (parcel.readInt() == 0) null else BeachSurfaceType.valueOf(
                    parcel.readString()!!
                ),
                line = if (parcel.readInt() == 0) null else parcel.readInt(),
                wifi = if (parcel.readInt() == 0) null else WifiType.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<FeaturesDto?> = arrayOfNulls(size)
    }
}
