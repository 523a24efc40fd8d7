/*
 * Holds one hotel search result: the hotel, its cheapest tour, extras, labels, availability,
 * adjacent tours, first date, price and nights, place data, and UI state such as wish-list link
 * and viewed flag. It is built either from a full search result (first secondary constructor) or
 * from a bare hotel reference with images (second one). It is passed between Android components
 * through a hand-written Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * same fields in the same order. Each nullable object or Int is preceded by a 1/0 presence flag,
 * and each list is preceded by its size.
 */
package level.travel.model.dto

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import level.travel.business_logic.extensions.isFlexible
import level.travel.business_logic.mapper.AvailabilityMapper
import level.travel.business_logic.mapper.FilterTypeMapper
import level.travel.business_logic.mapper.GroupedHotelDepartureMapper
import level.travel.business_logic.mapper.GroupedHotelDestinationMapper
import level.travel.business_logic.mapper.HotelAdjacentToursMapper
import level.travel.business_logic.mapper.HotelGroupedTourMapper
import level.travel.business_logic.mapper.HotelLabelMapper
import level.travel.model.dto.wish_list.WishListHotelDto
import level.travel.model.enums.FilterType
import level.travel.model.plain_object.GroupedHotelPlainObject
import level.travel.model.plain_object.HotelImagePlainObject
import level.travel.model.plain_object.HotelRefPlainObject
import app.defaults.StandardOptions
import kotlinx.parcelize.parcelableCreator

data class GroupedHotelDto(
    val hotel: HotelDto,
    val tour: HotelGroupedTourDto?,
    val extras: GroupedHotelExtrasDto?,
    val labels: List<HotelLabelDto>,
    val availability: AvailabilityDto,
    val adjacentTours: List<HotelAdjacentTourDto>,
    val startDate: Date?,
    val minPrice: Int,
    val nights: Int,
    val destination: GroupedHotelDestinationDto?,
    val departure: GroupedHotelDepartureDto?,
    val state: GroupedHotelState = GroupedHotelState.PRICE_EXIST,
    val wishListItem: WishListHotelDto? = null,
    val viewed: Boolean = false,
    val surcharge: Int? = null,
    val bonusCount: Int? = null,
    val cashbackIdentifier: String? = null,
    val penalty: Int? = null,
    val penalizedFilters: List<FilterType> = emptyList(),
) : Parcelable {

    /**
     * True when cashbackIdentifier is not in StandardOptions.standardOptions. A null identifier
     * therefore also yields true unless that collection contains null.
     */
    val isSuperCashback: Boolean
        get() = cashbackIdentifier !in StandardOptions.standardOptions

    /**
     * Builds from a search plain object; state, wishListItem and viewed come from the caller.
     * startDate is the key of the dates entry with the smallest value, so {d1→5, d2→2} gives d2, a
     * tie keeps the first in iteration order, and an empty map gives null. Null entries are
     * dropped from penalizedFilters before mapping, and a null list is handed to the mapper as
     * null.
     */
    constructor(
        plainObject: GroupedHotelPlainObject,
        state: GroupedHotelState = GroupedHotelState.PRICE_EXIST,
        wishListItem: WishListHotelDto? = null,
        viewed: Boolean = false,
    ) : this(
        hotel = HotelDto(plainObject.hotel),
        tour = HotelGroupedTourMapper.map(plainObject),
        extras = plainObject.extras?.let {
            // Extras exist only when the plain object has them, and they carry whether its
            // cancellation policy is flexible.
            GroupedHotelExtrasDto(
                it,
                plainObject.cancellationPolicy.isFlexible()
            )
        },
        labels = HotelLabelMapper.toHotelLabelDtos(plainObject.labels),
        availability = AvailabilityMapper.mapTo(plainObject.availability),
        adjacentTours = HotelAdjacentToursMapper.toAdjacentTours(plainObject.adjacentTours),
        startDate = plainObject.dates.entries.minByOrNull { it.value }?.key,
        minPrice = plainObject.minPrice,
        nights = plainObject.minPriceNights,
        destination = plainObject.destination?.let { GroupedHotelDestinationMapper.instance.map(it) },
        departure = plainObject.departure?.let { GroupedHotelDepartureMapper.instance.map(it) },
        state = state,
        wishListItem = wishListItem,
        viewed = viewed,
        surcharge = plainObject.surcharge,
        bonusCount = plainObject.bonusCount,
        cashbackIdentifier = plainObject.cashbackIdentifier,
        penalty = plainObject.penalty,
        penalizedFilters = FilterTypeMapper.instance.map(plainObject.penalizedFilters?.filterNotNull()),
    )

    /**
     * Builds an entry for a hotel known only by reference and images. There is no tour, labels or
     * dates, minPrice and nights are 0, and availability is mapped from null. Destination is
     * filled from the hotel's country and city, using the country's nameRu. The fields not listed
     * take their defaults.
     */
    constructor(
        hotel: HotelRefPlainObject,
        images: List<HotelImagePlainObject>,
        state: GroupedHotelState,
    ) : this(
        hotel = HotelDto(hotel, images),
        tour = null,
        extras = null,
        labels = listOf(),
        availability = AvailabilityMapper.mapTo(obj = null),
        adjacentTours = listOf(),
        startDate = null,
        minPrice = 0,
        nights = 0,
        destination = GroupedHotelDestinationDto(
            countryId = hotel.country.id,
            countryName = hotel.country.nameRu,
            cityId = hotel.city.id,
        ),
        departure = null,
        state = state,
    )

    /**
     * Order here is the wire format; a field added or moved must be mirrored at the same position
     * in createFromParcel, or every later read is misaligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        hotel.writeToParcel(parcel, flags)
        // Flag 0 means absent; flag 1 means the nested object follows right after.
        if (tour == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tour.writeToParcel(parcel, flags)
        }
        if (extras == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            extras.writeToParcel(parcel, flags)
        }
        // The size goes first so the reader knows how many labels to read back.
        parcel.writeInt(labels.size)
        for (label in labels) {
            label.writeToParcel(parcel, flags)
        }
        availability.writeToParcel(parcel, flags)
        parcel.writeInt(adjacentTours.size)
        for (adjacentTour in adjacentTours) {
            adjacentTour.writeToParcel(parcel, flags)
        }
        // writeSerializable accepts null, so startDate needs no presence flag.
        parcel.writeSerializable(startDate)
        parcel.writeInt(minPrice)
        parcel.writeInt(nights)
        if (destination == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            destination.writeToParcel(parcel, flags)
        }
        if (departure == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            departure.writeToParcel(parcel, flags)
        }
        // The state is stored by enum name and restored with valueOf, which throws if the name no
        // longer matches a constant.
        parcel.writeString(state.name)
        if (wishListItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            wishListItem.writeToParcel(parcel, flags)
        }
        // The Boolean is written as 1 or 0.
        parcel.writeInt(if (viewed) 1 else 0)
        // Nullable Ints use the same flag-then-value layout as nested objects.
        if (surcharge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(surcharge)
        }
        if (bonusCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bonusCount)
        }
        // writeString encodes null itself, so no flag is written.
        parcel.writeString(cashbackIdentifier)
        if (penalty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(penalty)
        }
        // writeStringList writes the element count followed by each string, which the reader
        // consumes as one readInt plus one readString per entry.
        parcel.writeStringList(
            penalizedFilters.map { it.name }.toList()
        )
    }

    /**
     * No file descriptors or other special objects are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GroupedHotelDto> = object : Parcelable.Creator<GroupedHotelDto> {
            // Reads back in exactly the order writeToParcel used.
            override fun createFromParcel(parcel: Parcel): GroupedHotelDto {
                val hotel: HotelDto = HotelDto.CREATOR.createFromParcel(parcel)
                val tour: HotelGroupedTourDto? = if (parcel.readInt() == 0) {
                    null
                } else {
                    HotelGroupedTourDto.CREATOR.createFromParcel(parcel)
                }
                val extras: GroupedHotelExtrasDto? = if (parcel.readInt() == 0) {
                    null
                } else {
                    GroupedHotelExtrasDto.CREATOR.createFromParcel(parcel)
                }
                val labelCount = parcel.readInt()
                // The list is pre-sized from the written count.
                val labels = ArrayList<HotelLabelDto>(labelCount)
                repeat(labelCount) {
                    // Labels are recreated through kotlinx.parcelize's parcelableCreator rather
                    // than a CREATOR property.
                    labels.add(parcelableCreator<HotelLabelDto>().createFromParcel(parcel))
                }
                val availability: AvailabilityDto = AvailabilityDto.CREATOR.createFromParcel(parcel)
                val adjacentTourCount = parcel.readInt()
                val adjacentTours = ArrayList<HotelAdjacentTourDto>(adjacentTourCount)
                repeat(adjacentTourCount) {
                    adjacentTours.add(HotelAdjacentTourDto.CREATOR.createFromParcel(parcel))
                }
                // readSerializable returns null when null was written, so the cast is to Date?.
                val startDate: Date? = parcel.readSerializable() as Date?
                val minPrice: Int = parcel.readInt()
                val nights: Int = parcel.readInt()
                val destination = if (parcel.readInt() == 0) {
                    null
                } else {
                    GroupedHotelDestinationDto.CREATOR.createFromParcel(parcel)
                }
                val departure = if (parcel.readInt() == 0) {
                    null
                } else {
                    GroupedHotelDepartureDto.CREATOR.createFromParcel(parcel)
                }
                // The non-null assertion holds because the writer always writes state.name.
                val state = GroupedHotelState.valueOf(parcel.readString()!!)
                val wishListItem = if (parcel.readInt() == 0) {
                    null
                } else {
                    WishListHotelDto.CREATOR.createFromParcel(parcel)
                }
                // Any nonzero value reads as true.
                val viewed: Boolean = parcel.readInt() != 0
                // The flag must be read before the value; when it is 0 no value follows.
                val surcharge = if (parcel.readInt() == 0) null else parcel.readInt()
                val bonusCount = if (parcel.readInt() == 0) null else parcel.readInt()
                // Yields null when writeString was given null.
                val cashbackIdentifier: String? = parcel.readString()
                val penalty = if (parcel.readInt() == 0) null else parcel.readInt()
                // This is the count that writeStringList emitted before the filter names.
                val penalizedFilterCount = parcel.readInt()
                val penalizedFilters = ArrayList<FilterType>(penalizedFilterCount)
                repeat(penalizedFilterCount) {
                    // Each name is turned back into a FilterType; an unknown name makes valueOf
                    // throw.
                    penalizedFilters.add(FilterType.valueOf(parcel.readString()!!))
                }
                return GroupedHotelDto(
                    hotel = hotel,
                    tour = tour,
                    extras = extras,
                    labels = labels,
                    availability = availability,
                    adjacentTours = adjacentTours,
                    startDate = startDate,
                    minPrice = minPrice,
                    nights = nights,
                    destination = destination,
                    departure = departure,
                    state = state,
                    wishListItem = wishListItem,
                    viewed = viewed,
                    surcharge = surcharge,
                    bonusCount = bonusCount,
                    cashbackIdentifier = cashbackIdentifier,
                    penalty = penalty,
                    penalizedFilters = penalizedFilters,
                )
            }

            // Returns an array of nulls of the requested size, as the Parcelable contract
            // requires.
            override fun newArray(size: Int): Array<GroupedHotelDto?> {
                return arrayOfNulls<GroupedHotelDto>(size)
            }
        }
    }
}
