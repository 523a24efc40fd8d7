/*
 * Carries one hotel room's main image, pensions grouped by string key, room description and bonus
 * count across Android parcels with hand-written Parcelable code. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: image, map size, then for
 * each key the key, list size and each Pension, and finally the description and bonus count.
 */
package level.travel.model.dto

import android.os.Parcel
import android.os.Parcelable

class HotelRoomDto(
    val mainImage: String?,
    val pensions: Map<String, List<Pension>>,
    val roomDescription: RoomDescriptionDto,
    val bonusCount: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeString(mainImage)
        // Counts go before entries so the reader knows how many items to read back; for example,
        // two keys with 3 and 1 pensions are written as 2, key, 3, three pensions, key, 1, one
        // pension.
        out.writeInt(pensions.size)
        for ((key, value) in pensions) {
            out.writeString(key)
            out.writeInt(value.size)
            for (pension in value) {
                pension.writeToParcel(out, flags)
            }
        }
        roomDescription.writeToParcel(out, flags)
        out.writeInt(bonusCount)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<HotelRoomDto> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(
                `in`: Parcel
            ): HotelRoomDto {
                val mainImage = `in`.readString()
                val pensionsSize = `in`.readInt()
                // LinkedHashMap keeps the entries in parcel order, which is the order the source
                // map iterated in.
                val pensions = LinkedHashMap<String?, List<Pension>>(pensionsSize)
                for (i in 0 until pensionsSize) {
                    val key = `in`.readString()
                    val sizePension = `in`.readInt()
                    val listPension = ArrayList<Pension>(sizePension)
                    for (j in 0 until sizePension) {
                        listPension.add(Pension.CREATOR.createFromParcel(`in`))
                    }
                    pensions.put(key, listPension)
                }
                val roomDescription = RoomDescriptionDto.CREATOR.createFromParcel(`in`)
                val bonusCount = `in`.readInt()
                return HotelRoomDto(
                    mainImage,
                    pensions as Map<String, List<Pension>>,
                    roomDescription,
                    bonusCount
                )
            }

            override fun newArray(size: Int): Array<HotelRoomDto?> {
                return kotlin.arrayOfNulls(size)
            }
        }
    }
}
