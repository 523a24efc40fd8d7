/*
 * Holds an order id, its pin and an optional auth token.
 */
package level.travel.model.dto

class DeepLinkOrderDto(
        val authToken: String?,
        val pin: String,
        val orderId: Int
)
