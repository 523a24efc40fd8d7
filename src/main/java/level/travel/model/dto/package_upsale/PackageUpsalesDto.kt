/*
 * Groups upsales into transfers and others and parcels both lists. Each list is written as a count
 * followed by that many PackageUpsaleDto records, and those records nest their own options. The
 * reader rebuilds transfers first and then others, so the two loops in writeToParcel must keep
 * that order.
 */
package level.travel.model.dto.package_upsale

import android.os.Parcel
import android.os.Parcelable

class PackageUpsalesDto(

    val transfers: List<PackageUpsaleDto>,

    val others: List<PackageUpsaleDto>

) : Parcelable {

    /**
     * True only when both lists are empty, so one transfer and no others gives false.
     */
    fun isEmpty(): Boolean {
        return transfers.isEmpty() && others.isEmpty()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackageUpsalesDto> = object : Parcelable.Creator<PackageUpsalesDto> {
            override fun createFromParcel(`in`: Parcel): PackageUpsalesDto {
                val transfers: List<PackageUpsaleDto>
                // This count says how many nested records to read before the others count. Reading
                // it at the wrong position would misparse everything after it.
                val transfersCount = `in`.readInt()
                transfers = ArrayList<PackageUpsaleDto>(transfersCount).apply {
                    repeat(transfersCount) {
                        add(PackageUpsaleDto.CREATOR.createFromParcel(`in`))
                    }
                }

                val others: List<PackageUpsaleDto>
                val othersCount = `in`.readInt()
                others = ArrayList<PackageUpsaleDto>(othersCount).apply {
                    repeat(othersCount) {
                        add(PackageUpsaleDto.CREATOR.createFromParcel(`in`))
                    }
                }
                return PackageUpsalesDto(transfers, others)
            }

            override fun newArray(size: Int): Array<PackageUpsalesDto?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeInt(transfers.size)
        transfers.forEach {
            it.writeToParcel(out, flags)
        }
        // The others count comes only after every transfer record and its options. For example,
        // one transfer with two options is written as 1, the transfer's fields, option, option,
        // and then the others count.
        writeInt(others.size)
        others.forEach {
            it.writeToParcel(out, flags)
        }

    }
}
