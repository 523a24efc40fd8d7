/*
 * Holds a card number, CVV and an expiry string that starts with the month and ends with the year.
 * It passes them through an Android Parcel as three strings in a fixed order.
 */
package level.travel.model.dto.payment

import android.os.Parcel
import android.os.Parcelable

class CardDto(
    val number: String?,
    val cvv: String?,
    val expDate: String?
) : Parcelable {

    /**
     * With expDate "0725", expMonth takes the first two characters to give "07", and expYear puts
     * "20" before the rest to give "2025".
     */
    val expMonth = expDate?.substring(0, 2)
    val expYear = expDate?.substring(2)?.let {
        "20$it"
    }

    /**
     * Reads the strings in the same order that writeToParcel writes them, because a Parcel carries
     * no field names.
     */
    constructor(parcelData: Parcel) : this(
        parcelData.readString(),
        parcelData.readString(),
        parcelData.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcelData: Parcel, flags: Int) {
        parcelData.run {
            writeString(number)
            writeString(cvv)
            writeString(expDate)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<CardDto> {
            override fun newArray(size: Int) = arrayOfNulls<CardDto?>(size)

            override fun createFromParcel(parcelData: Parcel) = CardDto(parcelData)
        }
    }
}
