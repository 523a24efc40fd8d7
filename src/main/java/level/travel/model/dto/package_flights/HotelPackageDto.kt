/*
 * Holds the data of one hotel package (hotel, dates, travellers, prices, operator and status) and
 * lets Android pass it between components as a Parcelable. writeToParcel flattens every property
 * into a fixed sequence, and the Parcel constructor reads that sequence back in the same order;
 * Android reaches it through Creator and the static CREATOR field. Nullable numbers and nested
 * objects are preceded by a 0/1 presence flag, enums travel as their name strings, and lists are
 * sent either as a count followed by items or through the string-list helpers. Any property that
 * is added, removed or reordered must change at the same position in both methods.
 */
package level.travel.model.dto.package_flights

import android.os.Parcel
import android.os.Parcelable
import com.mapbox.mapboxsdk.geometry.LatLng
import java.util.Date
import level.travel.model.dto.AvailabilityDto
import level.travel.model.dto.CancellationPolicyDto
import level.travel.model.dto.HotelFactsDto
import level.travel.model.dto.HotelLabelDto
import level.travel.model.dto.HotelRoomDto
import level.travel.model.dto.LTExtra
import level.travel.model.enums.ArchivedPackageState
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.PriceCheapType
import kotlinx.parcelize.parcelableCreator

/**
 * Only the properties listed in the primary constructor take part in equality, copy and
 * parcelling. The three tourOperator fields default to null, so callers may leave them out.
 */
data class HotelPackageDto(
    val packageId: Int,
    val tourId: String?,
    val searchType: SearchType,
    val hotelStars: Int?,
    val hotelId: Int,
    val hotelName: String,
    val hotelCity: String?,
    val hotelRegion: String?,
    val hotelCountry: HotelCountryDto,
    val hotelRating: Float?,
    val hotelImages: List<String>,
    val hotelLatLng: LatLng?,
    val hotelRoom: HotelRoomDto?,
    val hotelFacts: HotelFactsDto?,
    val startDate: Date,
    val endDate: Date,
    val nightsCount: Int,
    val originalNights: Int,
    val instantConfirmation: Boolean,
    val cancellationPolicy: CancellationPolicyDto?,
    val adultsCount: Int,
    val kidsCount: Int,
    val kidsAges: List<Int>?,
    val visa: VisaDto?,
    val pansion: String?,
    val pansionDescription: String?,
    val roomType: String?,
    val medicalInsurance: Boolean,
    val transfer: Boolean,
    val price: Int,
    val netPrice: Int,
    val tourOperatorId: Int? = null,
    val tourOperatorName: String? = null,
    val tourOperatorLogo: String? = null,
    val link: String?,
    val departureCityNameRu: String?,
    val departureCityId: Int?,
    val ltExtras: List<LTExtra>,
    val isManual: Boolean,
    val notices: List<String>,
    val previousPrice: Int?,
    val availability: AvailabilityDto,
    val cheapType: PriceCheapType?,
    val labels: List<HotelLabelDto>,
    val archivedState: ArchivedPackageState
) : Parcelable {
    /**
     * Each argument consumes the parcel in writeToParcel's exact order, and Kotlin evaluates named
     * arguments in the order they are written. Swapping two lines here without swapping them there
     * shifts every later read. A `!!` or valueOf on bad data throws instead of returning a partial
     * object.
     */
    constructor(parcel: Parcel) : this(
        packageId = parcel.readInt(),
        tourId = parcel.readString(),
        searchType = SearchType.valueOf(parcel.readString()!!),
        hotelStars = if (parcel.readInt() == 0) null else parcel.readInt(),
        hotelId = parcel.readInt(),
        hotelName = parcel.readString()!!,
        hotelCity = parcel.readString(),
        hotelRegion = parcel.readString(),
        hotelCountry = HotelCountryDto.CREATOR.createFromParcel(parcel),
        hotelRating = if (parcel.readInt() == 0) null else parcel.readFloat(),
        hotelImages = parcel.createStringArrayList()!!,
        hotelLatLng = parcel.readParcelable(HotelPackageDto::class.java.classLoader),
        hotelRoom = if (parcel.readInt() == 0) null else HotelRoomDto.CREATOR.createFromParcel(parcel),
        hotelFacts = if (parcel.readInt() == 0) null else HotelFactsDto.CREATOR.createFromParcel(parcel),
        startDate = parcel.readSerializable() as Date,
        endDate = parcel.readSerializable() as Date,
        nightsCount = parcel.readInt(),
        originalNights = parcel.readInt(),
        instantConfirmation = parcel.readInt() != 0,
        cancellationPolicy = if (parcel.readInt() == 0) null else CancellationPolicyDto.CREATOR.createFromParcel(parcel),
        adultsCount = parcel.readInt(),
        kidsCount = parcel.readInt(),
        kidsAges = if (parcel.readInt() == 0) null else
        with(parcel.readInt()) {
           // The receiver of `with` is the element count written after the presence flag. For ages
           // [5, 9] the parcel holds 1, 2, 5, 9, while null is a lone 0.
           val kidsAges = arrayListOf<Int>()
            for (i in 0 until this) {
                kidsAges.add(parcel.readInt())
            }
            kidsAges
        },
        visa = if (parcel.readInt() == 0) null else VisaDto.CREATOR.createFromParcel(parcel),
        pansion = parcel.readString(),
        pansionDescription = parcel.readString(),
        roomType = parcel.readString(),
        medicalInsurance = parcel.readInt() != 0,
        transfer = parcel.readInt() != 0,
        price = parcel.readInt(),
        netPrice = parcel.readInt(),
        tourOperatorId = if (parcel.readInt() == 0) null else parcel.readInt(),
        tourOperatorName = parcel.readString(),
        tourOperatorLogo = parcel.readString(),
        link = parcel.readString(),
        departureCityNameRu = parcel.readString(),
        departureCityId = if (parcel.readInt() == 0) null else parcel.readInt(),
        ltExtras = with(parcel.readInt()) {
            // Inside apply, `this` is the new list, so the loop bound has to name the count
            // explicitly as this@with.
            ArrayList<LTExtra>().apply {
                for (i in 0 until this@with) {
                    add(LTExtra.CREATOR.createFromParcel(parcel))
                }
            }
        },
        isManual = parcel.readInt() != 0,
        notices = parcel.createStringArrayList()!!,
        previousPrice = if (parcel.readInt() == 0) null else parcel.readInt(),
        availability = AvailabilityDto.CREATOR.createFromParcel(parcel),
        cheapType = if (parcel.readInt() == 0) null else PriceCheapType.valueOf(parcel.readString()!!),
        labels = with(parcel.readInt()) {
            ArrayList<HotelLabelDto>().apply {
                for (i in 0 until this@with) {
                    // Each label is read with the creator that kotlinx.parcelize supplies for
                    // HotelLabelDto, matching the per-item writeToParcel calls.
                    add(parcelableCreator<HotelLabelDto>().createFromParcel(parcel))
                }
            }
        },
        archivedState = ArchivedPackageState.valueOf(parcel.readString()!!)
    )

    /**
     * Returns 0, so no special contents such as file descriptors are declared.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(packageId)
        parcel.writeString(tourId)
        parcel.writeString(searchType.name)
        // A nullable Int cannot be written directly. A 0 marks null, and a 1 is followed by the
        // value: 4 stars are written as 1, 4.
        if (hotelStars == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(hotelStars)
        }
        parcel.writeInt(hotelId)
        parcel.writeString(hotelName)
        parcel.writeString(hotelCity)
        parcel.writeString(hotelRegion)
        // hotelCountry is non-null, so it has no presence flag. The constructor reads it directly
        // through HotelCountryDto.CREATOR at this same position.
        hotelCountry.writeToParcel(parcel, flags)
        if (hotelRating == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeFloat(hotelRating)
        }
        // writeStringList pairs with createStringArrayList on the read side. The constructor
        // asserts the result is non-null, which holds because the property itself is non-null.
        parcel.writeStringList(hotelImages)
        // writeParcelable records the class name itself and handles null, so this field needs no
        // separate flag.
        parcel.writeParcelable(hotelLatLng, flags)
        if (hotelRoom == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            hotelRoom.writeToParcel(parcel, flags)
        }
        if (hotelFacts == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            hotelFacts.writeToParcel(parcel, flags)
        }
        // Dates travel as Serializable objects and are cast back to Date when read.
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
        parcel.writeInt(nightsCount)
        parcel.writeInt(originalNights)
        // Booleans are stored as ints, and any non-zero value reads back as true.
        parcel.writeInt(if (instantConfirmation) 1 else 0)
        if (cancellationPolicy == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            cancellationPolicy.writeToParcel(parcel, flags)
        }
        parcel.writeInt(adultsCount)
        parcel.writeInt(kidsCount)
        // An empty list is written as 1, 0 and reads back as an empty list, not null, so null and
        // empty stay distinct.
        if (kidsAges == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(kidsAges.size)
            for (kidsAge in kidsAges) parcel.writeInt(kidsAge)
        }
        if (visa == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            visa.writeToParcel(parcel, flags)
        }
        parcel.writeString(pansion)
        parcel.writeString(pansionDescription)
        parcel.writeString(roomType)
        parcel.writeInt(if (medicalInsurance) 1 else 0)
        parcel.writeInt(if (transfer) 1 else 0)
        parcel.writeInt(price)
        parcel.writeInt(netPrice)
        if (tourOperatorId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(tourOperatorId)
        }
        parcel.writeString(tourOperatorName)
        parcel.writeString(tourOperatorLogo)
        parcel.writeString(link)
        parcel.writeString(departureCityNameRu)
        if (departureCityId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(departureCityId)
        }
        // The size is written first because the constructor's loop uses it as the number of
        // LTExtra items to read.
        parcel.writeInt(ltExtras.size)
        for (ltExtra in ltExtras) ltExtra.writeToParcel(parcel, flags)
        parcel.writeInt(if (isManual) 1 else 0)
        parcel.writeStringList(notices)
        if (previousPrice == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(previousPrice)
        }
        // availability is non-null and written without a flag, mirroring the unconditional read.
        availability.writeToParcel(parcel, flags)
        if (cheapType == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The enum is stored by name. Renaming a PriceCheapType constant makes valueOf throw
            // when the old name is read back.
            parcel.writeString(cheapType.name)
        }
        // Labels use the same count-then-items layout as ltExtras.
        parcel.writeInt(labels.size)
        for (attr in labels) attr.writeToParcel(parcel, flags)

        // archivedState is the last value in the sequence and is also read back with valueOf.
        parcel.writeString(archivedState.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotelPackageDto> = Creator()
    }

    /**
     * Delegates unparcelling to the Parcel constructor. newArray returns an array of nulls for the
     * framework to fill.
     */
    class Creator : Parcelable.Creator<HotelPackageDto> {
        override fun createFromParcel(parcel: Parcel): HotelPackageDto {
            return HotelPackageDto(parcel)
        }

        override fun newArray(size: Int): Array<HotelPackageDto?> {
            return arrayOfNulls(size)
        }
    }
}
