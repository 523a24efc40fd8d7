/*
 * Carries one hotel experience with short and full text variants, copies it into an Android Parcel
 * and back, and converts it into a HotelExperienceSimple that keeps one name and one description.
 * Writing and reading visit the fields in the same order: the two ints, the four required strings,
 * the optional video id, then an image count followed by each image in its own layout. toFull
 * prefers the full text and uses the short text when the full one is empty, while toShort always
 * takes the short text.
 */
package level.travel.model.dto

import android.os.Parcel
import android.os.Parcelable

data class HotelExperienceDto(
        val id: Int,
        val hotelId: Int,
        val shortName: String,
        val fullName: String,
        val shortDescription: String,
        val fullDescription: String,
        val videoId: String?,
        val images: List<HotelExperienceImageDto>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(hotelId)
        parcel.writeString(shortName)
        parcel.writeString(fullName)
        parcel.writeString(shortDescription)
        parcel.writeString(fullDescription)
        parcel.writeString(videoId)
        // The count goes in before the images so the reader knows how many nested image records to
        // consume.
        parcel.writeInt(images.size)
        for (image in images) {
            image.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HotelExperienceDto> {
        override fun createFromParcel(parcel: Parcel): HotelExperienceDto {
            val id = parcel.readInt()
            val hotelId = parcel.readInt()
            // A null here throws, because the constructor needs non-null strings; videoId is the
            // only string allowed to come back null.
            val shortName = parcel.readString()!!
            val fullName = parcel.readString()!!
            val shortDescription = parcel.readString()!!
            val fullDescription = parcel.readString()!!
            val videoId = parcel.readString()
            val imagesCount = parcel.readInt()
            // The capacity comes from the count read above, and a negative count would make this
            // constructor throw.
            val images = ArrayList<HotelExperienceImageDto>(imagesCount)
            for (i in 0 until imagesCount) {
                images.add(HotelExperienceImageDto.createFromParcel(parcel))
            }
            return HotelExperienceDto(
                    id,
                    hotelId,
                    shortName,
                    fullName,
                    shortDescription,
                    fullDescription,
                    videoId,
                    images
            )
        }

        override fun newArray(size: Int): Array<HotelExperienceDto?> {
            return arrayOfNulls(size)
        }
    }

}

/**
 * Example: fullName "" and shortName "Spa" give name "Spa"; only an empty string falls back, so a
 * blank " " is kept as the name.
 */
fun HotelExperienceDto.toFull() =
    HotelExperienceSimple(
        id,
        hotelId,
        if (fullName.isEmpty()) shortName else fullName,
        if (fullDescription.isEmpty()) shortDescription else fullDescription,
        videoId,
        images
    )

fun HotelExperienceDto.toShort() =
    HotelExperienceSimple(
        id,
        hotelId,
        shortName,
        shortDescription,
        videoId,
        images
    )
