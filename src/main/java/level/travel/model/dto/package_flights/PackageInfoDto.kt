/*
 * Carries the price, extras, flight and feature flags of one package offer and flattens it into an
 * Android Parcel. writeToParcel writes fields in a fixed order and createFromParcel reads them
 * back in that same order, so both must change together. Each nullable field is preceded by an int
 * marker (0 absent, 1 present), the list by its size, and enums by name.
 */
package level.travel.model.dto.package_flights

import android.os.Parcel
import android.os.Parcelable

import level.travel.model.dto.LTExtra
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.PriceCheapType

data class PackageInfoDto(
    val searchType: SearchType,
    val tourPrice: Int = 0,
    val extras: List<LTExtra> = listOf(),
    val cheapestFlight: PackageFlightDto? = null,
    val previousPrice: Int? = null,
    val instantConfirmation: Boolean = false,
    val cheapType: PriceCheapType? = null,
    val hasMedicalInsurance: Boolean = false,
    val hasTransfer: Boolean = false,
    val hasOrderConcretization: Boolean = false,
    val bonuses: PackageBonusesDto? = null,
    val isManual: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PackageInfoDto> {
            // Named arguments are evaluated in the order written, so the reads below follow the
            // write order exactly.
            override fun createFromParcel(parcel: Parcel) = PackageInfoDto(
                searchType= SearchType.valueOf(parcel.readString()),
                tourPrice= parcel.readInt(),
                extras= mutableListOf<LTExtra>().apply {
                    (1..parcel.readInt()).forEach { _ ->
                        add(LTExtra.CREATOR.createFromParcel(parcel))
                    }
                },
                cheapestFlight= if (parcel.readInt() == 0) null else PackageFlightDto.CREATOR.createFromParcel(parcel),
                previousPrice= if(parcel.readInt() == 0) null else parcel.readInt(),
                instantConfirmation= (parcel.readInt() != 0),
                cheapType= if(parcel.readInt() == 0) null else PriceCheapType.valueOf(parcel.readString()),
                hasMedicalInsurance= (parcel.readInt() != 0),
                hasTransfer= (parcel.readInt() != 0),
                hasOrderConcretization= (parcel.readInt() != 0),
                bonuses = parcel.readInt().takeIf { it != 0 }?.let { PackageBonusesDto.CREATOR.createFromParcel(parcel) },
                isManual = (parcel.readInt() != 0)
            )

            override fun newArray(size: Int): Array<PackageInfoDto?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searchType.name)
        parcel.writeInt(tourPrice)

        // The size goes first so the reader knows how many extras to read.
        parcel.writeInt(extras.size)
        extras.forEach { it.writeToParcel(parcel, flags) }

        // An absent flight writes only the 0 marker and no body, matching the reader's skip.
        if(cheapestFlight == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            cheapestFlight.writeToParcel(parcel, flags)
        }

        if(previousPrice == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(previousPrice)
        }

        parcel.writeInt(if(instantConfirmation) 1 else 0)

        // The enum goes by name, and valueOf on the reading side throws if the name is not a
        // constant there.
        if(cheapType == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(cheapType.name)
        }

        parcel.writeInt(if(hasMedicalInsurance) 1 else 0)
        parcel.writeInt(if(hasTransfer) 1 else 0)
        parcel.writeInt(if(hasOrderConcretization) 1 else 0)

        // The marker and the body are written separately, but the order is the same as for the
        // other nullable fields.
        parcel.writeInt(if (bonuses == null) 0 else 1)
        if (bonuses != null) bonuses.writeToParcel(parcel, flags)

        parcel.writeInt(if(isManual) 1 else 0)
    }
}
