package level.travel.business_logic.mapper

import level.travel.model.dto.package_flights.ExtraDto
import level.travel.model.plain_object.client.order.ClientOrderPlainObject

object ClientOrderExtrasMapper {

    /**
     * Every extra is marked checked and included, and a missing price becomes 0.
     */
    fun toExtras(from: ClientOrderPlainObject): List<ExtraDto> {
        val extras = from.extras
        // sourceId comes from hashCode, so equal extras get the same id.
        return if (extras.isEmpty()) emptyList() else extras.map {
            ExtraDto(
                    checked = true,
                    included = true,
                    price = it.price ?: 0,
                    title = it.name,
                    description = null,
                    variants = null,
                    codeName = it.codeName,
                    sourceId = it.hashCode().toString()
            )
        }
    }
}
