/*
 * Holds one experience reduced to a single name and description, as built by the toFull and
 * toShort conversions, and moves it through a Parcel. The layout is id, hotel id, name,
 * description, optional video id, then an image count and each image written inline by the image
 * DTO itself. createFromParcel reads in exactly that order, so a field added on one side must go
 * in at the same position on the other.
 */
package level.travel.model.dto

import android.os.Parcel
import android.os.Parcelable

data class HotelExperienceSimple(
        val id: Int,
        val hotelId: Int,
        val name: String,
        val description: String,
        val videoId: String?,
        val images: List<HotelExperienceImageDto>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(hotelId)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(videoId)
        parcel.writeInt(images.size)
        for (image in images) {
            image.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HotelExperienceSimple> {
        override fun createFromParcel(parcel: Parcel): HotelExperienceSimple {
            val id = parcel.readInt()
            val hotelId = parcel.readInt()
            // The non-null assertions throw if name or description reads back as null; only
            // videoId may be null.
            val name = parcel.readString()!!
            val description = parcel.readString()!!
            val videoId = parcel.readString()
            val count = parcel.readInt()
            val images = java.util.ArrayList<HotelExperienceImageDto>(count)
            for (i in 0 until count) {
                images.add(HotelExperienceImageDto.createFromParcel(parcel))
            }
            return HotelExperienceSimple(
                    id,
                    hotelId,
                    name,
                    description,
                    videoId,
                    images
            )
        }

        override fun newArray(size: Int): Array<HotelExperienceSimple?> {
            return arrayOfNulls(size)
        }
    }
}
