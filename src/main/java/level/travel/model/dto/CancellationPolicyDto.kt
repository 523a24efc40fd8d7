/*
 * Parcelable cancellation policy with an id, an optional kind, dates, a description and a list of
 * stages. writeToParcel writes the fields in a fixed order and nests each stage through that
 * stage's own writeToParcel. CREATOR reads them back in the same order, building the stages with
 * CancellationPolicyStageDto.CREATOR.
 */
package level.travel.model.dto

import android.os.Parcel
import android.os.Parcelable
import level.travel.model.enums.CancellationPolicyType

data class CancellationPolicyDto(
        val id: Int,
        val kind: CancellationPolicyType?,
        val cancelledAt: String?,
        val flightDate: String,
        val description: String,
        val stages: List<CancellationPolicyStageDto>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)

        // A 0/1 flag comes before the kind's name, so a null kind writes no string.
        if (kind == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(kind.name)
        }

        out.writeString(cancelledAt)
        out.writeString(flightDate)
        out.writeString(description)

        // The count comes first so the reader knows how many stages to read; two stages give 2 and
        // then two runs of four stage fields.
        out.writeInt(stages.size)
        stages.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CancellationPolicyDto> {
            override fun createFromParcel(parcel: Parcel): CancellationPolicyDto {
                return CancellationPolicyDto(
                        parcel.readInt(),
                        if (parcel.readInt() == 0) null else CancellationPolicyType.valueOf(parcel.readString()),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        (0 until parcel.readInt()).map { CancellationPolicyStageDto.CREATOR.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<CancellationPolicyDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
