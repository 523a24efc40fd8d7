/*
 * Carries optional ski-equipment figures (count, weight, a list of sizes and an active flag) and
 * moves them through an Android Parcel. writeToParcel and CREATOR.createFromParcel must agree on
 * the field order: count, weight, size, active. Each field is preceded by an int marker, where 0
 * means null and 1 means a value follows.
 */
package level.travel.model.dto.package_flights

import android.os.Parcel
import android.os.Parcelable

class SkiEquipmentDto(
    val count: Int? = null,
    val weight: Int? = null,
    val size: List<Int>? = null,
    val active: Boolean? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SkiEquipmentDto> = object : Parcelable.Creator<SkiEquipmentDto> {
            override fun createFromParcel(`in`: Parcel): SkiEquipmentDto {
                // Each nullable field reads its marker first, and reads the value int only when
                // the marker is non-zero. A null count takes one int from the parcel, a present
                // count takes two.
                val count = if (`in`.readInt() == 0) null else `in`.readInt()
                val weight = if (`in`.readInt() == 0) null else `in`.readInt()
                // Size is stored as the marker, then the element count, then that many ints. For
                // sizes [38, 42] the writer emits 1, 2, 38, 42.
                val size = if (`in`.readInt() == 0) null
                else {
                    val sizeCount = `in`.readInt()
                    ArrayList<Int>(sizeCount).apply {
                        repeat(sizeCount) {
                            add(`in`.readInt())
                        }
                    }
                }
                // Active sits in a second int after its marker, and any non-zero value becomes
                // true.
                val active = if (`in`.readInt() == 0) null else `in`.readInt() != 0

                return SkiEquipmentDto(count, weight, size, active)
            }

            override fun newArray(size: Int): Array<SkiEquipmentDto?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (count == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(this.count)
        }

        if (weight == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(this.weight)
        }

        if (size == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(this.size.size)
            for (number in this.size) {
                out.writeInt(number)
            }
        }

        if (active == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (this.active) 1 else 0)
        }
    }
}
