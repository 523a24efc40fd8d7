/*
 * Plain holder for an order's nullable id and state, its total and search type.
 */
package level.travel.model.dto.order

import level.travel.model.dto.TotalDto
import level.travel.model.enums.OrderStatus
import level.travel.model.enums.SearchType

class OrderCreateDto(
        val id: Int?,
        val state: OrderStatus?,
        val total: TotalDto,
        val searchType: SearchType
)
