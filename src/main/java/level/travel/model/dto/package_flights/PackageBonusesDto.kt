/*
 * Holds the bonus figures of a package and converts them to and from an Android Parcel. One
 * nullable string is followed by three nullable ints. Each int is written as a 0/1 presence flag
 * followed by the value, and createFromParcel reads them back in the same order.
 */
package level.travel.model.dto.package_flights

import android.os.Parcel
import android.os.Parcelable

class PackageBonusesDto(
    val cashbackIdentifier: String?,
    val bonusAbsolut: Int?,
    val bonusTotal: Int?,
    val fuelFreeRelativeBonuses: Int?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString encodes null by itself, so this nullable string needs no separate flag,
        // unlike the three Int fields below.
        out.writeString(cashbackIdentifier)

        if (bonusAbsolut == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(bonusAbsolut)
        }

        if (bonusTotal == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(bonusTotal)
        }

        if (fuelFreeRelativeBonuses == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(fuelFreeRelativeBonuses)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PackageBonusesDto> {
        override fun createFromParcel(parcel: Parcel): PackageBonusesDto {
            val cashbackIdentifier = parcel.readString()
            // Each Int uses the flag pattern. For example, a null bonusAbsolut and a bonusTotal of
            // 500 were written as 0, 1, 500. The first read of 0 yields null, and the next flag
            // and value pair yields 500.
            val bonusAbsolut = if (parcel.readInt() == 0) null else parcel.readInt()
            val bonusTotal = if (parcel.readInt() == 0) null else parcel.readInt()
            val fuelFreeRelativeBonuses = if (parcel.readInt() == 0) null else parcel.readInt()

            return PackageBonusesDto(
                cashbackIdentifier = cashbackIdentifier,
                bonusAbsolut = bonusAbsolut,
                bonusTotal = bonusTotal,
                fuelFreeRelativeBonuses = fuelFreeRelativeBonuses
            )
        }

        override fun newArray(size: Int): Array<PackageBonusesDto?> {
            return arrayOfNulls(size)
        }
    }
}
