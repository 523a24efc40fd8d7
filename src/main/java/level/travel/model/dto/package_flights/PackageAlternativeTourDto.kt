/*
 * Holds one alternative tour offer and converts it to and from an Android Parcel in a fixed field
 * order. Nullable values are written as a 0/1 presence flag followed by the value. The two nested
 * objects and the extras list are delegated to their own parcel code. createFromParcel must mirror
 * writeToParcel step for step, or the reads fall out of alignment.
 */
package level.travel.model.dto.package_flights

import android.os.Parcel
import android.os.Parcelable
import level.travel.model.dto.LTExtra
import level.travel.model.dto.TourOperatorDto
import level.travel.model.plain_object.PriceCheapType

class PackageAlternativeTourDto(
    val tourId: String,
    val price: Int,
    val previousPrice: Int?,
    val instantConfirmation: Boolean,
    val cheapType: PriceCheapType?,
    val bonuses: PackageBonusesDto,
    val operator: TourOperatorDto,
    val medicalInsurance: Boolean,
    val transfer: Boolean,
    val extras: List<LTExtra>,
    ) : Parcelable {

    /**
     * Fields go out in declaration order, and createFromParcel reads them back in exactly this
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tourId)
        out.writeInt(price)
        if (previousPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(previousPrice)
        }
        out.writeInt(if (instantConfirmation) 1 else 0)
        // cheapType is stored as a presence flag plus the enum constant name. A present value
        // writes 1 and then its name; a null writes only 0.
        if (cheapType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(cheapType.name)
        }
        // bonuses and operator are non-null and written inline with no flag, so the reader calls
        // their CREATORs unconditionally.
        bonuses.writeToParcel(out, flags)
        operator.writeToParcel(out, flags)
        out.writeInt(if (medicalInsurance) 1 else 0)
        out.writeInt(if (transfer) 1 else 0)
        // The count comes first so the reader can size the list and knows how many LTExtra records
        // follow.
        out.writeInt(extras.size)
        // write objects
        extras.forEach { it.writeToParcel(out, flags) }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PackageAlternativeTourDto> {
        override fun createFromParcel(parcel: Parcel): PackageAlternativeTourDto {
            val tourId = parcel.readString()!!
            val price = parcel.readInt()
            val hasPreviousPrice = parcel.readInt() != 0
            val previousPrice = if (hasPreviousPrice) parcel.readInt() else null
            val instantConfirmation = parcel.readInt() != 0
            val hasCheapType = parcel.readInt() != 0
            // valueOf throws IllegalArgumentException if the stored name matches no PriceCheapType
            // constant.
            val cheapType = if (hasCheapType) PriceCheapType.valueOf(parcel.readString()!!) else null
            val bonuses = PackageBonusesDto.CREATOR.createFromParcel(parcel)
            val operator = TourOperatorDto.CREATOR.createFromParcel(parcel)
            val medicalInsurance = parcel.readInt() != 0
            val transfer = parcel.readInt() != 0

            val extrasSize = parcel.readInt()
            val extras = ArrayList<LTExtra>(extrasSize)
            repeat(extrasSize) {
                extras.add(LTExtra.CREATOR.createFromParcel(parcel))
            }
            // Every read above has already consumed its slot in write order. This call only
            // assembles the values by name, so the order of these arguments does not matter.
            return PackageAlternativeTourDto(tourId = tourId,
                                             price = price,
                                             previousPrice = previousPrice,
                                             instantConfirmation = instantConfirmation,
                                             cheapType = cheapType,
                                             bonuses = bonuses,
                                             operator = operator,
                                             medicalInsurance = medicalInsurance,
                                             transfer = transfer,
                                             extras = extras
            )
        }

        override fun newArray(size: Int): Array<PackageAlternativeTourDto?> {
            return arrayOfNulls(size)
        }
    }

}
