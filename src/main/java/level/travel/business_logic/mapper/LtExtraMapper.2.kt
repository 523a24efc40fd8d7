package level.travel.business_logic.mapper

import level.travel.model.dto.HotelRoomOffersDto
import level.travel.model.dto.LTExtra

object LtExtraMapper {
    /* Список спец.услуг достается из отелей, удаляются дубликаты, остаются только услуги LT,
        доступные в поиске или на отеле.
     */
    fun extractLtExtras(from: HotelRoomOffersDto): List<LTExtra> = from.rooms.values
        .flatten()
        .flatMap { room -> room.pensions.values }
        .flatten()
        .flatMap { pension -> pension.ltExtras }
        .associateBy { ltExtra -> ltExtra.id }
        .filter { (_, ltExtra) -> ltExtra.ltOnly && ltExtra.active && (ltExtra.showOn == "in_search" || ltExtra.showOn == "on_hotel") }
        .values
        .toList()
}
