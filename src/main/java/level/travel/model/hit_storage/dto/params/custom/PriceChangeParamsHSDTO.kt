package level.travel.model.hit_storage.dto.params.custom

import f8.c_2

class PriceChangeParamsHSDTO(
	@c_2("old_price") val oldPrice: Int,
	@c_2("new_price") val newPrice: Int
) {
	/**
	 * Equal prices report "dropped". Only a strict increase gives "risen".
	 */
	@c_2("type")
	val type: String = if (oldPrice < newPrice) "risen" else "dropped"
}
