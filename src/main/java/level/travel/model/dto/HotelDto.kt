/*
 * Holds a hotel's display data and passes it through an Android Parcel. One secondary constructor
 * builds it from a HotelPlainObject, with features and extras mapped by their mappers and no
 * facts. The other builds it from a HotelRefPlainObject plus an optional image list, and leaves
 * link, regionName and ltExtras empty. writeToParcel writes each field in declaration order.
 * Nullable fields and lists get a 0/1 presence flag and lists a size, and Creator reads them back
 * in the same order.
 */
package level.travel.model.dto

import android.os.Parcel
import android.os.Parcelable

import level.travel.business_logic.mapper.FeaturesMapper
import level.travel.business_logic.mapper.HotelFactMapper
import level.travel.business_logic.mapper.LTExtraMapper
import level.travel.model.plain_object.HotelImagePlainObject
import level.travel.model.plain_object.HotelPlainObject
import level.travel.model.plain_object.HotelRefPlainObject

data class HotelDto(
    val id: Int,
    val name: String,
    val features: FeaturesDto,
    val facts: List<HotelFactDto>?,
    val stars: Int,
    val rating: Float?,
    val city: String,
    val images: List<HotelImageDto>?,
    val imagesCount: Int,
    val lat: Double?,
    val long: Double?,
    val link: String?,
    val regionName: String?,
    val ltExtras: List<LTExtra>
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HotelDto> = Creator()
    }

    constructor(hotel: HotelPlainObject) : this(
        id = hotel.id,
        name = hotel.name,
        features = FeaturesMapper.mapTo(hotel.features),
        facts = null,
        stars = hotel.stars,
        rating = hotel.rating,
        city = hotel.city,
        images = hotel.images?.map(::HotelImageDto),
        imagesCount = hotel.imagesCount,
        lat = hotel.lat,
        long = hotel.long,
        link = hotel.link,
        regionName = hotel.regionName,
        ltExtras = LTExtraMapper.mapTo(hotel.ltExtras)
    )

    /**
     * The rating is scaled, cut to an Int and scaled back: 4.57 gives 45.7, then 45, then 4.5.
     * imagesCount is the size of the passed images, or 0 when none are given.
     */
    constructor(hotel: HotelRefPlainObject, images: List<HotelImagePlainObject>? = null) : this(
        id = hotel.id,
        name = hotel.name,
        features = FeaturesMapper.mapTo(hotel.features),
        facts = hotel.facts?.map(HotelFactMapper::toDto),
        stars = hotel.stars,
        // truncated to one decimal place
        rating = hotel.rating?.let { (it.toFloat() * 10).toInt() / 10.0f },
        city = hotel.city.nameRu,
        images = images?.map(::HotelImageDto),
        imagesCount = images?.size ?: 0,
        lat = hotel.lat,
        long = hotel.long,
        link = null,
        regionName = null,
        ltExtras = emptyList()
    )

    /**
     * Returns defaultItemsCount when imagesCount is below the number of loaded images. For
     * example, imagesCount 3 with 5 images gives 10, while null images count as 0, so imagesCount
     * is returned.
     */
    fun getImagesCount(defaultItemsCount: Int = 10): Int =
        if (imagesCount < (images?.size ?: 0)) defaultItemsCount else imagesCount

    /**
     * A coordinate of exactly 0.0 counts as invalid, as does a missing one.
     */
    fun latLongIsValid(): Boolean = (lat != null && long != null && lat != 0.0 && long != 0.0)

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(id)
        writeString(name)
        features.writeToParcel(out, flags)
        // Layout is flag, then size, then each fact, so the reader knows how many items to read.
        if (facts == null) writeInt(0) else {
            writeInt(1)
            writeInt(facts.size)
            facts.forEach { it.writeToParcel(this, flags) }
        }
        writeInt(stars)
        // Primitive nullables carry a flag, because a bare writeFloat cannot encode null.
        if (rating == null) writeInt(0) else {
            writeInt(1)
            writeFloat(rating)
        }
        writeString(city)
        if (images == null) writeInt(0) else {
            writeInt(1)
            writeInt(images.size)
            images.forEach { it.writeToParcel(out, flags) }
        }
        writeInt(imagesCount)
        if (lat == null) writeInt(0) else {
            writeInt(1)
            writeDouble(lat)
        }
        if (long == null) writeInt(0) else {
            writeInt(1)
            writeDouble(long)
        }
        writeString(link)
        writeString(regionName)
        // ltExtras is non-null, so only its size precedes the items, with no presence flag.
        writeInt(ltExtras.size)
        ltExtras.forEach { it.writeToParcel(this, flags) }
    }

    class Creator : Parcelable.Creator<HotelDto> {
        /**
         * Positional arguments are evaluated top to bottom, so each read below must match the
         * write order in writeToParcel exactly.
         */
        override fun createFromParcel(parcel: Parcel): HotelDto = with(parcel) {
            HotelDto(
                readInt(),
                readString()!!,
                FeaturesDto.CREATOR.createFromParcel(parcel),
                if (readInt() == 0) null else {
                    val size = readInt()
                    // The list is pre-sized to the count just read and then filled by reading that
                    // many facts.
                    ArrayList<HotelFactDto>(size).apply { repeat(size) { add(HotelFactDto.CREATOR.createFromParcel(parcel)) } }
                },
                readInt(),
                if (readInt() == 0) null else readFloat(),
                readString()!!,
                if (readInt() == 0) null else {
                    val size = readInt()
                    ArrayList<HotelImageDto>(size).apply { repeat(size) { add(HotelImageDto.CREATOR.createFromParcel(parcel)) } }
                },
                readInt(),
                if (readInt() == 0) null else readDouble(),
                if (readInt() != 0) readDouble() else null,
                readString(),
                readString(),
                readInt().let { size -> ArrayList<LTExtra>(size).apply { repeat(size) { add(LTExtra.CREATOR.createFromParcel(parcel)) } } }
            )
        }

        override fun newArray(i: Int): Array<HotelDto?> {
            return arrayOfNulls(i)
        }
    }
}
