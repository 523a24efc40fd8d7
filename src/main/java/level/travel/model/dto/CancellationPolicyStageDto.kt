/*
 * Parcelable stage of a cancellation policy: a date range, a refund amount and a return type.
 * CancellationPolicyDto writes and reads it inside its stage list, so the field order here sets a
 * layout that the parent's parcel relies on.
 */
package level.travel.model.dto

import android.os.Parcel
import android.os.Parcelable

data class CancellationPolicyStageDto(
        val startDate: String,
        val endDate: String,
        val refundAmount: Float,
        val returnType: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(startDate)
        out.writeString(endDate)
        // The float sits between strings, so reading it out of order would misalign every later
        // field.
        out.writeFloat(refundAmount)
        out.writeString(returnType)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CancellationPolicyStageDto> {
            override fun createFromParcel(parcel: Parcel): CancellationPolicyStageDto {
                return CancellationPolicyStageDto(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readFloat(),
                        parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CancellationPolicyStageDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
