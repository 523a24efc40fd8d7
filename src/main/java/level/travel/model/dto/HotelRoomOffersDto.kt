/*
 * Holds room offers grouped by date, together with hotel labels, and parcels them by hand. Each
 * Date key is written as a Serializable, followed by the count and contents of its HotelRoomDto
 * list, using that class's own writer and CREATOR. Labels follow as a count plus their entries.
 * CREATOR reads in exactly this order, so a change to one side needs the same change to the other.
 */
package level.travel.model.dto

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.Date
import kotlinx.parcelize.parcelableCreator

data class HotelRoomOffersDto(
    val rooms: Map<Date, List<HotelRoomDto>>,
    val labels: List<HotelLabelDto>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeInt(rooms.size)
        for ((key, value) in rooms) {
            out.writeSerializable(key)
            out.writeInt(value.size)
            for (room in value) {
                room.writeToParcel(out, flags)
            }
        }
        out.writeInt(labels.size)
        for (label in labels) {
            label.writeToParcel(out, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<HotelRoomOffersDto> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(
                `in`: Parcel
            ): HotelRoomOffersDto {
                val roomsSize = `in`.readInt()
                // Keys are read back typed as Serializable and are cast to Date only when the map
                // is passed to the constructor; LinkedHashMap keeps the order in which they were
                // written.
                val rooms = LinkedHashMap<Serializable?, List<HotelRoomDto>>(roomsSize)
                for (i in 0 until roomsSize) {
                    val date = `in`.readSerializable()

                    val hotelRoomSize = `in`.readInt()
                    val hotelRooms = ArrayList<HotelRoomDto>(hotelRoomSize)
                    for (j in 0 until hotelRoomSize) {
                        hotelRooms.add(HotelRoomDto.CREATOR.createFromParcel(`in`))
                    }
                    rooms[date] = hotelRooms
                }
                val labelsSize = `in`.readInt()
                val labels = ArrayList<HotelLabelDto>(labelsSize)
                for (i in 0 until labelsSize) {
                    // Labels are restored through the parcelize creator, while writing calls
                    // writeToParcel on each label directly, so both must use the same layout.
                    labels.add(parcelableCreator<HotelLabelDto>().createFromParcel(`in`))
                }
                return HotelRoomOffersDto(
                    rooms as Map<Date, List<HotelRoomDto>>,
                    labels
                )
            }

            override fun newArray(size: Int): Array<HotelRoomOffersDto?> {
                return kotlin.arrayOfNulls(size)
            }
        }

        /**
         * Gives an instance with no dates and no labels.
         */
        fun empty() = HotelRoomOffersDto(
            emptyMap(),
            emptyList()
        )
    }
}
