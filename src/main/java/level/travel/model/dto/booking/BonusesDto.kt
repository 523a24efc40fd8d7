/*
 * Carries the bonus, coupon and discount state for an order and passes it as a Parcelable. Derived
 * flags read stored fields: first order means the multiplier is exactly 2, and valid means no
 * bonus errors are listed. writeToParcel and createFromParcel share one field order. Nullable ints
 * travel as a flag plus a value, and lists as a count plus items, so any field change must be made
 * on both sides.
 */
package level.travel.model.dto.booking

import android.os.Parcel
import android.os.Parcelable
import app.defaults.StandardOptions
import level.travel.model.enums.BonusesError

class BonusesDto(
    val bonusTotal: Int?,
    val bonusCount: Int,
    val bonusMultiplier: Int,
    val fuelFreeRelativeBonuses: Int?,
    val bonusAbsolut: Int?,
    val bonusScore: Int,
    val bonusGranted: Int,
    val discount: Discount,
    val discountMethods: List<OrderDiscountMethodDto>,
    val couponError: String?,
    val bonusesError: List<BonusesError>,
    val couponCode: String?,
    val cashbackIdentifier: String?,
) : Parcelable {

    val isFirstOrder: Boolean
        get() = bonusMultiplier == 2

    val isValid: Boolean get() = bonusesError.isEmpty()

    val isSuperCashback: Boolean
        get() = !StandardOptions.standardOptions.contains(cashbackIdentifier)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A nullable int writes one flag first: null writes a single 0, while a value such as 500
        // writes 1 and then 500.
        bonusTotal?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        out.writeInt(bonusCount)
        out.writeInt(bonusMultiplier)
        fuelFreeRelativeBonuses?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        bonusAbsolut?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        out.writeInt(bonusScore)
        out.writeInt(bonusGranted)
        // On the read side, the !! throws if no Parcelable is read back at this position.
        out.writeParcelable(discount, flags)
        // The size prefix tells the reader how many items follow; each item writes itself inline
        // rather than through writeParcelable.
        out.writeInt(discountMethods.size)
        discountMethods.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeString(couponError)
        out.writeInt(bonusesError.size)
        bonusesError.forEach { out.writeSerializable(it) }
        out.writeString(couponCode)
        out.writeString(cashbackIdentifier)
    }

    companion object CREATOR : Parcelable.Creator<BonusesDto> {
        override fun createFromParcel(parcel: Parcel): BonusesDto {
            // Arguments are read in the exact order writeToParcel wrote them. For a nullable int,
            // a 0 flag yields null, and the value read is skipped because none was written.
            return BonusesDto(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readParcelable(BonusesDto::class.java.classLoader)!!,
                parcel.readInt().let { size ->
                    ArrayList<OrderDiscountMethodDto>(size).apply {
                        repeat(size) {
                            add(OrderDiscountMethodDto.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString(),
                parcel.readInt().let { size ->
                    ArrayList<BonusesError>(size).apply {
                        repeat(size) {
                            // The cast throws if the deserialized object is not a BonusesError.
                            add(parcel.readSerializable() as BonusesError)
                        }
                    }
                },
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BonusesDto?> {
            return arrayOfNulls(size)
        }
    }

}
