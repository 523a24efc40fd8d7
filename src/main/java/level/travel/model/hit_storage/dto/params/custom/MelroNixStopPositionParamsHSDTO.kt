package level.travel.model.hit_storage.dto.params.custom

import f8.c_2

/**
 * Property names differ from their keys: hotelId is tagged "id", hotelIndex "index".
 */
class MelroNixStopPositionParamsHSDTO(
	@c_2("id") val hotelId: Int,
	@c_2("index") val hotelIndex: Int
)
