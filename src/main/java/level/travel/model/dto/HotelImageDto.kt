/*
 * Carries one hotel image as URL strings in several named sizes, built either from a
 * HotelImagePlainObject or from a Parcel through CREATOR. writeToParcel and the private Parcel
 * constructor must keep the same fields in the same order: a presence flag, the optional id, then
 * the seven strings.
 */
package level.travel.model.dto

import android.os.Parcel
import android.os.Parcelable
import level.travel.model.plain_object.HotelImagePlainObject

class HotelImageDto(
    val id: Int?,
    val x90: String?,
    val x180: String?,
    val x180x132: String?,
    val x250: String?,
    val x500: String?,
    val x900: String?,
    val x270x200: String?,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HotelImageDto> = object : Parcelable.Creator<HotelImageDto> {
            override fun createFromParcel(source: Parcel): HotelImageDto = HotelImageDto(source)
            override fun newArray(size: Int): Array<HotelImageDto?> = arrayOfNulls(size)
        }
    }

    constructor(plainObject: HotelImagePlainObject) : this(
        id = plainObject.id,
        x90 = plainObject.x90,
        x180 = plainObject.x180,
        x180x132 = plainObject.x180x132,
        x250 = plainObject.x250,
        x500 = plainObject.x500,
        x900 = plainObject.x900,
        x270x200 = plainObject.x270x200,
    )

    // The id is preceded by a presence flag: 0 means null, 1 means a value follows.
    private constructor(source: Parcel) : this(
        id = source.readInt().let { if (it != 0) source.readInt() else null },
        x90 = source.readString(),
        x180 = source.readString(),
        x180x132 = source.readString(),
        x250 = source.readString(),
        x500 = source.readString(),
        x900 = source.readString(),
        x270x200 = source.readString(),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A non-null id writes 1 and then the value, while a null id writes only 0, because the
        // reader reads a second int only after a nonzero flag.
        dest.writeInt(id?.let { 1 } ?: 0)
        id?.let { dest.writeInt(it) }
        // The strings follow in the order the private constructor reads them, and Parcel's string
        // methods carry null by themselves, so they need no flag.
        dest.writeString(x90)
        dest.writeString(x180)
        dest.writeString(x180x132)
        dest.writeString(x250)
        dest.writeString(x500)
        dest.writeString(x900)
        dest.writeString(x270x200)
    }
}
