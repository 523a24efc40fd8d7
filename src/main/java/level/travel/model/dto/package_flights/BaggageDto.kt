/*
 * Groups hand luggage, checked baggage and optional ski equipment, and parcels them. Both item
 * fields default to UnknownBaggageItemDto when they are not given.
 */
package level.travel.model.dto.package_flights

import android.os.Parcel
import android.os.Parcelable

class BaggageDto(
    val hand: BaggageItemDto = UnknownBaggageItemDto,
    val baggage: BaggageItemDto = UnknownBaggageItemDto,
    val skiEquipment: SkiEquipmentDto? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeParcelable records the concrete class, so the reader can rebuild whichever
        // BaggageItemDto subtype was written.
        out.writeParcelable(hand, flags)
        out.writeParcelable(baggage, flags)

        // Ski equipment is written inline without a class name, so a 0/1 presence flag comes
        // before it and the reader calls SkiEquipmentDto.CREATOR directly.
        if (skiEquipment == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            skiEquipment.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BaggageDto> {
            override fun createFromParcel(`in`: Parcel): BaggageDto {
                // The class loader of this class is used to find the item subtype, and !! throws
                // if a null parcelable is read back.
                return BaggageDto(
                    hand = `in`.readParcelable<BaggageItemDto>(BaggageDto::class.java.classLoader)!!,
                    baggage = `in`.readParcelable<BaggageItemDto>(BaggageDto::class.java.classLoader)!!,
                    skiEquipment = if (`in`.readInt() == 0) {
                        null
                    } else {
                        SkiEquipmentDto.CREATOR.createFromParcel(`in`)
                    },
                )
            }

            override fun newArray(size: Int): Array<BaggageDto?> = arrayOfNulls(size)
        }
    }
}
