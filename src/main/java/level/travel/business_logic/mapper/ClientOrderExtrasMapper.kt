package level.travel.business_logic.mapper

import level.travel.model.dto.package_flights.ExtraDto
import level.travel.model.plain_object.client.order.ClientOrderPlainObject

object ClientOrderExtrasMapper {

    /**
     * Every extra is marked mandatory and selected, and a missing price becomes 0.
     */
    fun toExtras(from: ClientOrderPlainObject): List<ExtraDto> {
        val extras = from.extras
        // hashSum comes from hashCode, so equal extras get the same id.
        return if (extras.isEmpty()) emptyList() else extras.map {
            ExtraDto(
                    mandatory = true,
                    selected = true,
                    price = it.price ?: 0,
                    name = it.name,
                    description = null,
                    tooltip = null,
                    codeName = it.codeName,
                    hashSum = it.hashCode().toString()
            )
        }
    }
}
