/*
 * Wraps a map from string keys to PackageInfoDto and parcels it as an entry count followed by
 * key/value pairs. Each value uses PackageInfoDto's own parcel layout.
 */
package level.travel.model.dto.package_flights

import android.os.Parcel
import android.os.Parcelable

class PackagesInfoDto(val info: MutableMap<String, PackageInfoDto>) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PackagesInfoDto> {
            override fun createFromParcel(parcel: Parcel) = PackagesInfoDto(
                    info= mutableMapOf<String, PackageInfoDto>().apply {
                        (1..parcel.readInt()).forEach { _ ->
                            put(parcel.readString(), PackageInfoDto.CREATOR.createFromParcel(parcel))
                        }
                    }
            )

            override fun newArray(size: Int): Array<PackagesInfoDto?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(info.size)
        // The map's iteration order sets the order in the parcel.
        info.forEach {
            parcel.writeString(it.key)
            it.value.writeToParcel(parcel, flags)
        }
    }
}
