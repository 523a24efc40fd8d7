/*
 * Reshapes hotel room offers, grouped by start date, into a per-date list of room cards. For each
 * date, mapRoomOffers builds a header with the cheapest pension for each night count. It turns
 * each room into its images, the labels shared by all its pensions, and offer groups for each
 * pension.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.HotelLabelDto
import level.travel.model.dto.HotelOfferItemDto
import level.travel.model.dto.NorreNoDateHeaderDto
import level.travel.model.dto.NorreNoRoomDto
import level.travel.model.dto.HotelRoomDto
import level.travel.model.dto.HotelRoomOffersDto
import level.travel.model.dto.Pension
import level.travel.model.enums.LabelHotelContext

object NorreNoMapper {

    /**
     * Both steps read the same per-date rooms list: mapKeys replaces the date with a header, then
     * mapValues maps the rooms stored under that header.
     */
    fun mapRoomOffers(from: HotelRoomOffersDto): Map<NorreNoDateHeaderDto, List<NorreNoRoomDto>> {
        return from.rooms.mapKeys { (startDate, rooms) ->
            val pensions = flattenPensions(rooms)

            NorreNoDateHeaderDto(
                date = startDate,
                isEmpty = pensions.isEmpty(),
                isEmptyFiltered = pensions.isEmpty(),
                nightsMinPension = cheapestPensionByNights(pensions)
            )
        }.mapValues { (_, rooms) ->
            rooms.map {
                NorreNoRoomDto(
                    images = it.roomDescription.images,
                    labels = collectCommonLabels(it),
                    description = it.roomDescription,
                    offers = buildPensionOffers(it)
                )
            }
        }
    }

    private fun flattenPensions(list: List<HotelRoomDto>): List<Pension> {
        return list.flatMap {
            it.pensions.flatMap { it.value }
        }
    }

    /**
     * A label is kept when it appears as many times as the room has pensions. With three pensions,
     * a label found in all three stays and one found in two is dropped. Pensions without labels
     * still count toward the total.
     */
    private fun collectCommonLabels(dto: HotelRoomDto): List<HotelLabelDto> {
        val pensions = dto.pensions.values.flatten()
        return pensions
            .filter { it.labels.isNotEmpty() }
            .flatMap { it.labels }
            .filter { it.context.hotel == LabelHotelContext.OFFER } // Только оффер
            .groupingBy { it }
            .eachCount()
            .filterValues { it == pensions.size } // Общие для всего оффера
            .keys.toList()
    }

    /**
     * Each pension key becomes its first non-empty description, or an empty string, paired with a
     * map from night count to the cheapest pension and the rest by ascending price.
     */
    private fun buildPensionOffers(dto: HotelRoomDto): List<Pair<String, Map<Int, HotelOfferItemDto>>> {
        return dto.pensions
            .mapValues { entry ->
                val groupByNights: Map<Int, List<Pension>> = entry.value.groupBy { it.nights }
                groupByNights.mapValues { entry ->
                    val offers = entry.value
                    // groupBy never produces an empty group, so the !! here always has a value.
                    val min = offers.minBy { it.minPrice }!!
                    val other = if (offers.size > 1) {
                        // minus drops only the first element equal to min, so other pensions equal
                        // to it stay in otherPensions.
                        offers.minus(min).sortedWith(PensionPriceComparator())
                    } else {
                        listOf()
                    }
                    HotelOfferItemDto(
                        minPension = min,
                        otherPensions = other
                    )
                }
            }.mapKeys { entry ->
                dto.pensions.getValue(entry.key).firstOrNull { it.description.isNullOrEmpty().not() }?.description.orEmpty()
            }
            .toList()
    }

    /**
     * Nights 7 at 400 and 500 plus nights 10 at 600 give 7 → the 400 pension and 10 → the 600
     * pension; an empty list gives an empty map.
     */
    private fun cheapestPensionByNights(list: List<Pension>): Map<Int, Pension> {
        return list.groupBy { it.nights }
            .mapValues { it.value.minBy { it.minPrice }!! }
    }
}
