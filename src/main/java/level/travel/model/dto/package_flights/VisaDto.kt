/*
 * Holds visa prices, the needed flag, policy, type and optional text and rules, and writes them to
 * a Parcel with a hand-written layout. The nullable strings go through writeString directly, while
 * the nullable policy enum gets its own presence marker before its name.
 */
package level.travel.model.dto.package_flights

import android.os.Parcel
import android.os.Parcelable

import level.travel.model.enums.PolicyType
import level.travel.model.enums.VisaType

data class VisaDto(

    val price: Int,

    val docPrice: Int,

    val needed: Boolean,

    val policy: PolicyType?,

    val type: VisaType,

    val text: String?,

    val rules: String?

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VisaDto> = object : Parcelable.Creator<VisaDto> {
            override fun createFromParcel(`in`: Parcel): VisaDto {
                // Arguments are read in the exact order writeToParcel writes them. Enums are
                // rebuilt with valueOf on their names, so a name with no matching constant throws
                // while reading, and a null type name throws at !!.
                return VisaDto(
                    `in`.readInt(),
                    `in`.readInt(),
                    `in`.readInt() != 0,
                    if (`in`.readInt() == 0) null else PolicyType.valueOf(`in`.readString()!!),
                    VisaType.valueOf(`in`.readString()!!),
                    `in`.readString(),
                    `in`.readString()
                )
            }

            override fun newArray(size: Int): Array<VisaDto?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeInt(price)
        writeInt(docPrice)
        writeInt(if (needed) 1 else 0)
        // Policy writes 0 when absent, or 1 followed by the enum name, which the reader checks
        // before calling readString.
        if (policy == null) writeInt(0)
        else {
            writeInt(1)
            writeString(policy.name)
        }
        writeString(type.name)
        writeString(text)
        writeString(rules)
    }
}
