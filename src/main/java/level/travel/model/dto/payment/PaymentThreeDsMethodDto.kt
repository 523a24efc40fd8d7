/*
 * Holds a non-null url and data string and parcels them as two strings, url first.
 */
package level.travel.model.dto.payment

import android.os.Parcel
import android.os.Parcelable

class PaymentThreeDsMethodDto(
    val url: String,
    val data: String
) : Parcelable {

    /**
     * Both reads use !!, so a parcel with a null string in either place throws instead of building
     * the object.
     */
    constructor(parcelData: Parcel) : this(
        parcelData.readString()!!,
        parcelData.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcelData: Parcel, flags: Int) {
        parcelData.run {
            writeString(url)
            writeString(data)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentThreeDsMethodDto> {
            override fun newArray(size: Int) = arrayOfNulls<PaymentThreeDsMethodDto?>(size)

            override fun createFromParcel(parcelData: Parcel) = PaymentThreeDsMethodDto(parcelData)
        }
    }
}
