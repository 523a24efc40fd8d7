/*
 * Holds one upsale service, with its id, title, optional tooltip, service type, hierarchy flag and
 * list of options, and parcels it. The options are written and read by delegating to
 * PackageUpsaleOptionDto, so this record's parcel form contains its options' records in sequence.
 */
package level.travel.model.dto.package_upsale

import android.os.Parcel
import android.os.Parcelable

import level.travel.model.enums.UpsaleServiceType

data class PackageUpsaleDto(

    val id: Int,

    val title: String,

    val tooltip: String?,

    val serviceType: UpsaleServiceType,

    val hierarchy: Boolean,

    val options: List<PackageUpsaleOptionDto>

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackageUpsaleDto> = object : Parcelable.Creator<PackageUpsaleDto> {
            // Fields come back in write order. Title and the service-type name are required, so a
            // null string there throws at !!.
            override fun createFromParcel(`in`: Parcel): PackageUpsaleDto = PackageUpsaleDto(
                `in`.readInt(),
                `in`.readString()!!,
                `in`.readString(),
                UpsaleServiceType.valueOf(`in`.readString()!!),
                `in`.readInt() != 0,
                `in`.readInt().let { optionsCount ->
                    ArrayList<PackageUpsaleOptionDto>(optionsCount).apply {
                        // The option CREATOR runs once for each option counted, and each call
                        // consumes exactly the fields that option's writeToParcel wrote.
                        repeat(optionsCount) {
                            add(PackageUpsaleOptionDto.CREATOR.createFromParcel(`in`))
                        }
                    }
                }
            )

            override fun newArray(size: Int): Array<PackageUpsaleDto?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeInt(id)
        writeString(title)
        writeString(tooltip)
        writeString(serviceType.name)
        writeInt(if (hierarchy) 1 else 0)
        // The count precedes the options so the reader knows how many nested records follow. An
        // empty list writes just 0.
        writeInt(options.size)
        options.forEach {
            it.writeToParcel(out, flags)
        }
    }
}
