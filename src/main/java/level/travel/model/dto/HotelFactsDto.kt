/*
 * Wraps an optional no-single-men fact and writes it to a Parcel behind a presence flag: 0 means
 * the fact is absent, and 1 is followed by the nested fact's own layout. The reader checks the
 * flag first and only then hands the parcel to the nested creator.
 */
package level.travel.model.dto

import android.os.Parcel
import android.os.Parcelable

class HotelFactsDto(
        val noSingleMen: FactNoSingleMenDto?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (noSingleMen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            noSingleMen.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HotelFactsDto> {
        override fun createFromParcel(parcel: Parcel): HotelFactsDto {
            // Example: a flag of 0 gives noSingleMen null and reads nothing further.
            val isFacet = parcel.readInt() != 0
            return HotelFactsDto(
                    if (isFacet) FactNoSingleMenDto.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<HotelFactsDto?> {
            return arrayOfNulls(size)
        }
    }
}
