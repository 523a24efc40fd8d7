/*
 * Holds one actualized package result and converts it to and from an Android Parcel. writeToParcel
 * appends every field in a fixed sequence, and CREATOR.createFromParcel reads the fields back in
 * that same sequence. Nested objects are handed to their own writeToParcel and CREATOR pairs.
 * Nullable values get a leading int flag: 0 for null, or 1 followed by the value. Lists are
 * prefixed by their element count. A field added, removed or moved in one method must change at
 * the same position in the other, or every later read lands on the wrong data.
 */
package level.travel.model.dto.package_flights

import android.os.Parcel
import android.os.Parcelable
import level.travel.model.dto.AvailabilityDto
import level.travel.model.dto.HotelLabelDto
import level.travel.model.dto.LTExtra
import level.travel.model.dto.TourOperatorDto
import level.travel.model.enums.SearchType
import kotlinx.parcelize.parcelableCreator

class PackageActualizeDto(
        val searchType: SearchType,
        val isRotten: Boolean,
        val hotelPackageDto: HotelPackageDto,
        val labels: List<HotelLabelDto>,
        val nightsCount: Int,
        val originalNights: Int,
        val ltExtras: List<LTExtra>,
        val tourOperator: TourOperatorDto?,
        val link: String,
        val notices: MutableList<String>,
        val misc: Map<String, Any>,
        val price: Int,
        val previousPrice: Int?,
        val availability: AvailabilityDto
) : Parcelable {
    /**
     * Write order is the whole format. No field names or type tags are stored, so createFromParcel
     * must consume the same slots in exactly this sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum is stored by constant name, and reading calls valueOf on it. valueOf throws
        // IllegalArgumentException if the name matches no SearchType constant.
        out.writeString(searchType.name)
        out.writeInt(if (isRotten) 1 else 0)
        hotelPackageDto.writeToParcel(out, flags)
        // Labels are written inline with no class marker, so this count is the only thing that
        // tells the reader how many HotelLabelDto records follow. An empty list writes just 0, and
        // no records follow it.
        out.writeInt(labels.size)
        labels.forEach { it.writeToParcel(out, flags) }
        out.writeInt(nightsCount)
        out.writeInt(originalNights)
        out.writeInt(ltExtras.size)
        ltExtras.forEach { it.writeToParcel(out, flags) }
        if (tourOperator == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            tourOperator.writeToParcel(out, flags)
        }
        out.writeString(link)
        out.writeStringList(notices)
        // write map
        out.writeInt(misc.size)
        // Each entry is a key string followed by writeValue, which tags the value's type so that
        // readValue can rebuild it. A value of a type that writeValue does not support makes this
        // call throw at runtime.
        misc.entries.forEach { (key, value) ->
           out.writeString(key)
           out.writeValue(value)
        }
        out.writeInt(price)
        if (previousPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(previousPrice)
        }
        availability.writeToParcel(out, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PackageActualizeDto> {
        override fun createFromParcel(parcel: Parcel): PackageActualizeDto {
            // readString()!! turns a null slot into a NullPointerException instead of passing null
            // to valueOf.
            val searchType = SearchType.valueOf(parcel.readString()!!)
            val isRotten = parcel.readInt() != 0
            val hotelPackage = HotelPackageDto.CREATOR.createFromParcel(parcel)
            val labelsSize = parcel.readInt()
            val labels = ArrayList<HotelLabelDto>(labelsSize)
            repeat(labelsSize) {
                labels.add(parcelableCreator<HotelLabelDto>().createFromParcel(parcel))
            }
            val nightsCount = parcel.readInt()
            val originalNights = parcel.readInt()
            val extrasSize = parcel.readInt()
            val ltExtras = ArrayList<LTExtra>(extrasSize)
            repeat(extrasSize) {
                ltExtras.add(LTExtra.CREATOR.createFromParcel(parcel))
            }
            val tourOperator = if (parcel.readInt() == 0) {
                null
            } else {
                TourOperatorDto.CREATOR.createFromParcel(parcel)
            }
            val link = parcel.readString()!!
            val notices = parcel.createStringArrayList()!!

            // read map
            val miscSize = parcel.readInt()
            // LinkedHashMap keeps the entries in the order they were written, which is the
            // iteration order of the source map at write time.
            val misc = LinkedHashMap<String?, Any?>(miscSize)
            repeat(miscSize) {
                val key = parcel.readString()
                // Passing this class's loader lets readValue resolve Parcelable or other
                // class-based values stored in the map.
                val value = parcel.readValue(PackageActualizeDto::class.java.classLoader)
                misc[key] = value
            }

            val price = parcel.readInt()

            // This variable is true when the writer stored 0, that is, when previousPrice was
            // null. For example, a stored 1 followed by 4500 makes it false, and previousPrice
            // becomes 4500.
            val hasPreviousPrice = parcel.readInt() == 0
            val previousPrice = if (hasPreviousPrice) null else parcel.readInt()

            val availability = AvailabilityDto.CREATOR.createFromParcel(parcel)
            return PackageActualizeDto(
                    searchType = searchType,
                    isRotten = isRotten,
                    hotelPackageDto = hotelPackage,
                    labels = labels,
                    nightsCount = nightsCount,
                    originalNights = originalNights,
                    ltExtras = ltExtras,
                    tourOperator = tourOperator,
                    link = link,
                    notices = notices,
                    misc = misc as Map<String, Any>,
                    price = price,
                    previousPrice = previousPrice,
                    availability = availability
            )
        }

        /**
         * Android uses this to allocate typed arrays when it unparcels arrays of this type. Every
         * slot starts as null.
         */
        override fun newArray(size: Int): Array<PackageActualizeDto?> {
            return arrayOfNulls(size)
        }
    }

}
