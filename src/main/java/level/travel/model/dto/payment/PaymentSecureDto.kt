/*
 * Holds the strings of a secure payment step and an optional nested method object, and moves them
 * through a Parcel. Six nullable strings go first in a fixed order. An int marker follows and
 * tells the reader whether the nested object comes next.
 */
package level.travel.model.dto.payment

import android.os.Parcel
import android.os.Parcelable

class PaymentSecureDto(
    val url: String?,
    val redirectUrl: String?,
    val pareq: String?,
    val creq: String?,
    val md: String?,
    val threeDsSessionData: String?,
    val threeDsMethod: PaymentThreeDsMethodDto?
) : Parcelable {

    /**
     * The read order here must match writeToParcel exactly. Swapping two reads would silently put
     * values in the wrong fields.
     */
    constructor(parcelData: Parcel) : this(
        parcelData.readString(),
        parcelData.readString(),
        parcelData.readString(),
        parcelData.readString(),
        parcelData.readString(),
        parcelData.readString(),
        if (parcelData.readInt() == 0) {
            null
        } else {
            PaymentThreeDsMethodDto.CREATOR.createFromParcel(parcelData)
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcelData: Parcel, flags: Int) {
        parcelData.run {
            writeString(url)
            writeString(redirectUrl)
            writeString(pareq)
            writeString(creq)
            writeString(md)
            writeString(threeDsSessionData)

            // A marker of 0 means no nested object. A marker of 1 means its two strings follow,
            // and the constructor reads them back through the nested CREATOR.
            if (threeDsMethod == null) {
                writeInt(0)
            } else {
                writeInt(1)
                threeDsMethod.writeToParcel(parcelData, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentSecureDto> {
            override fun newArray(size: Int) = arrayOfNulls<PaymentSecureDto?>(size)

            override fun createFromParcel(parcelData: Parcel) = PaymentSecureDto(parcelData)
        }
    }
}
