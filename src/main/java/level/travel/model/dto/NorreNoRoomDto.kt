/*
 * Describes one room with its images, labels, description and offers, where each offer pairs a
 * string with offer items keyed by nights count, and parcels itself by hand. pensions flattens
 * every offer item into its pensions. sortedByNightsCopy, getMinBonusCount and
 * isSuperCashback(nights) look only at one nights count, and the last two gather pensions through
 * collectOfferPensions. The fields in writeToParcel and CREATOR must stay in the same order.
 */
package level.travel.model.dto

import android.os.Parcel
import android.os.Parcelable
import norreno.filter.collectOfferPensions
import kotlinx.parcelize.parcelableCreator

data class NorreNoRoomDto(
    val images: List<String>?,
    val labels: List<HotelLabelDto>,
    val description: RoomDescriptionDto,
    val offers: List<Pair<String, Map<Int/* nights count */, HotelOfferItemDto>>>,
    val minBonusCount: Int = 0,
    val isSuperCashback: Boolean = false
) : Parcelable {

    /**
     * Recomputed on every read, in offer order and then in each map's value order.
     */
    val pensions: List<Pension>
        get() = offers.flatMap { it.second.values }.flatMap { it.pensions }

    fun sortedByNightsCopy(nights: Int) = copy(
        offers = offers.sortedBy {
            // Offers with no item or no minimal pension for this nights count get Int.MAX_VALUE
            // and sort last; for example, prices 500, none and 300 sort as 300, 500, none.
            it.second[nights]?.minPension?.minPrice ?: Int.MAX_VALUE
        }
    )

    /**
     * Returns 0 when no pension matches the nights count, because minOrNull gives null on an empty
     * list.
     */
    fun getMinBonusCount(nights: Int) = offers
        .flatMap { it.collectOfferPensions() }
        .filter { it.nights == nights }
        .map { it.bonusCount }
        .minOrNull()
        ?: 0

    fun isSuperCashback(nights: Int) = offers
        .asSequence()
        .flatMap { it.collectOfferPensions() }
        .filter { it.nights == nights }
        .any { it.isSuperCashback() }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeStringList(images)
        out.writeInt(labels.size)
        for (label in labels) {
            label.writeToParcel(out, flags)
        }
        description.writeToParcel(out, flags)
        out.writeInt(offers.size)
        for (offer in offers) {
            // Each offer pair is written as one Serializable and read back whole by CREATOR.
            out.writeSerializable(offer)
        }
        out.writeInt(minBonusCount)
        // The boolean is stored as an int, and reading treats any nonzero value as true.
        out.writeInt(if (isSuperCashback) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<NorreNoRoomDto> {
            override fun createFromParcel(
                `in`: Parcel
            ): NorreNoRoomDto {
                val images = `in`.createStringArrayList()
                val labelsCount = `in`.readInt()
                val labels = ArrayList<HotelLabelDto>(labelsCount)
                for (i in 0 until labelsCount) {
                    labels.add(parcelableCreator<HotelLabelDto>().createFromParcel(`in`))
                }
                val description = RoomDescriptionDto.CREATOR.createFromParcel(`in`)
                val offersCount = `in`.readInt()
                val entries = MutableList(offersCount) { `in`.readSerializable() }
                val offers = entries as List<Pair<String, Map<Int, HotelOfferItemDto>>>
                val minBonusCount = `in`.readInt()
                val isSuperCashback = `in`.readInt() != 0
                return NorreNoRoomDto(
                    images,
                    labels,
                    description,
                    offers,
                    minBonusCount,
                    isSuperCashback
                )
            }

            override fun newArray(size: Int): Array<NorreNoRoomDto?> {
                return kotlin.arrayOfNulls(size)
            }
        }
    }
}
