/*
 * Holds a booking draft (package, extras, tourists, buyer, payment and discount inputs, plus
 * form-progress flags) and flattens it into an Android Parcel by hand. writeToParcel emits the
 * fields in a fixed sequence, and the CREATOR's createFromParcel reads them back in exactly that
 * sequence, so the two must always change together. Nullable objects, enums and the nullable Int
 * carry a leading 0/1 presence flag, while nullable strings rely on Parcel carrying null strings
 * itself.
 */
package level.travel.model.dto.booking

import android.os.Parcel
import android.os.Parcelable
import level.travel.model.dto.ClientDto
import level.travel.model.enums.LoyaltyCardType
import level.travel.model.enums.PaymentType
import kotlinx.parcelize.parcelableCreator

/**
 * The constructor's field order matches the order in which both writeToParcel and createFromParcel
 * handle the fields.
 */
data class BookingDto(
        val packageId: Int,
        val flightPairId: String? = null,
        val extras: Set<String>,
        val tourists: List<TouristDto>,
        val client: ClientDto?,
        val paymentType: PaymentType,
        val insuranceType: String? = null,
        val loyaltyCard: String? = null,
        val loyaltyCardType: LoyaltyCardType? = null,
        val couponCode: String? = null,
        val bonusesGranted: Int? = null,
        val affiliateMarker: String? = null,
        val affiliateMarkerLink: String? = null,
        val comment: String? = null,
        val buyerCompleted: Boolean = false,
        val touristsCompleted: Boolean = false,
        val selectedTouristPosition: Int = 0,
        val agreementChecked: Boolean = false,
        val bookingId: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingDto> = object : Parcelable.Creator<BookingDto> {
            override fun createFromParcel(input: Parcel): BookingDto {
                // Kotlin evaluates named arguments in the order written, so each read here
                // consumes the parcel in writeToParcel's sequence, and reordering lines shifts
                // every later read. Extras go into a LinkedHashSet, so iteration order follows
                // write order.
                return BookingDto(
                        packageId = input.readInt(),
                        flightPairId = input.readString(),
                        extras = LinkedHashSet<String>().apply { repeat(input.readInt()) { add(input.readString()!!) } },
                        tourists = MutableList(input.readInt()) { parcelableCreator<TouristDto>().createFromParcel(input) },
                        client = if (input.readInt() == 0) null else ClientDto.CREATOR.createFromParcel(input),
                        paymentType = PaymentType.valueOf(input.readString()!!),
                        insuranceType = input.readString(),
                        loyaltyCard = input.readString(),
                        loyaltyCardType = if (input.readInt() == 0) null else LoyaltyCardType.valueOf(input.readString()!!),
                        couponCode = input.readString(),
                        bonusesGranted = if (input.readInt() == 0) null else input.readInt(),
                        affiliateMarker = input.readString(),
                        affiliateMarkerLink = input.readString(),
                        comment = input.readString(),
                        buyerCompleted = input.readInt() != 0,
                        touristsCompleted = input.readInt() != 0,
                        selectedTouristPosition = input.readInt(),
                        agreementChecked = input.readInt() != 0,
                        bookingId = input.readString()
                )
            }

            override fun newArray(size: Int): Array<BookingDto?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeInt(packageId)
        output.writeString(flightPairId)
        // The count comes first so the reader knows how many strings to consume. For example,
        // {"a","b"} is written as 2, "a", "b".
        output.writeInt(extras.size)
        for (extra in extras) output.writeString(extra)
        output.writeInt(tourists.size)
        // Each tourist writes itself inline with no null flag. The reader uses TouristDto's
        // parcelize creator, so that type's writeToParcel and creator must agree on layout.
        for (tourist in tourists) tourist.writeToParcel(output, flags)
        // client gets a presence flag: a lone 0 means null, and 1 is followed by ClientDto's own
        // fields.
        if (client == null) {
            output.writeInt(0)
        } else {
            output.writeInt(1)
            client.writeToParcel(output, flags)
        }
        // Enums travel by constant name, so renaming a constant makes valueOf throw when reading a
        // parcel written under the old name.
        output.writeString(paymentType.name)
        output.writeString(insuranceType)
        output.writeString(loyaltyCard)
        if (loyaltyCardType == null) {
            output.writeInt(0)
        } else {
            output.writeInt(1)
            output.writeString(loyaltyCardType.name)
        }
        output.writeString(couponCode)
        // For example, 150 bonuses are written as 1 then 150, and null is written as a single 0.
        if (bonusesGranted == null) {
            output.writeInt(0)
        } else {
            output.writeInt(1)
            output.writeInt(bonusesGranted)
        }
        output.writeString(affiliateMarker)
        output.writeString(affiliateMarkerLink)
        output.writeString(comment)
        // Booleans are stored as 1/0 ints and read back with != 0.
        output.writeInt(if (buyerCompleted) 1 else 0)
        output.writeInt(if (touristsCompleted) 1 else 0)
        output.writeInt(selectedTouristPosition)
        output.writeInt(if (agreementChecked) 1 else 0)
        output.writeString(bookingId)
    }
}
