/*
 * Holds an operator's id, name and applied flag and parcels them in the order id, name, flag.
 * createFromParcel reads them back in exactly that order, so both sides must change together.
 */
package level.travel.model.dto.filter

import android.os.Parcel
import android.os.Parcelable

data class OperatorFilterDto(
        val operatorId: Int,
        val operatorName: String,
        val isApplied: Boolean = false
) : Parcelable {

    /**
     * Returning 0 marks that no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(operatorId)
        out.writeString(operatorName)
        // The applied flag goes in as 1 or 0 and is read back as true for any nonzero value.
        out.writeInt((if (isApplied) 1 else 0))
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OperatorFilterDto> =
                object : Parcelable.Creator<OperatorFilterDto> {

                    override fun createFromParcel(parcel: Parcel): OperatorFilterDto {
                        return OperatorFilterDto(
                                operatorId = parcel.readInt(),
                                operatorName = parcel.readString()!!,
                                isApplied = (parcel.readInt() != 0)
                        )
                    }

                    override fun newArray(size: Int): Array<OperatorFilterDto?> {
                        return arrayOfNulls(size)
                    }
                }
    }
}
