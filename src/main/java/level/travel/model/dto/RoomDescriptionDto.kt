/*
 * Carries a hotel room's names, optional area, image URLs, description and facilities, and
 * converts them to and from an Android Parcel. writeToParcel and CREATOR.createFromParcel must
 * keep the same field order, because the reader consumes values strictly in sequence.
 */
package level.travel.model.dto

import android.os.Parcel
import android.os.Parcelable

data class RoomDescriptionDto(
        val nameRu: String,
        val nameEn: String,
        val area: Int?,
        val images: List<String>?,
        val description: String?,
        val facilities: List<HotelFacility>?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(nameRu)
            writeString(nameEn)
            // A nullable area is written as a presence flag followed by the value: area 25 writes
            // 1 and then 25, while null writes only 0, so the reader skips the second int.
            when (area) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(area)
                }
            }
            writeStringList(images)
            writeString(description)
            when (facilities) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    // The count goes ahead of the items so the reader knows how many HotelFacility
                    // entries to rebuild.
                    writeInt(facilities.size)
                    facilities.forEach { it.writeToParcel(out, flags) }
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomDescriptionDto> = object : Parcelable.Creator<RoomDescriptionDto> {
            override fun createFromParcel(parcel: Parcel): RoomDescriptionDto {
                return RoomDescriptionDto(
                        nameRu = parcel.readString()!!,
                        nameEn = parcel.readString()!!,
                        area = when (parcel.readInt()) {
                            0 -> null
                            else -> parcel.readInt()
                        },
                        images = parcel.createStringArrayList(),
                        description = parcel.readString(),
                        facilities = when (parcel.readInt()) {
                            0 -> null
                            else -> {
                                // A flag of 0 gives null, while a flag of 1 with size 0 gives an
                                // empty list.
                                val size = parcel.readInt()
                                ArrayList<HotelFacility>(size).apply {
                                    0.until(size).forEach { _ ->
                                        add(HotelFacility.CREATOR.createFromParcel(parcel))
                                    }
                                }
                            }
                        }
                )
            }

            override fun newArray(size: Int): Array<RoomDescriptionDto?> = arrayOfNulls(size)
        }
    }
}
