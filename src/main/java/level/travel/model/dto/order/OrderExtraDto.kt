/*
 * Describes one order extra by name, code name and price, with a mandatory flag.
 */
package level.travel.model.dto.order

class OrderExtraDto(
        val name: String,
        val codeName: String,
        val price: Int,
        val mandatory: Boolean
)
